/*
 * Stores interleaved float vertices in a direct native-order buffer, with optional 16-bit indices,
 * and binds them as GL10 client-side arrays. Each vertex holds a position of 2 or 3 floats, then
 * optional RGBA color (4), texture coordinates (2) and normals (3), in that order. The expected
 * order of calls is setVertices and setIndices, then bindPointers, draw and unbindPointers.
 */
package com.alvavo.game.drivee;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class VertexArray {
    /**
     * Floats are stored as their raw int bits through this IntBuffer, and GL reads the same bytes
     * back as GL_FLOAT.
     */
    final IntBuffer vertexBuffer;
	final ShortBuffer indexBuffer;
	final boolean hasColor;
	final boolean hasTexture;
	final boolean hasNormals;
	final GL10 gl;
	public final int vertexSize;
	public final int positionSize;
    public final int strideBytes;
    public int vertexCount;
    public int indexCount;
    final int[] scratch;

	public VertexArray(GL10 gl, int maxVertices, int maxIndices,
			boolean hasColor, boolean hasTexCoords, boolean hasNormals) {
		this(gl, maxVertices, maxIndices, hasColor, hasTexCoords, hasNormals,
				false);
	}

	public VertexArray(GL10 gl, int maxVertices, int maxIndices,
			boolean hasColor, boolean hasTexCoords, boolean hasNormals,
			boolean isFullVector) {
		this.gl = gl;
		this.hasColor = hasColor;
		this.hasTexture = hasTexCoords;
		this.hasNormals = hasNormals;
		this.positionSize = isFullVector ? 3 : 2;
		// For example, 2D with color and texture gives 2 + 4 + 2 = 8 floats, so strideBytes is 32.
		this.vertexSize = positionSize + (hasColor ? 4 : 0)
				+ (hasTexCoords ? 2 : 0) + (hasNormals ? 3 : 0);
		this.strideBytes = vertexSize * 4;
		ByteBuffer buffer = ByteBuffer.allocateDirect(maxVertices * strideBytes);
		buffer.order(ByteOrder.nativeOrder());
		vertexBuffer = buffer.asIntBuffer();

		if (maxIndices > 0) {
			// Each index takes two bytes. With maxIndices of 0 there is no index buffer, and
			// setIndices cannot be used.
			buffer = ByteBuffer.allocateDirect(maxIndices * Short.SIZE / Byte.SIZE);
			buffer.order(ByteOrder.nativeOrder());
			indexBuffer = buffer.asShortBuffer();
		} else {
			indexBuffer = null;
		}

		vertexCount = 0;
		indexCount = 0;
		// Holds maxVertices * vertexSize ints, which is the most setVertices can copy in one call.
		scratch = new int[maxVertices * strideBytes / 4];
	}
	
	public void bindPointers() {
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		// Every attribute pointer uses the same buffer and stride and differs only in its start
		// position. Position is set before each gl*Pointer call because the pointer is taken from
		// the buffer's current position.
		vertexBuffer.position(0);
		gl.glVertexPointer(positionSize, GL10.GL_FLOAT, strideBytes, vertexBuffer);

		if (hasColor) {
			gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
			vertexBuffer.position(positionSize);
			gl.glColorPointer(4, GL10.GL_FLOAT, strideBytes, vertexBuffer);
		}

		if (hasTexture) {
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			vertexBuffer.position(positionSize + (hasColor ? 4 : 0));
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, strideBytes, vertexBuffer);
		}

		if (hasNormals) {
			gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
			vertexBuffer.position(positionSize + (hasColor ? 4 : 0) + (hasTexture ? 2 : 0));
			gl.glNormalPointer(GL10.GL_FLOAT, strideBytes, vertexBuffer);
		}
	}

	public void draw(int primitiveType, int offset, int numVertices) {
		// With indices, offset counts into the index buffer; without them, it is the first vertex
		// to draw.
		if (indexBuffer != null) {
			indexBuffer.position(offset);
			gl.glDrawElements(primitiveType, numVertices, GL10.GL_UNSIGNED_SHORT, indexBuffer);
		} else {
			gl.glDrawArrays(primitiveType, offset, numVertices);
		}
	}

	public void setVertices(float[] vertices, int offset, int length) {
		vertexBuffer.clear();
		// The floats are converted into scratch first and then written with one bulk put, so
		// length must not exceed the size of scratch.
		for (int i = offset, j = 0; i < offset + length; i++, j++) {
			scratch[j] = Float.floatToRawIntBits(vertices[i]);
		}
		vertexBuffer.put(scratch, 0, length);
		vertexBuffer.flip();
		// For example, length 32 with a vertexSize of 8 gives 4 vertices.
		vertexCount = length / vertexSize;
	}

	public void setIndices(short[] indices, int offset, int length) {
		indexBuffer.clear();
		indexBuffer.put(indices, offset, length);
		indexBuffer.flip();
		indexCount = length;
	}

	/**
	 * GL_VERTEX_ARRAY stays enabled; only the optional arrays are disabled here.
	 */
	public void unbindPointers() {
		if (hasColor) {
			gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		}

		if (hasTexture) {
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		}

		if (hasNormals) {
			gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
		}
	}
}
