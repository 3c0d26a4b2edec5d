// Stand-in for the AdMob SDK: a full-screen ad that is marked loaded by loadAd and, when shown,
// is closed at once, so the listener's onAdClosed runs as after a real ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		if (adListener != null) {
			adListener.onAdLoaded();
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		// Closes at once, unlike a real interstitial, which stays until the user dismisses it.
		loaded = false;
		if (adListener != null) {
			adListener.onAdClosed();
		}
	}
}
