package com.sytelin.komodo2D.graphics;

/**
 * An opaque colour given on a 0-255 scale and kept as GL's 0-1 values.
 */
public class Color {
	/**
	 * Red, green, blue and alpha in the 0-1 range that GL reads as GL_FLOAT; alpha is 1.
	 */
	public float[] rgba;

	/**
	 * Each channel is divided by 255, so 255 gives 1.0 and 128 gives about 0.502.
	 */
	public Color(float red, float green, float blue) {
		rgba = new float[]{red / 255.0f, green / 255.0f, blue / 255.0f, 1.0f};
	}
}
