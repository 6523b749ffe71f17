/*
 * Maps a pixel rectangle in a texture to 0-to-1 texture coordinates.
 */
package com.alvavo.game.drivee;

class TextureRegion {
	public float left, right, top, bottom;
	
	public TextureRegion(float texWidth, float texHeight, float x, float y, float width, float height) {
		this.left = x / texWidth;
		this.top = y / texHeight;
		this.right = left + (width / texWidth);
		this.bottom = top + (height / texHeight);
	}

}
