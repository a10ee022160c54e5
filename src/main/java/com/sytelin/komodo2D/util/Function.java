/*
 * An empty command whose run does nothing unless a subclass overrides it.
 */
package com.sytelin.komodo2D.util;

/*
 * Patron comando
 */
public class Function {
	
	public void run() {
		
	}

}
