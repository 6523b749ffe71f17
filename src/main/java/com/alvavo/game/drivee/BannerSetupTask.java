package com.alvavo.game.drivee;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

/**
 * Creates the banner over the game view. Runs on the UI thread.
 */
class BannerSetupTask implements Runnable {
	@Override
	public void run() {
		Main game = (Main) Main.appContext;
		game.bannerView = new AdView(game);
		// Added over the existing content and anchored to the bottom, so the banner is the
		// content's second child.
		game.addContentView(game.bannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		// Set only after bannerView is attached, since the show and hide tasks use bannerView.
		Main.running = 1;
	}
}
