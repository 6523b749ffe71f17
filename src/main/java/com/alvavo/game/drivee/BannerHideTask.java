package com.alvavo.game.drivee;

import android.view.View;

/** Hides the banner. Runs on the UI thread. */
class BannerHideTask implements Runnable {
	/**
	 * bannerView must already exist, so BannerSetupTask has to run first.
	 */
	@Override
	public void run() {
		((Main) Main.appContext).bannerView.setVisibility(View.GONE);
	}
}
