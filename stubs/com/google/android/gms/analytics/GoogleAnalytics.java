/*
 * Stand-in for the analytics SDK's entry point, which no registry here serves: it makes
 * Trackers that write their hits to the log instead of sending them to an analytics service.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

	public static GoogleAnalytics getInstance(Context context) {
		// Not a singleton here.
		return new GoogleAnalytics();
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}
}
