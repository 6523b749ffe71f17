package com.alvavo.game.drivee;

import android.content.DialogInterface;

/** The Close button of the unsupported-screen dialog: it finishes the activity. */
class CloseDialogListener implements DialogInterface.OnClickListener {
	private final Main game;

	/**
	 * game is the activity that showed the dialog; the button that was pressed is ignored.
	 */
	CloseDialogListener(Main game) {
		this.game = game;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		game.finish();
	}
}
