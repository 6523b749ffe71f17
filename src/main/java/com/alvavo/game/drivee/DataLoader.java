package com.alvavo.game.drivee;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Fetches the menu's promo from the promo server: promo.txt (click mode on the first line, the
 * link on the second) and the icon for the layout, under promo_url and the level id.
 */
class DataLoader extends Thread {
	private static final int TIMEOUT_MS = 3000;

	private final String baseUrl;
	private final int layoutIndex;
	private volatile AdConfig config = new AdConfig();

	DataLoader(Context context, int levelId, int layoutIndex) {
		super("DataLoader");
		// The level id becomes a path segment, so promo_url needs its trailing slash.
		this.baseUrl = context.getString(R.string.promo_url) + levelId + "/";
		this.layoutIndex = layoutIndex;
	}

	@Override
	public void run() {
		try {
			// If the second line is missing, promo[1] throws, and the catch treats that as no
			// promo.
			String[] promo = new String(fetch("promo.txt"), StandardCharsets.UTF_8).split("\n");
			AdConfig loaded = new AdConfig();
			loaded.clickMode = Integer.parseInt(promo[0].trim());
			loaded.url = promo[1].trim();
			loaded.stream = new ByteArrayInputStream(fetch("icon" + layoutIndex + ".png"));
			// Published only once complete; any failure leaves the empty config and its null
			// stream.
			config = loaded;
		} catch (IOException | RuntimeException e) {
			Log.w("DataLoader", "no promo: " + e);
		}
	}

	/** The promo; its stream stays null until the fetch has finished, or when it failed. */
	public AdConfig getConfig() {
		return config;
	}

	private byte[] fetch(String name) throws IOException {
		// Each file uses a fresh connection; a reply such as 404 makes getInputStream throw an
		// IOException.
		HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + name).openConnection();
		// Connecting and reading get 3 s each.
		connection.setConnectTimeout(TIMEOUT_MS);
		connection.setReadTimeout(TIMEOUT_MS);
		try (InputStream in = connection.getInputStream()) {
			return in.readAllBytes();
		} finally {
			connection.disconnect();
		}
	}
}
