/*
 * Holds an animation id, the id of the animation that follows, an Animation, a duration and an
 * iteration count.
 */
package com.sytelin.komodo2D.anim;

public class AnimationNode {

	public int idAnimation;
	public int idNextAnimation;
	public Animation animation;
	
	public long duration;	
	public int iterations;
	
	public AnimationNode(int idAnimation, int idNextAnimation) {
		super();
	
	}

}
