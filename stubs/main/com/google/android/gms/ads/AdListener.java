/*
 * Stand-in for the ad service's AdListener (com.google.android.gms.ads), so the game builds and
 * runs without the real ad SDK. Every callback does nothing unless the game overrides it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}

	public void onAdLeftApplication() {
	}
}
