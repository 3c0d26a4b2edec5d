// Stand-in for the AdMob SDK (not served by a public registry here): a plain View that takes a
// banner request and marks it loaded. No ad is fetched or drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize adSize;
	private String adUnitId;
	private boolean loaded;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		// Only sets a flag, unlike the real AdView, which fetches and shows an ad.
		loaded = true;
	}
}
