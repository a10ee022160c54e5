/*
 * Shows the startup logo scene for three seconds, then switches to the main state. Init builds a
 * full-height background in one wrapper and, in a second wrapper centred on screen, an arm sprite
 * plus a title that starts tiny and gets a scale effect. It also starts the logo sound and hides
 * the loading screen that MainActivity.onCreate shows. Each run updates both wrappers and polls
 * the timer.
 */
package com.sytelin.game;

import com.sytelin.komodo2D.GameEngine;
import com.sytelin.komodo2D.GameState;
import com.sytelin.komodo2D.K;
import com.sytelin.komodo2D.graphics.primitives.Sprite;
import com.sytelin.komodo2D.graphics.primitives.Wrapper;
import com.sytelin.komodo2D.util.Timer;

/**
 * GAME STATE: Default Logo.
 *
 */
public class GS_Logo extends GameState{
	public Wrapper wr_background;
	public Wrapper wr_scene;
	public Sprite sp_background;
	public Sprite sp_logo;
	public Sprite sp_title;
	public Timer t_finish;
	public float scalefactor;
	
	@Override
	public void init() {
		// The background art is 288 units tall, so on a 720-pixel-high screen scalefactor is 2.5
		// and the 512x288 background is drawn 1280x720.
		scalefactor = (GameEngine.HEIGHT/288f);
		wr_scene = new Wrapper();
		wr_scene.move(GameEngine.WIDTH/2, GameEngine.HEIGHT/2);
		
		wr_background = new Wrapper();
		wr_background.move(GameEngine.WIDTH/2, GameEngine.HEIGHT/2);
		sp_background = new Sprite(0, 0, 512, 288, MainActivity.TEX_GS_LOGO, MainActivity.gs_init.fa_gs_logo, 0, 0, false);
		wr_background.addDrawableEntity(sp_background);
		sp_background.setAlign(K.D_CENTER, K.D_CENTER);
		wr_background.scale(scalefactor);
		
		// Frame 18 of the brazos frames; the logo art is taken from another texture than the
		// title.
		sp_logo = new Sprite (0, 0, 146.75f, 141.25f, MainActivity.TEX_BRAZOS, MainActivity.gs_init.fa_brazos, 18, 0, false);
		sp_title = new Sprite (0, 0, 369.5f, 53, MainActivity.TEX_GS_LOGO, MainActivity.gs_init.fa_gs_logo, 8, 0, false);
		wr_scene.addDrawableEntity(sp_logo);
		wr_scene.addDrawableEntity(sp_title);
		sp_logo.scale(scalefactor);
		// The title starts at a twentieth of its final size; the FX_SCALE effect below gets
		// scalefactor as its parameter and a duration of 800 ms.
		sp_title.scale(scalefactor/20f);
		sp_logo.setAlign(K.D_CENTER, K.D_CENTER);
		sp_title.setAlign(K.D_CENTER, K.D_CENTER);
		sp_title.effect(K.FX_SCALE, 800L, new float[]{scalefactor});
		// The 3000 ms timer is created last in init, so the logo stays up for three seconds from
		// the end of setup.
		t_finish = new Timer(3000L);
		
		MainActivity.SOUND_LOGO.start();
		MainActivity.hideLoadingScreen();
	}

	@Override
	public void reset() {}

	@Override
	public void run() {
		wr_background.update();
		wr_scene.update();
		if (t_finish.now()){
			GameEngine.changeGameState(MainActivity.GS_MAIN);
		}
	}

	@Override
	public void inTransition() {}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

}
