/*
 * Holds the AnimationNode that is currently active in an animation sequence.
 */
package com.sytelin.komodo2D.anim;

public class AnimationSequence {

	public AnimationNode currentAnimationNode;
	
}
