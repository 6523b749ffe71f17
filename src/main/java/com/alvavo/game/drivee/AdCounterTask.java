package com.alvavo.game.drivee;

import com.google.android.gms.ads.j;

/** Requests an interstitial; adReady is set once it has loaded. Runs on the UI thread. */
class AdCounterTask implements Runnable {
	@Override
	public void run() {
		// A new one replaces the previous interstitial each time this runs.
		Main.interstitialAd = new j(Main.appContext);
		Main.interstitialAd.a(new Runnable() {
			@Override
			public void run() {
				Main.adReady = true;
			}
		});
	}
}
