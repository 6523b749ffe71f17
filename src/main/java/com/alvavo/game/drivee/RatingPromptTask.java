package com.alvavo.game.drivee;

/**
 * Opens the rating prompt in the game's own dialog: OK (texture 4) runs command 104, which opens
 * the store page and records the rating, and Cancel (texture 5) command 101, which closes it.
 */
class RatingPromptTask implements Runnable {
	private final Main game;

	RatingPromptTask(Main game) {
		this.game = game;
	}

	@Override
	public void run() {
		String[] lines = game.getResources().getStringArray(R.array.rating_prompt);
		// The last argument, 4, becomes the overlay's screen key, so its buttons sit under key -4
		// in the layout.
		GameRenderer.showDialog(14, 2, lines, new int[][] { { 4, 5 }, { 104, 101 } }, 4);
	}
}
