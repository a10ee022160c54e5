/*
 * Bundles the ids an Actor uses when it performs this action: an animation in AnimationPool, a
 * property animation and a sound, with -1 meaning none.
 */
package com.sytelin.komodo2D.anim;

public class Action {

	public int idAnimation;
	public int idPropertyAnimation;
	public int idSound;
	
	public Action(int idAnimation, int idPropertyAnimation, int idSound) {
		super();
		this.idAnimation = idAnimation;
		this.idPropertyAnimation = idPropertyAnimation;
		this.idSound = idSound;
	}
	
	public Action(int idAnimation) {
		// Only an animation; property animation and sound are set to -1, which Actor.doAction
		// treats as absent.
		this(idAnimation, -1, -1);
	}	
	
	/**
	 * @return id de la Animación
	 */
	public int getIdAnimation() {
		return idAnimation;
	}
		
	/**
	 * Id de la Animación
	 * @param idAnimation
	 */
	public void setIdAnimation(int idAnimation) {
		this.idAnimation = idAnimation;
	}
	
	public int getIdPropertyAnimation() {
		return idPropertyAnimation;
	}
	
	public void setIdPropertyAnimation(int idPropertyAnimation) {
		this.idPropertyAnimation = idPropertyAnimation;
	}
	
	public int getIdSound() {
		return idSound;
	}	
	
	public void setIdSound(int idSound) {
		this.idSound = idSound;
	}

}
