/*
 * Stand-in for the ad service's AdSize (com.google.android.gms.ads): only the banner size the game
 * asks for.
 */
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
