/*
 * Turns an asset font into one alpha texture atlas and draws strings from it as textured quads.
 * The constructor fixes the index pattern once, and loadFont measures the glyphs, paints them into
 * a grid of equal cells and uploads the grid. Each frame then calls begin, any number of draw
 * calls, and end. draw only writes quad vertices into a float array, which flush hands to the
 * vertex array whenever 128 glyphs have piled up and again at end.
 */
package com.alvavo.game.drivee;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.opengl.GLUtils;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws text from a font atlas: the printable ASCII glyphs of an asset font, rendered once into
 * one texture. Positions are in the renderer's projection, origin top left, y the top of the line.
 */
class TextRenderer {
	/**
	 * Printable ASCII from space to tilde is 95 glyphs, so at 16 per row the atlas has (95 + 15) /
	 * 16 = 6 rows. MAX_CHARS is the batch size, not a limit on string length.
	 */
	private static final int FIRST_CHAR = 32;
	private static final int LAST_CHAR = 126;
	private static final int COLUMNS = 16;
	private static final int MAX_CHARS = 128;
	/** Floats per glyph quad: four vertices of x, y, u, v. */
	private static final int QUAD_FLOATS = 16;

	private final GL10 gl;
	private final AssetManager assets;
	private final VertexArray vertices;
	private final float[] quads = new float[MAX_CHARS * QUAD_FLOATS];
	private final float[] widths = new float[LAST_CHAR - FIRST_CHAR + 1];
	private final TextureRegion[] regions = new TextureRegion[LAST_CHAR - FIRST_CHAR + 1];
	private int textureId;
	private int cellWidth;
	private int cellHeight;
	private float charHeight;
	private int count;

	TextRenderer(GL10 gl, AssetManager assets) {
		this.gl = gl;
		this.assets = assets;
		vertices = new VertexArray(gl, MAX_CHARS * 4, MAX_CHARS * 6, false, true, false);
		short[] indices = new short[MAX_CHARS * 6];
		// Quad k owns vertices 4k to 4k+3 and is split into triangles (v, v+1, v+2) and (v+2, v+3,
		// v), so quad 1 gives 4, 5, 6, 6, 7, 4. The largest index, 511, fits in a short.
		for (int i = 0, v = 0; i < indices.length; i += 6, v += 4) {
			indices[i] = (short) v;
			indices[i + 1] = (short) (v + 1);
			indices[i + 2] = (short) (v + 2);
			indices[i + 3] = (short) (v + 2);
			indices[i + 4] = (short) (v + 3);
			indices[i + 5] = (short) v;
		}
		vertices.setIndices(indices, 0, indices.length);
	}

	/** Renders the glyphs at the given size, each cell padded by padX and padY, and uploads them. */
	public void loadFont(String file, int size, int padX, int padY) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(size);
		paint.setColor(0xffffffff);
		paint.setTypeface(Typeface.createFromAsset(assets, file));
		Paint.FontMetrics metrics = paint.getFontMetrics();
		// top is negative above the baseline, so the sum of the magnitudes is the full line
		// height, rounded up to whole pixels.
		charHeight = (float) Math.ceil(Math.abs(metrics.bottom) + Math.abs(metrics.top));

		float widest = 0;
		for (int c = FIRST_CHAR; c <= LAST_CHAR; c++) {
			widths[c - FIRST_CHAR] = paint.measureText(String.valueOf((char) c));
			widest = Math.max(widest, widths[c - FIRST_CHAR]);
		}
		// Every cell is as wide as the widest glyph. For example, a widest glyph of 20.3 with padX
		// 2 gives 21 + 4 = 25, so the grid is 400 wide and the texture 512.
		cellWidth = (int) Math.ceil(widest) + padX * 2;
		cellHeight = (int) charHeight + padY * 2;
		int rows = (widths.length + COLUMNS - 1) / COLUMNS;
		int textureWidth = powerOfTwo(COLUMNS * cellWidth);
		int textureHeight = powerOfTwo(rows * cellHeight);

		// Only alpha is stored, so the colour set in begin tints the glyphs.
		Bitmap bitmap = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ALPHA_8);
		Canvas canvas = new Canvas(bitmap);
		for (int i = 0; i < widths.length; i++) {
			int x = i % COLUMNS * cellWidth;
			int y = i / COLUMNS * cellHeight;
			// Subtracting metrics.top moves the baseline down, so the glyph's top sits padY below
			// the cell's top.
			canvas.drawText(String.valueOf((char) (FIRST_CHAR + i)), x + padX, y + padY - metrics.top, paint);
			regions[i] = new TextureRegion(textureWidth, textureHeight, x, y, cellWidth, cellHeight);
		}

		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		textureId = ids[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		bitmap.recycle();
	}

	public void begin(float red, float green, float blue, float alpha) {
		gl.glColor4f(red, green, blue, alpha);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		count = 0;
	}

	/** Adds the text's glyphs with the top left of the line at x, y. */
	public void draw(String text, float x, float y) {
		for (int i = 0; i < text.length(); i++) {
			int glyph = glyphIndex(text.charAt(i));
			// The batch is flushed before the 129th quad is written, so a long string is drawn in
			// several batches.
			if (count == MAX_CHARS) {
				flush();
			}
			TextureRegion region = regions[glyph];
			int at = count++ * QUAD_FLOATS;
			// y grows downward, so y + cellHeight is the bottom edge. Each quad covers the whole
			// padded cell, but the pen moves only by the glyph's width, so neighbouring quads
			// overlap.
			putVertex(at, x, y + cellHeight, region.left, region.bottom);
			putVertex(at + 4, x + cellWidth, y + cellHeight, region.right, region.bottom);
			putVertex(at + 8, x + cellWidth, y, region.right, region.top);
			putVertex(at + 12, x, y, region.left, region.top);
			x += widths[glyph];
		}
	}

	/** Draws what draw added and restores the opaque white colour. */
	public void end() {
		flush();
		gl.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}

	public float getLength(String text) {
		float length = 0;
		for (int i = 0; i < text.length(); i++) {
			length += widths[glyphIndex(text.charAt(i))];
		}
		return length;
	}

	public float getCharHeight() {
		return charHeight;
	}

	private void flush() {
		if (count == 0) {
			return;
		}
		vertices.setVertices(quads, 0, count * QUAD_FLOATS);
		vertices.bindPointers();
		vertices.draw(GL10.GL_TRIANGLES, 0, count * 6);
		vertices.unbindPointers();
		count = 0;
	}

	private void putVertex(int at, float x, float y, float u, float v) {
		quads[at] = x;
		quads[at + 1] = y;
		quads[at + 2] = u;
		quads[at + 3] = v;
	}

	/** Characters outside the atlas are drawn as '?'. */
	private static int glyphIndex(char c) {
		// 'A' (65) maps to 33, while a newline or any non-ASCII char falls back to '?' at index
		// 31.
		return (c < FIRST_CHAR || c > LAST_CHAR ? '?' : c) - FIRST_CHAR;
	}

	/**
	 * Gives the smallest power of two at or above size, e.g. 400 becomes 512; sizes of 1 or less
	 * give 1.
	 */
	private static int powerOfTwo(int size) {
		int power = 1;
		while (power < size) {
			power *= 2;
		}
		return power;
	}
}
