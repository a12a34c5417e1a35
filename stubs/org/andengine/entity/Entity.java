// AndEngine stand-in.
package org.andengine.entity;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveXModifier;

import java.util.ArrayList;
import java.util.List;

/** An ignored entity runs none of its timers, modifiers or children. */
public class Entity implements IEntity {

	protected float mX, mY, mWidth, mHeight;
	private boolean mVisible = true, mIgnoreUpdate;
	private int mTag;
	private Entity mParent;
	private final List<Entity> mChildren = new ArrayList<>();
	private final List<TimerHandler> mUpdateHandlers = new ArrayList<>();
	private final List<MoveXModifier> mEntityModifiers = new ArrayList<>();

	public Entity(float pX, float pY) { setPosition(pX, pY); }
	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setX(float pX) { mX = pX; }
	public void setY(float pY) { mY = pY; }
	public void setPosition(float pX, float pY) { mX = pX; mY = pY; }
	public float getSceneX() { return mParent == null ? mX : mX + mParent.getSceneX(); }
	public float getSceneY() { return mParent == null ? mY : mY + mParent.getSceneY(); }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public boolean isVisible() { return mVisible; }
	public void setVisible(boolean pVisible) { mVisible = pVisible; }
	public void setIgnoreUpdate(boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }
	public int getTag() { return mTag; }
	public void setTag(int pTag) { mTag = pTag; }
	public boolean hasParent() { return mParent != null; }
	public Entity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }
	/**
	 * AndEngine throws IllegalStateException when the entity already has a parent; this stub sets
	 * the new parent and adds it anyway.
	 */
	public void attachChild(Entity pEntity) { pEntity.mParent = this; mChildren.add(pEntity); }
	public void registerUpdateHandler(TimerHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public void registerEntityModifier(MoveXModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }

	public void onUpdate(float pSecondsElapsed) {
		if (mIgnoreUpdate) {
			return;
		}
		for (TimerHandler handler : new ArrayList<>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (MoveXModifier modifier : new ArrayList<>(mEntityModifiers)) {
			if (modifier.onUpdate(pSecondsElapsed, this)) {
				mEntityModifiers.remove(modifier);
			}
		}
		for (Entity child : new ArrayList<>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
