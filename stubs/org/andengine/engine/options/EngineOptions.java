// AndEngine stand-in.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

/** Keeps the camera and orientation; nothing is drawn or heard, so the other options are dropped. */
public class EngineOptions {

	public static class AudioOptions {
		private final SoundOptions mSoundOptions = new SoundOptions();
		public AudioOptions setNeedsMusic(boolean pNeedsMusic) { return this; }
		public AudioOptions setNeedsSound(boolean pNeedsSound) { return this; }
		public SoundOptions getSoundOptions() { return mSoundOptions; }
	}

	public static class SoundOptions {
		/**
		 * This stub drops the stream count, while AndEngine's SoundOptions stores it.
		 */
		public void setMaxSimultaneousStreams(int pMaxSimultaneousStreams) { }
	}

	public static class RenderOptions {
		public void setDithering(boolean pDithering) { }
	}

	public static class TouchOptions {
		public void setNeedsMultiTouch(boolean pNeedsMultiTouch) { }
	}

	private final ScreenOrientation mScreenOrientation;
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private final RenderOptions mRenderOptions = new RenderOptions();
	private final TouchOptions mTouchOptions = new TouchOptions();

	/**
	 * The fullscreen flag and resolution policy are dropped here, while AndEngine's EngineOptions
	 * keeps both and returns them from getters.
	 */
	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, FillResolutionPolicy pResolutionPolicy, Camera pCamera) {
		mScreenOrientation = pScreenOrientation;
		mCamera = pCamera;
	}

	public ScreenOrientation getScreenOrientation() { return mScreenOrientation; }
	public Camera getCamera() { return mCamera; }
	public AudioOptions getAudioOptions() { return mAudioOptions; }
	public RenderOptions getRenderOptions() { return mRenderOptions; }
	public TouchOptions getTouchOptions() { return mTouchOptions; }
	public void setWakeLockOptions(WakeLockOptions pWakeLockOptions) { }
}
