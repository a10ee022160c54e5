/*
 * Steps through one row of a FrameArray's frames at a set rate, looping or stopping at the last
 * frame. It is called on each tick and advances at most one frame once at least 1000/fps
 * milliseconds of GameEngine.time have passed. Pausing stops the advance without resetting the
 * frame.
 */
package com.sytelin.komodo2D.anim;

import com.sytelin.komodo2D.FrameArray;
import com.sytelin.komodo2D.GameEngine;

public class Animation {

	public boolean loop;
	public boolean inAnimation;
	public FrameArray frameArray;
	public int indexArray;
	public int currentFrame;
	
	public int fps;
	public long timePreviousFrame;
	public long minTimePreviousFrame;
	
	/**
	 * Pausa o resume la Animación
	 */
	public boolean pause = false;
	
	public Animation(FrameArray frameArray, int indexArray)
	{
		this(frameArray, indexArray, 18, true);
	}
	
	public Animation(FrameArray frameArray, int indexArray, int fps)
	{
		this(frameArray, indexArray, fps, true);
	}
	
	public Animation(FrameArray frameArray, int indexArray, int fps, boolean loop)
	{
		this.loop = loop;
		this.inAnimation = true;
		this.frameArray = frameArray;
		this.indexArray = indexArray;
		this.currentFrame = 0;
		//Frames Por Segundo
		this.fps = fps;
		this.timePreviousFrame = -1;
		// This is integer division, so the default 18 fps gives 55 ms per frame; fps must be
		// nonzero.
		minTimePreviousFrame = 1000 / this.fps;
	}
	
	public void update()
	{
		//Grab in new time...
		if(this.timePreviousFrame == -1)		
			this.timePreviousFrame = System.currentTimeMillis();
		
		if(!pause)
		 if(inAnimation)
		  if((GameEngine.time - timePreviousFrame) >= minTimePreviousFrame)
		   {		   
    		timePreviousFrame = GameEngine.time;
    
    		//... y su frame current
    		if(currentFrame == (this.frameArray.frameBuffer[indexArray].length - 1))
    		{
    			if(loop)
    				currentFrame = 0;
    			else
    				this.inAnimation = false;
    		}
    		else
    		{
    			currentFrame++;
    		}
		   }
		
	}// Fin Update()
	
	/**
	 * Reanuda la Animación
	 */
	public void play()
	{
		pause = false;
	}
	
	/**
	 * Pausa la Animación
	 */
	public void pause()
	{
		pause = true;
	}
	
	/**
	 * Establece Frames por Segundos
	 * @param fps
	 */
	public void setFPS(int fps)
	{
		this.fps = fps;
		minTimePreviousFrame = 1000 / this.fps;
	}
	
}
