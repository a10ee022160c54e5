package com.sytelin.komodo2D.graphics.primitives;

/**
 * A 2D point or vector with public coordinates, changed in place by the engine.
 */
public class Point2D {
	/**
	 * The fields are public and mutable, so two owners sharing one instance move together.
	 */
	public float x;
	public float y;

	public Point2D() {
		this(0.0f, 0.0f);
	}

	public Point2D(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Copies the coordinates, so later changes to p do not move this point.
	 */
	public Point2D(Point2D p) {
		this(p.x, p.y);
	}
}
