package com.sytelin.komodo2D.graphics.primitives;

import android.opengl.GLES10;

import com.sytelin.komodo2D.graphics.Color;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A rectangle filled with one colour, centred on its position, drawn with the given transparency.
 */
public class ColorLayer extends Drawable {

	public Color color;
	/**
	 * 0 hides the layer, 1 makes it opaque.
	 */
	public float alpha;
	public FloatBuffer vertexBuffer;

	/**
	 * The colour is on a 0-255 scale and alpha on 0-1.
	 */
	public ColorLayer(float x, float y, float width, float height, float red, float green, float blue, float alpha) {
		super(x, y, width, height);
		color = new Color(red, green, blue);
		this.alpha = alpha;
		// The corners run counter-clockwise around the centre, the order GL_TRIANGLE_FAN needs to
		// cover the rectangle with two triangles.
		float[] vertex = {-halfWidth, -halfHeight, 0, halfWidth, -halfHeight, 0, halfWidth, halfHeight, 0, -halfWidth, halfHeight, 0};
		// Four bytes per float, in native order, because GL reads the direct buffer's bytes as
		// they stand.
		vertexBuffer = ByteBuffer.allocateDirect(vertex.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		vertexBuffer.put(vertex);
		// After put the position sits at the end, so it is rewound for GL to read from the first
		// vertex.
		vertexBuffer.position(0);
	}

	@Override
	public void update() {
		super.updateRelative();

		// Texturing and texture coordinates are switched off so the fill takes only the colour set
		// below.
		GLES10.glDisable(GLES10.GL_TEXTURE_2D);
		GLES10.glDisableClientState(GLES10.GL_TEXTURE_COORD_ARRAY);
		GLES10.glEnable(GLES10.GL_BLEND);

		GLES10.glPushMatrix();
		GLES10.glTranslatef(position.x, position.y, z);
		GLES10.glScalef(scaleX, scaleY, scaleZ);
		GLES10.glRotatef(angle, 0.0f, 0.0f, 1.0f);

		GLES10.glEnableClientState(GLES10.GL_VERTEX_ARRAY);
		GLES10.glVertexPointer(3, GLES10.GL_FLOAT, 0, vertexBuffer);
		// The blend function takes premultiplied colours (GL_ONE, GL_ONE_MINUS_SRC_ALPHA).
		GLES10.glColor4f(color.rgba[0] * alpha, color.rgba[1] * alpha, color.rgba[2] * alpha, alpha);
		GLES10.glDrawArrays(GLES10.GL_TRIANGLE_FAN, 0, 4);
		GLES10.glPopMatrix();

		// Blending is switched off again so whatever is drawn next starts without it.
		GLES10.glDisable(GLES10.GL_BLEND);
	}
}
