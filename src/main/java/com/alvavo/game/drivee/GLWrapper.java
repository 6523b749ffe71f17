/*
 * Lets a caller replace a GL interface object with a wrapped one.
 */
package com.alvavo.game.drivee;

import javax.microedition.khronos.opengles.GL;

public interface GLWrapper {
	GL wrap(GL gl);
}
