package com.alvavo.game.drivee;

import java.io.InputStream;

/**
 * The menu's promo: its icon, and the link that a tap on it opens when clickMode is 1. stream is
 * null while there is no icon.
 */
class AdConfig {
	/**
	 * Stays null in a fresh AdConfig; DataLoader fills it only after both of its fetches succeed.
	 */
	public InputStream stream;
	public int clickMode;
	public String url;
}
