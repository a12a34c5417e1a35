// AndEngine stand-in: keeps whether it plays, makes no noise.
package org.andengine.audio.music;

import android.content.res.AssetManager;

import java.io.IOException;

public class Music {

	private boolean mPlaying, mLooping;

	/** The asset must exist. */
	public Music(AssetManager pAssetManager, String pAssetPath) throws IOException { pAssetManager.open(pAssetPath).close(); }
	public void play() { mPlaying = true; }
	public void pause() { mPlaying = false; }
	public boolean isPlaying() { return mPlaying; }
	public void setLooping(boolean pLooping) { mLooping = pLooping; }
}
