package com.alvavo.game.drivee;

import android.view.View;

/** Shows the banner. Runs on the UI thread. */
class BannerShowTask implements Runnable {
	/**
	 * Like BannerHideTask, this needs the bannerView that BannerSetupTask creates.
	 */
	@Override
	public void run() {
		((Main) Main.appContext).bannerView.setVisibility(View.VISIBLE);
	}
}
