// AndEngine stand-in.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

public class MoveXModifier {

	private final float mDuration, mFromX, mToX;
	private float mSecondsElapsed;

	public MoveXModifier(float pDuration, float pFromX, float pToX) {
		mDuration = pDuration;
		mFromX = pFromX;
		mToX = pToX;
	}

	/** Moves the item; true once finished. */
	public boolean onUpdate(float pSecondsElapsed, Entity pItem) {
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		pItem.setX(mFromX + (mToX - mFromX) * mSecondsElapsed / mDuration);
		if (mSecondsElapsed == mDuration) {
			onModifierFinished(pItem);
		}
		// AndEngine's onUpdate returns the seconds used; this stub returns whether it finished.
		return mSecondsElapsed == mDuration;
	}

	protected void onModifierFinished(IEntity pItem) { }
}
