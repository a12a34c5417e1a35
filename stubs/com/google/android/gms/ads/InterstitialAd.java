// Google Mobile Ads stand-in.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.Toast;

public class InterstitialAd {

	private final Context context;
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) { this.context = context; }
	public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
	/**
	 * Marks the ad loaded at once; the real SDK loads asynchronously over the network.
	 */
	public void loadAd(AdRequest adRequest) { loaded = true; }
	public boolean isLoaded() { return loaded; }

	public void show() {
		if (loaded) {
			loaded = false;
			Toast.makeText(context, "Interstitial ad", Toast.LENGTH_SHORT).show();
		}
	}
}
