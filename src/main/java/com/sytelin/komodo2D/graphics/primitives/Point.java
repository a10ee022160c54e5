package com.sytelin.komodo2D.graphics.primitives;

import android.opengl.GLES10;

import com.sytelin.komodo2D.graphics.Color;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * This class is a primitive point.
 */
public class Point{
	
	/**
	 * Position of the point
	 */
	public Point2D position;
	
	/**
	 * Color of the point (not interpolated).
	 */
	public Color color;
	
	public FloatBuffer textureBuffer;
	public FloatBuffer vertexBuffer;
	public ShortBuffer indexBuffer;
	public FloatBuffer colorBuffer;
	
	/**
	 * Default constructor of this class.
	 */
	public Point(){
		this(0.0f,0.0f);
	}
	
	/**
	 * Default constructor of this class.
	 * @param x The x axle of the position.
	 * @param y The y axle of the position.
	 */
	public Point(float x,float y){
		this(x,y, new Color(255.0f,0.0f,0.0f));
	}
	
	/**
	 * Default constructor of this class.
	 * @param x The x axle of the position.
	 * @param y The y axle of the position.
	 * @param color Color for this point.
	 */
	public Point(float x, float y, Color color) {
		position = new Point2D(x,y);
		this.color = color;

		// The buffers are built once here, with the vertex at the origin: the position reaches the
		// drawing only through glTranslatef in update(), so later changes to it are drawn too.
		float vertex[] = {0.0f,0.0f,0.0f};
		short index[] = {0};
		// The colour is copied into colorBuffer at construction, so later changes to color are not
		// drawn.
		float colorPoint[] = {this.color.rgba[0],this.color.rgba[1],this.color.rgba[2],this.color.rgba[3]};
		
		// Uses direct, native-order buffers because GL reads them outside the Java heap.
		// position(0) makes GL read from the start.
		vertexBuffer = ByteBuffer.allocateDirect(vertex.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		vertexBuffer.put(vertex);
		vertexBuffer.position(0);

		indexBuffer = ByteBuffer.allocateDirect(index.length * 2).order( ByteOrder.nativeOrder()).asShortBuffer();
		indexBuffer.put(index);
		indexBuffer.position(0);

		colorBuffer = ByteBuffer.allocateDirect(colorPoint.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		colorBuffer.put(colorPoint);
		colorBuffer.position(0);
	}
	
	/**
	 * This point must be drawn.
	 */
	public void update() {
		// Turns off texturing and blending so the point is drawn as a flat, opaque colour.
		GLES10.glDisableClientState(GLES10.GL_TEXTURE_COORD_ARRAY);
		GLES10.glDisable(GLES10.GL_BLEND);
		GLES10.glDisable(GLES10.GL_TEXTURE_2D);

		// glLoadIdentity discards the current modelview transform for this point, and the push/pop
		// restores it afterwards.
		GLES10.glPushMatrix();
		GLES10.glLoadIdentity();
		GLES10.glTranslatef(position.x,position.y,0.0f);
		
		GLES10.glEnableClientState(GLES10.GL_COLOR_ARRAY);
		GLES10.glColorPointer(4, GLES10.GL_FLOAT, 0, colorBuffer);
		
		GLES10.glEnableClientState(GLES10.GL_VERTEX_ARRAY);
		GLES10.glVertexPointer(3, GLES10.GL_FLOAT, 0, vertexBuffer);

		GLES10.glDrawElements(GLES10.GL_POINTS, 1,GLES10.GL_UNSIGNED_SHORT, indexBuffer);
		GLES10.glPopMatrix();

		// The colour array is switched off again so later draws do not read this point's buffer.
		GLES10.glDisableClientState(GLES10.GL_COLOR_ARRAY);
	}
	
	public void setPosition(Point2D p){
		// Keeps the caller's object, not a copy, so later changes to it move this point.
		this.position = p;
	}
	
	public void setPosition(float x,float y){
		this.position.x = x;
		this.position.y = y;
	}
}
