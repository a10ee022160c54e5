package com.sytelin.komodo2D.util;

import com.sytelin.komodo2D.EntityManager;
import com.sytelin.komodo2D.GameEngine;

/*
 * NextInstant, is a especial timer class
 * This class return true after ramdom times in a range fixed
 *  
 */
public class NextInstant {

	public long tmin; // tiempo mínimo para el retardo
	public long tmax; // tiempo máximo para el retardo
	
	public long pauseTime; // time when the pause function was called
	public long currentTime; // time when is called the now() function
	public long lastNow; // last time when the now() function is returned true
	public long delayMax;
	public long nextInstant; // cantidad de tiempo para el siguiente disparo de now()	
	public boolean enable;
	
	public NextInstant(long gap_minimo, long gap_maximo) {
		tmin = gap_minimo;
		tmax = gap_maximo;
		delayMax = (tmax-tmin);
		// Picks a delay between tmin and tmax inclusive, for example tmin 500 and tmax 1500 gives
		// 500 to 1500 ms.
		nextInstant = tmin + Math.round( (float) (Math.random()*delayMax) );
		currentTime = System.currentTimeMillis();
		lastNow = currentTime;
		enable = true;
		// Each new instance registers itself with the EntityManager.
		EntityManager.addNextInstant(this);
	}
	
	public boolean now() {
		if( enable ) {
		// Uses the engine clock, while the constructor and reset use the wall clock for lastNow.
		currentTime = GameEngine.time;
			if(currentTime-lastNow >= nextInstant) {
				lastNow = currentTime;
				nextInstant = tmin + Math.round( (float) (Math.random()*delayMax) );
				return true;
			}
		}
		return false;
	}
	
	public void pause(){
		pauseTime = GameEngine.time;
	}
	
	public void resume() {
		// Shifts lastNow forward by the length of the pause, so paused time does not count toward
		// the next firing.
		lastNow = (lastNow + GameEngine.time) - pauseTime;
	}
	
	public void reset(long newGapMin, long newGapMax) {
		tmin = newGapMin;
		tmax = newGapMax;
		delayMax = (tmax-tmin);
		nextInstant = tmin + Math.round( (float) (Math.random()*delayMax) );
		currentTime = System.currentTimeMillis();
		lastNow = currentTime;
	}
	
	public void enable(){
		enable = true;
	}
	
	public void disable() {
		enable = false;
	}
	
	public boolean isEnabled(){
		return enable;
	}
	
}
