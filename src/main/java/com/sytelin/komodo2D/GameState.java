/*
 * Base class for one screen of the game: subclasses supply the lifecycle hooks that GameEngine
 * calls, and share lists of touchable and collidable drawables.
 */
package com.sytelin.komodo2D;

import android.util.SparseIntArray;

import com.sytelin.komodo2D.graphics.primitives.Drawable;

import java.util.ArrayList;

public abstract class GameState {
	/**
	 * Set by GameEngine.init after the first init; later entries into this state call reset
	 * instead.
	 */
	public boolean initialized = false;
	public ArrayList<Drawable> touchableObjects = new ArrayList<Drawable>();
    public ArrayList<Drawable> collisionableObjects = new ArrayList<Drawable>();
    public ArrayList<ArrayList<Drawable>> typesCollisionables = new ArrayList<ArrayList<Drawable> >();
    public SparseIntArray tableTypeIndex = new SparseIntArray();
   
    public void addTouchableObject( Drawable e ){
    	touchableObjects.add(e);
    }
    
    
    /**
     * The index follows the order objects were added; an out-of-range index throws
     * IndexOutOfBoundsException.
     */
    public Drawable getTouchableObject(int i){
    	return touchableObjects.get(i);
    }
    
	public abstract void init();
	
	public abstract void run();
	
	public abstract void pause();
	
	public abstract void resume();
	
	public abstract void inTransition();
	
	public abstract void reset();
	
}
