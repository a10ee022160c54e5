/*
 * A global static list of animations shared by all actors. addAnimation returns the index that
 * Action ids use to find an animation.
 */
package com.sytelin.komodo2D.anim;

import java.util.ArrayList;

public class AnimationPool {

	public static ArrayList<Animation> animations = new ArrayList<Animation>();
	
	public static int addAnimation(Animation animation)
	{
		animations.add(animation);
		//añade y devuelve su posición
		return animations.size() - 1;
	}

	public static ArrayList<Animation> getAnimations() {
		return animations;
	}

	public static void setAnimations(ArrayList<Animation> animations) {
		AnimationPool.animations = animations;
	}
	
}
