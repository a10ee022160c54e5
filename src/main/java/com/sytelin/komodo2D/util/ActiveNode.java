/*
 * Wraps an object with its full-set, active-set and inactive-set positions; a new node starts
 * inactive at its own index.
 */
package com.sytelin.komodo2D.util;

public class ActiveNode {
	public Object object;
	public int index_full_set;
	public int index_active_set;
	public int index_inactive_set;
	
	public ActiveNode(Object object, int elementIndex) {
		this.object = object;
		this.index_full_set = elementIndex;
		this.index_active_set = 0;
		this.index_inactive_set = elementIndex;
	}		
}
