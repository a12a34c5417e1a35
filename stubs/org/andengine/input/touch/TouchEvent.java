// AndEngine stand-in.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {

	private final int mAction;
	private final float mX, mY;

	/** A MotionEvent action at a point of the camera. */
	public TouchEvent(int pAction, float pX, float pY) {
		mAction = pAction;
		mX = pX;
		mY = pY;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public boolean isActionDown() { return mAction == MotionEvent.ACTION_DOWN || mAction == MotionEvent.ACTION_POINTER_DOWN; }
	public boolean isActionUp() { return mAction == MotionEvent.ACTION_UP || mAction == MotionEvent.ACTION_POINTER_UP; }
}
