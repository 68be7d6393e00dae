/*
 * Stand-in for the ads SDK's AdRequest: a request for an ad, which no network answers here.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
