/*
 * GLSurfaceView renderer that drives the engine on the GL thread. onSurfaceCreated sets
 * fixed-function GL state and loads textures, and onSurfaceChanged stores the screen size and sets
 * a pixel-space projection. onDrawFrame clears the screen, advances the frame clock and dispatches
 * on GameEngine.currentMode.
 */
package com.sytelin.komodo2D;

import android.content.Context;
import android.opengl.GLES10;
import android.opengl.GLSurfaceView;

import com.sytelin.game.MainActivity;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class KomodoRenderer implements GLSurfaceView.Renderer {
	/**
	 * Starts as the textured mode's primitive; enable sets another.
	 */
	public static int RENDER_MODE = GLES10.GL_TRIANGLE_FAN;
	public boolean hideLoadScreen = true;
	
	public KomodoRenderer(Context context){
		TextureManager.context = context;
    }
	
    public void onDrawFrame(GL10 gl) {
    	// hideLoadScreen is set again in onSurfaceCreated, so the loading screen is hidden on the
    	// first frame after each new surface.
    	if(hideLoadScreen){
    		MainActivity.hideLoadingScreen();
    		hideLoadScreen = false;
    	}
    	// Keeps the last frame's timestamp, so a frame delta is time minus timePreviousFrame, e.g.
    	// 1016 - 1000 = 16 ms.
    	GameEngine.timePreviousFrame = GameEngine.time; 
		
    	//set timer
		GameEngine.time = System.currentTimeMillis();
		//clear buffers	
        gl.glClear(GLES10.GL_COLOR_BUFFER_BIT | GLES10.GL_DEPTH_BUFFER_BIT);
    	
        // MODE_INIT_GS calls init, which switches to MODE_RUN, so one frame initializes and every
        // other mode runs the current state.
        switch(GameEngine.currentMode){
    	case GameEngine.MODE_INIT_GS:	
    		GameEngine.init(); 
    		break;    	    	    
    	case GameEngine.MODE_RUN:
    		GameEngine.run(); 
    		break;
    	default:
    		GameEngine.run(); 
    		break;
    	}    	
    }

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		GLES10.glClearColor(0, 0, 0, 0);
    	GLES10.glClearDepthf(1.0f);
    	
    	GLES10.glShadeModel(GLES10.GL_SMOOTH);
        gl.glHint(GLES10.GL_PERSPECTIVE_CORRECTION_HINT, GLES10.GL_FASTEST);
        gl.glDisable(GLES10.GL_DEPTH_TEST);
        gl.glDisable(GLES10.GL_DITHER);
        gl.glDisable(GLES10.GL_LIGHTING);
        // Discard fully transparent fragments
        GLES10.glEnable(GLES10.GL_ALPHA_TEST);
        GLES10.glAlphaFunc(GLES10.GL_GREATER, 0f);
        
        // With counterclockwise front faces in this y-up projection, geometry wound clockwise on
        // screen is culled.
        GLES10.glEnable(GLES10.GL_CULL_FACE);
        GLES10.glCullFace(GLES10.GL_BACK);
        GLES10.glFrontFace(GLES10.GL_CCW);
		
		// onSurfaceCreated also runs after the EGL context is lost, so loading here restores
		// textures that belonged to the old context.
		TextureManager.addImages();
		hideLoadScreen = true;
	}
	
	

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		GameEngine.WIDTH = width;
    	GameEngine.HEIGHT = height;
    	GameEngine.XCENTER = width/2;
    	GameEngine.YCENTER = height/2;
   	    
		GLES10.glViewport(0, 0, width, height);
        GLES10.glMatrixMode(GLES10.GL_PROJECTION);
        GLES10.glLoadIdentity();
        // One unit per pixel, with the origin at the bottom-left and y up; e.g. an 800x480 surface
        // gives XCENTER 400 and YCENTER 240.
        GLES10.glOrthof(0, width, 0, height, -100, 100); 

        GLES10.glMatrixMode(GLES10.GL_MODELVIEW);	
	}
	
	/**
	 * Any other type value leaves RENDER_MODE unchanged.
	 */
	public static void enable(int type){
		 switch(type){
		    	case K.R_WIRE:
		    		RENDER_MODE = GLES10.GL_LINE_STRIP;
		    	break;
		    	case K.R_TEXTURED:
		    		RENDER_MODE = GLES10.GL_TRIANGLE_FAN;
		    	break;
		    	case K.R_POINTS:	    		
		    		RENDER_MODE = GLES10.GL_POINTS;
		    	break;
		    }
	}
	
	
}
