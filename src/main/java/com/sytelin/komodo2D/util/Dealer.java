/*
 * Keeps a pool of sprites that are handed out at random, each removed when given, and added back
 * through returnOne.
 */
package com.sytelin.komodo2D.util;

import com.sytelin.komodo2D.graphics.primitives.Sprite;

import java.util.ArrayList;

public class Dealer {

	public ArrayList<Sprite> array;
	
	
	public Dealer(){
		array = new ArrayList<Sprite>();
	}
	public Dealer(ArrayList<Sprite> array_parameter){
		array = array_parameter;
	}
	
	
	public Sprite giveMeOne() {
		// A random fraction of size-1 is rounded, so with 3 sprites the index is 0, 1 or 2.
		return array.remove( Math.round( (float) (Math.random()*(array.size()-1)) ) ); 
	}
	
	public void returnOne(Sprite sp) {
		array.add(sp);
	}
	
	public boolean isEmpty() {
		return ( array.size() == 0 );
	}
	
}
