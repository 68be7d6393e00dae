/*
 * Stand-in for the analytics SDK's Tracker: send writes each hit to the log under the tag
 * "Analytics".
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
	private final String trackingId;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void send(Map<String, String> hit) {
		Log.i("Analytics", trackingId + " " + hit);
	}
}
