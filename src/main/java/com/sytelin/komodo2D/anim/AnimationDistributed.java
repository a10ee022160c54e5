/*
 * An animation variant that holds a list of FrameArray objects; the superclass gets a null
 * FrameArray.
 */
package com.sytelin.komodo2D.anim;

import com.sytelin.komodo2D.FrameArray;

import java.util.ArrayList;

public class AnimationDistributed extends Animation {

	public ArrayList<FrameArray> frameArrays;
	
	public AnimationDistributed() {
		//No usa FrameArray
		super(null, 0);
		frameArrays = new ArrayList<FrameArray>();
	}
	
}
