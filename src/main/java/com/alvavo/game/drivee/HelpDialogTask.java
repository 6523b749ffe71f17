package com.alvavo.game.drivee;

import android.app.AlertDialog;

/** Shows the help text. Runs on the UI thread. */
class HelpDialogTask implements Runnable {
	private final Main game;

	HelpDialogTask(Main game) {
		this.game = game;
	}

	@Override
	public void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(game);
		builder.setTitle("Help");
		// The null listener still closes the dialog, because AlertDialog dismisses after any
		// button.
		builder.setMessage(R.string.help).setNeutralButton("Close", null);
		builder.create().show();
	}
}
