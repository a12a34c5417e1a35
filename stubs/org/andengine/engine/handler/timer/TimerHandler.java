// AndEngine stand-in.
package org.andengine.engine.handler.timer;

public class TimerHandler {

	private final float mTimerSeconds;
	private final ITimerCallback mTimerCallback;
	private float mSecondsElapsed;

	public TimerHandler(float pTimerSeconds, ITimerCallback pTimerCallback) {
		mTimerSeconds = pTimerSeconds;
		mTimerCallback = pTimerCallback;
	}

	public void onUpdate(float pSecondsElapsed) {
		if (mSecondsElapsed < mTimerSeconds && (mSecondsElapsed += pSecondsElapsed) >= mTimerSeconds) {
			mTimerCallback.onTimePassed(this);
		}
	}

	public void reset() { mSecondsElapsed = 0; }
}
