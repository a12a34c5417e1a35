// AndEngine stand-in: keeps whether it plays, makes no noise.
package org.andengine.audio.sound;

import android.content.res.AssetManager;

import java.io.IOException;

public class Sound {

	private boolean mPlaying;

	/** The asset must exist. */
	public Sound(AssetManager pAssetManager, String pAssetPath) throws IOException { pAssetManager.open(pAssetPath).close(); }
	public void play() { mPlaying = true; }
	public void stop() { mPlaying = false; }
	public boolean isPlaying() { return mPlaying; }
}
