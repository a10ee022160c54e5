/*
 * Turns each texture's frame table from Resources into a FrameArray bound to that texture's slot,
 * registers the egg animation, and on its first run hands control to the logo state. Other states
 * read these public fields through MainActivity.gs_init, as GS_Logo does with fa_gs_logo and
 * fa_brazos, so init has to finish before they build their sprites. Nothing is released or
 * rebuilt, since reset, pause, resume and inTransition are empty.
 */
package com.sytelin.game;

import com.sytelin.komodo2D.FrameArray;
import com.sytelin.komodo2D.GameEngine;
import com.sytelin.komodo2D.GameState;
import com.sytelin.komodo2D.anim.Animation;
import com.sytelin.komodo2D.anim.AnimationPool;

/**
 * GAME STATE: Carga de los ficheros mapeados como Frame Arrays.
 *
 */
public class GS_Init extends GameState{
	public FrameArray fa_bg00;
	public FrameArray fa_bg01;
	public FrameArray fa_bg_record;
	public FrameArray fa_bigote_boca;
	public FrameArray fa_brazos;
	public FrameArray fa_cuerpo_cara;
	public FrameArray fa_egg;
	public FrameArray fa_gs_logo;
	public FrameArray fa_ojos;
	public FrameArray fa_peluca;
	public FrameArray fa_sp_main;
	public FrameArray fa_sprites00;
	public FrameArray fa_sprites01;
	public FrameArray fa_sprites02;
	public FrameArray fa_sprites03;
	public FrameArray fa_sprites04;
	public FrameArray fa_sprites05;
	public FrameArray fa_sprites06;

	@Override
	public void init() {
		// The TEX_ values count up in the same order as the addImage calls in
		// MainActivity.onCreate, so each frame table must stay paired with the constant of the
		// image it was cut from.
		fa_bg00 = new FrameArray(Resources.frames_bg00, MainActivity.TEX_BG00);
		fa_bg01 = new FrameArray(Resources.frames_bg01, MainActivity.TEX_BG01);
		fa_bg_record = new FrameArray(Resources.frames_bg_record, MainActivity.TEX_BG_RECORD);
		fa_sprites00 = new FrameArray(Resources.frames_sprites00, MainActivity.TEX_SPRITES00);
		fa_sprites01 = new FrameArray(Resources.frames_sprites01, MainActivity.TEX_SPRITES01);
		fa_sprites02 = new FrameArray(Resources.frames_sprites02, MainActivity.TEX_SPRITES02);
		fa_sprites03 = new FrameArray(Resources.frames_sprites03, MainActivity.TEX_SPRITES03);
		fa_sprites04 = new FrameArray(Resources.frames_sprites04, MainActivity.TEX_SPRITES04);
		fa_sprites05 = new FrameArray(Resources.frames_sprites05, MainActivity.TEX_SPRITES05);
		fa_sprites06 = new FrameArray(Resources.frames_sprites06, MainActivity.TEX_SPRITES06);
		fa_sp_main = new FrameArray(Resources.frames_sprites_main, MainActivity.TEX_SP_MAIN);
		fa_egg = new FrameArray(Resources.frames_egg, MainActivity.TEX_EGG);
		fa_bigote_boca = new FrameArray(Resources.frames_bigote_boca, MainActivity.TEX_BIGOTE_BOCA);
		fa_brazos = new FrameArray(Resources.frames_brazos, MainActivity.TEX_BRAZOS);
		fa_cuerpo_cara = new FrameArray(Resources.frames_cuerpo_cara, MainActivity.TEX_CUERPO_CARA);
		fa_ojos = new FrameArray(Resources.frames_ojos, MainActivity.TEX_OJOS);
		fa_peluca = new FrameArray(Resources.frames_peluca, MainActivity.TEX_PELUCA);
		fa_gs_logo = new FrameArray(Resources.frames_gs_logo, MainActivity.TEX_GS_LOGO);
		// The value addAnimation returns is kept in A.EGG, so other code can name the egg
		// animation without holding fa_egg.
		A.EGG = AnimationPool.addAnimation(new Animation(fa_egg, 0, 14, false));
	}

	@Override
	public void reset() {}

	@Override
	public void run() {
		// All loading is done in init, so run only switches on the first tick; GS_LOGO is 1,
		// matching gs_logo being the second state added in MainActivity.onCreate.
		GameEngine.changeGameState(MainActivity.GS_LOGO);
	}

	@Override
	public void inTransition() {}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

}
