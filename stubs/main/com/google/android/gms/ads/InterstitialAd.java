/*
 * Stand-in for the ad service's full-screen ad (com.google.android.gms.ads.InterstitialAd). It
 * loads asynchronously as the service does, by posting the load to the main thread. A shown ad is
 * used up, as the service's is, and is closed at once, as by a user who dismisses it. No network, no
 * real ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private final Handler mainThread = new Handler(Looper.getMainLooper());
	private AdListener adListener;
	private boolean loaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		mainThread.post(new Runnable() {
			public void run() {
				loaded = true;
				if (adListener != null) {
					adListener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Opens even when not loaded; the real ad then shows nothing.
	 */
	public void show() {
		loaded = false;
		if (adListener != null) {
			adListener.onAdOpened();
			adListener.onAdClosed();
		}
	}
}
