/*
 * Adds drawables to the current game state's collisionableObjects list, so
 * GameEngine.currentGameState must already be set when it is called.
 */
package com.sytelin.komodo2D.physics;

import com.sytelin.komodo2D.GameEngine;
import com.sytelin.komodo2D.graphics.primitives.Drawable;

public class CollisionManager {
	public static int MAX_DRAWABLE_TYPES = 20;
	
	public static void checkCollisions() {
		
	}
	
	public static void addCollisionObject(Drawable e) {
		GameEngine.currentGameState.collisionableObjects.add(e);
	}

}
