// AndEngine stand-in.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.List;

public class Scene extends Entity {

	private final List<ButtonSprite> mTouchAreas = new ArrayList<>();

	public Scene() { super(0, 0); }
	public void registerTouchArea(ButtonSprite pTouchArea) { mTouchAreas.add(pTouchArea); }
	public void unregisterTouchArea(ButtonSprite pTouchArea) { mTouchAreas.remove(pTouchArea); }

	/** The last registered touch area under the point takes the touch. */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			ButtonSprite area = mTouchAreas.get(i);
			float x = pSceneTouchEvent.getX() - area.getSceneX(), y = pSceneTouchEvent.getY() - area.getSceneY();
			// In AndEngine an area whose onAreaTouched returns false passes the touch on; here the
			// first area hit always takes it.
			if (x >= 0 && y >= 0 && x < area.getWidth() && y < area.getHeight()) {
				area.onAreaTouched(pSceneTouchEvent, x, y);
				return true;
			}
		}
		return false;
	}
}
