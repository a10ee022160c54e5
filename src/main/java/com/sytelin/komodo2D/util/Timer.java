/*
 * A one-shot millisecond timer on the system clock: now returns true once after the delay has
 * passed, then false until reset or play.
 */
package com.sytelin.komodo2D.util;

/**
 * el objeto timer trabajará usando mediciones de tiempo osea en milisegundos.
 */
public class Timer {

	public long initialTime;
	public long delay; // delay en mSegundos
	public boolean stop;
	
	public Timer(long time_in_mseconds) {
		initialTime = System.currentTimeMillis();
		delay = time_in_mseconds;
	}
	
	public boolean now() {
		// stop starts false by default, so a new timer is already counting from construction.
		if ((!stop) && (System.currentTimeMillis() - initialTime >= delay) ){
			stop = true;
			return true;
		}else {
			return false;	
		}
	}
	
	public void reset() {
		initialTime = System.currentTimeMillis();
		this.stop = false;
	}
	
	public void reset(long time_in_mseconds){
		delay = time_in_mseconds;
		reset();
	}
	
	public void play() {
		stop = false;
	}
	
	public void stop() {
		stop = true;
	}
	
}
