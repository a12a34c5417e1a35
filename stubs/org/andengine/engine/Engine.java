// AndEngine stand-in.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.List;

/** Frames on the main looper: queued update-thread work, then the scene's update. Nothing is drawn. */
public class Engine {

	private final EngineOptions mEngineOptions;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final List<Runnable> mUpdateThreadQueue = new ArrayList<>();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	/**
	 * A fixed 33 ms frame on the main looper; AndEngine's own Engine runs its own update thread.
	 */
	protected long mFrameMilliseconds = 33;
	private Scene mScene;
	private long mLastTick;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			List<Runnable> queued = new ArrayList<>(mUpdateThreadQueue);
			mUpdateThreadQueue.clear();
			for (Runnable runnable : queued) {
				runnable.run();
			}
			if (mScene != null) {
				mScene.onUpdate((now - mLastTick) / 1000f);
			}
			mLastTick = now;
			mHandler.postDelayed(this, mFrameMilliseconds);
		}
	};

	public Engine(EngineOptions pEngineOptions) { mEngineOptions = pEngineOptions; }

	public void start() {
		stop();
		mLastTick = SystemClock.uptimeMillis();
		mHandler.postDelayed(mFrame, mFrameMilliseconds);
	}

	public void stop() { mHandler.removeCallbacks(mFrame); }
	public void onTouch(TouchEvent pTouchEvent) { if (mScene != null) mScene.onSceneTouchEvent(pTouchEvent); }
	/**
	 * Runs on the main looper at the next frame, not on a separate update thread.
	 */
	public void runOnUpdateThread(Runnable pRunnable) { mUpdateThreadQueue.add(pRunnable); }
	public void setScene(Scene pScene) { mScene = pScene; }
	public Scene getScene() { return mScene; }
	public EngineOptions getEngineOptions() { return mEngineOptions; }
	public Camera getCamera() { return mEngineOptions.getCamera(); }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }
}
