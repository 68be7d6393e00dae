/*
 * Stand-in for the ads SDK's interstitial ad: there is no ad network here, so no ad ever loads
 * and there is nothing to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
	}

	public void loadAd(AdRequest adRequest) {
	}

	public boolean isLoaded() {
		// Always false, unlike the SDK.
		return false;
	}

	public void show() {
	}
}
