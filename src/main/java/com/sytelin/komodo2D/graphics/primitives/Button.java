package com.sytelin.komodo2D.graphics.primitives;

import com.sytelin.komodo2D.FrameArray;

/**
 * @hide
 * Button class can create buttons.
 */
public class Button extends Sprite {

	/**
	 * These flags hide the Drawable fields of the same name. Code that holds the object as a
	 * Drawable reads and writes the inherited flags, not these.
	 */
	public boolean inTouchDown = false;
	public boolean inTouchMove = false;
	public boolean inTouchUp   = false;
	
	/**
	 * Default constructor to the use of this class.
	 * @param x The x axle of the position.
	 * @param y The y axle of the position.
	 * @param width The width of this button.
	 * @param height The height of this button.
	 * @param idImage The id of image.
	 * @param frameArray Frames of this button.
	 * @param currentAnimation Current animation for the use.
	 * @param currentFrame Current frame of the animation.
	 * @param loop true for loop animation else false.
	 */
	public Button(float x,float y,float width, float height, int idImage, FrameArray frameArray, int currentAnimation, int currentFrame,boolean loop) {
		// All setup, including the corner points and touch defaults, happens in the Sprite and
		// Drawable constructors.
		super(x, y, width, height, idImage, frameArray, currentAnimation, currentFrame, loop);
	}
}
