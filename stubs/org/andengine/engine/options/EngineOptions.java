// AndEngine stand-in (not served here).
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

/** Options and option groups keep what they are given. */
public class EngineOptions {

	public static class AudioOptions {
		private boolean mNeedsMusic, mNeedsSound;
		private final SoundOptions mSoundOptions = new SoundOptions();
		public AudioOptions setNeedsMusic(boolean pNeedsMusic) { mNeedsMusic = pNeedsMusic; return this; }
		public AudioOptions setNeedsSound(boolean pNeedsSound) { mNeedsSound = pNeedsSound; return this; }
		public SoundOptions getSoundOptions() { return mSoundOptions; }
	}

	public static class SoundOptions {
		private int mMaxSimultaneousStreams;
		public void setMaxSimultaneousStreams(int pMaxSimultaneousStreams) { mMaxSimultaneousStreams = pMaxSimultaneousStreams; }
	}

	public static class RenderOptions {
		private boolean mDithering;
		public void setDithering(boolean pDithering) { mDithering = pDithering; }
	}

	public static class TouchOptions {
		private boolean mNeedsMultiTouch;
		public void setNeedsMultiTouch(boolean pNeedsMultiTouch) { mNeedsMultiTouch = pNeedsMultiTouch; }
	}

	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final FillResolutionPolicy mResolutionPolicy;
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private final RenderOptions mRenderOptions = new RenderOptions();
	private final TouchOptions mTouchOptions = new TouchOptions();
	private WakeLockOptions mWakeLockOptions;

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, FillResolutionPolicy pResolutionPolicy, Camera pCamera) {
		mFullscreen = pFullscreen;
		mScreenOrientation = pScreenOrientation;
		mResolutionPolicy = pResolutionPolicy;
		mCamera = pCamera;
	}

	public ScreenOrientation getScreenOrientation() { return mScreenOrientation; }
	public Camera getCamera() { return mCamera; }
	public AudioOptions getAudioOptions() { return mAudioOptions; }
	public RenderOptions getRenderOptions() { return mRenderOptions; }
	public TouchOptions getTouchOptions() { return mTouchOptions; }
	public void setWakeLockOptions(WakeLockOptions pWakeLockOptions) { mWakeLockOptions = pWakeLockOptions; }
}
