package com.alvavo.game.drivee;

import android.app.Activity;

/** Shows the loaded interstitial on the UI thread. */
class AdLoaderThread extends Thread {
	@Override
	public void run() {
		((Activity) Main.appContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Posted to the UI thread because this thread is not the UI thread.
				Main.interstitialAd.b();
			}
		});
	}
}
