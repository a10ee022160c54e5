/*
 * Static helpers giving the distance and the slope angle between two Point2D values.
 */
package com.sytelin.komodo2D.util;

import android.util.FloatMath;

import com.sytelin.komodo2D.graphics.primitives.Point2D;

public class MathTool {
	
	public MathTool(){
		
	}
	
	public static float distance(Point2D p1, Point2D p2) {
		return FloatMath.sqrt( (p1.x-p2.x)*(p1.x-p2.x) + (p1.y-p2.y)*(p1.y-p2.y) );
	}
	
	public static float angle(Point2D p1, Point2D p2) {
		// Since atan of the slope is used, the angle stays within ±π/2; equal x values give an
		// infinite slope.
		float pendiente =  (p2.y-p1.y) / (p2.x-p1.x); 
		return (float)Math.atan( pendiente );
	}

}
