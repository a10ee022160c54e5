/*
 * Stand-in for the ad service's AdRequest and its Builder (com.google.android.gms.ads). A request
 * carries nothing: no network is reached and no real ad is asked for.
 */
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
