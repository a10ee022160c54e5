/*
 * Stand-in for the ad service's banner view (com.google.android.gms.ads.AdView): a plain View that
 * the game adds to its layout and shows or hides. It draws no ad and reaches no network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void loadAd(AdRequest request) {
	}

	public void pause() {
	}

	public void resume() {
	}
}
