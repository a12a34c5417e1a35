// AndEngine stand-in.
package org.andengine.ui.activity;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/** Creates the game on the first resume; the engine runs while resumed. Its view hands touches to the engine. */
public abstract class BaseGameActivity extends Activity {

	public interface OnCreateResourcesCallback { void onCreateResourcesFinished(); }
	public interface OnCreateSceneCallback { void onCreateSceneFinished(Scene pScene); }
	public interface OnPopulateSceneCallback { void onPopulateSceneFinished(); }

	private Engine mEngine;
	private Scene mScene;

	public abstract EngineOptions onCreateEngineOptions();
	public abstract void onCreateResources(OnCreateResourcesCallback pCallback) throws Exception;
	public abstract void onCreateScene(OnCreateSceneCallback pCallback) throws Exception;
	public abstract void onPopulateScene(Scene pScene, OnPopulateSceneCallback pCallback) throws Exception;
	public Engine onCreateEngine(EngineOptions pEngineOptions) { return new Engine(pEngineOptions); }
	public Engine getEngine() { return mEngine; }

	@Override
	protected void onResume() {
		super.onResume();
		if (mEngine == null) {
			mEngine = onCreateEngine(onCreateEngineOptions());
			setContentView(new View(this) {
				@Override
				public boolean onTouchEvent(MotionEvent e) {
					int i = e.getActionIndex();
					mEngine.onTouch(new TouchEvent(e.getActionMasked(), e.getX(i) * mEngine.getCamera().getWidth() / getWidth(), e.getY(i) * mEngine.getCamera().getHeight() / getHeight()));
					return true;
				}
			});
			// AndEngine starts each step only from the previous step's callback; here all three
			// run in turn whether or not the callbacks are called, so if onCreateScene never calls
			// back, onPopulateScene gets null.
			try {
				onCreateResources(() -> { });
				onCreateScene(pScene -> mScene = pScene);
				onPopulateScene(mScene, () -> mEngine.setScene(mScene));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
	}
}
