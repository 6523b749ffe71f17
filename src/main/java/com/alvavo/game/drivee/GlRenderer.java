/*
 * Callbacks the GL thread makes: config at start, surface setup, resize, each frame and teardown.
 */
package com.alvavo.game.drivee;

import javax.microedition.khronos.opengles.GL10;

public interface GlRenderer {
	void surfaceCreated(GL10 gl);
	
	int[] getConfig();

	void sizeChanged(GL10 gl, int width, int height);

	void drawFrame(GL10 gl);
	
	void surfaceDestroyed(GL10 gl);
}
