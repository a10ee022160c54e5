/*
 * Runs one round of a catch game: a player-steered dragon catches entities falling from the top of
 * the screen, gaining score, losing lives, or picking up timed effects that steer the falling
 * entities toward the dragon or resize the dragon. init builds every scene object once, and reset
 * prepares a new round and restarts the countdown. run is called each frame and dispatches on
 * state: 0 countdown, 1 play, 2 pause, 3 game over. The countdown's last callback moves to play
 * and turns on touch. The pause button, resume button and the third life loss move between the
 * other states. The falling entities are a fixed pool in wr_sushi that st_gameplay enables at the
 * top and disables on a catch or on reaching the floor.
 */
package com.sytelin.game;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.sytelin.komodo2D.EntityManager;
import com.sytelin.komodo2D.FrameArray;
import com.sytelin.komodo2D.GameEngine;
import com.sytelin.komodo2D.GameState;
import com.sytelin.komodo2D.K;
import com.sytelin.komodo2D.Komodo2DActivity;
import com.sytelin.komodo2D.TextureManager;
import com.sytelin.komodo2D.graphics.primitives.ColorLayer;
import com.sytelin.komodo2D.graphics.primitives.Sprite;
import com.sytelin.komodo2D.graphics.primitives.Wrapper;
import com.sytelin.komodo2D.graphics.primitives.WrapperActiveSet;
import com.sytelin.komodo2D.physics.PhysicEntity;
import com.sytelin.komodo2D.util.ActiveSet;
import com.sytelin.komodo2D.util.Function;
import com.sytelin.komodo2D.util.NextInstant;

public class GS_Play extends GameState {

	// Wrappers
	public Wrapper wr_scene;
	public Wrapper wr_score;
	public Wrapper wr_background;
	public Wrapper wr_left_control;
	public Wrapper wr_right_control;
	public Wrapper wr_dragon_flotando;
	public Wrapper wr_c_dragon;
	/**
	 * Box the same unscaled size as dragon_sp that follows it each play frame; only its child
	 * dragon_collider_head is tested against falling entities.
	 */
	public Wrapper dragon_collider;
	public Wrapper dragon_collider_head;
	/**
	 * Pool built in initSushi from all 24 array_sushi entries; its set tracks which entries are
	 * active (n_active, active_set_index into full_set) and which are free (n_inactive).
	 */
	public WrapperActiveSet wr_sushi;
	/**
	 * Holds aura_golpe as element 0 and dragon_flotando as element 1, both enabled for good; they
	 * are shown or hidden only through alpha and z, and the whole set is moved onto dragon_sp
	 * every play frame.
	 */
	public WrapperActiveSet wr_dragon;
	public Wrapper wr_digit_1, wr_digit_2, wr_digit_3, wr_digit_4;
	public Wrapper wr_life_0, wr_life_1, wr_life_2;
	public Wrapper wr_life_panel;
	public Wrapper wr_pause_buttons;
	public Wrapper wr_pause_sushi, wr_pause_sp_sushi;
	public Wrapper wr_scene_pause;
	public Wrapper wr_scene_countdown;
	public Wrapper wr_countdown;

	// Sprites
	public Sprite bt_pause;
	public Sprite bt_resume;
	public Sprite bt_exit;
	public Sprite sp_background;
	public Sprite sp_digit_1, sp_digit_2, sp_digit_3, sp_digit_4;
	public Sprite life_0, life_1, life_2;
	public Sprite sp_s_base;
	public Sprite sp_s_brazo_izq, sp_s_brazo_der;
	public Sprite sp_s_piernas;
	public Sprite sp_s_ojos;
	public Sprite sp_digit_countdown;

	public PhysicEntity sushi_00, sushi_01, sushi_02;
	public PhysicEntity sushi_03, sushi_04, sushi_05;
	public PhysicEntity sushi_06, sushi_07, sushi_08;
	public PhysicEntity sushi_09, sushi_10, sushi_11;
	public PhysicEntity item_iman, item_zoom_in, item_zoom_out;
	public PhysicEntity sushi_12, sushi_13, sushi_14;
	public PhysicEntity sushi_15, sushi_16, sushi_17,
			sushi_18, sushi_19, sushi_20;
	public PhysicEntity sushi_aux;
	/**
	 * Spawn timer: st_gameplay enables one pooled entity each time now() fires, and the score
	 * thresholds retune its tmin and tmax.
	 */
	public NextInstant nextInstant;
	/**
	 * Each effect timer stays disabled until its item is caught; a catch enables it and calls
	 * reset(5000, 10000), and st_gameplay disables it again once now() fires.
	 */
	public NextInstant t_iman;
	public NextInstant t_zoom_in, t_zoom_out;

	public ActiveSet<PhysicEntity> set_sushi;
	/**
	 * These fields have no initializers of their own and are still null when this array is built,
	 * so it starts as 24 nulls and initSushi fills every slot. Slots 0 to 11 become type 0, slots
	 * 12, 13 and 14 become types 2, 3 and 4, and slots 15 to 23 become type 1.
	 */
	public PhysicEntity[] array_sushi = {sushi_00, sushi_01, sushi_02,
			sushi_03, sushi_04, sushi_05,
			sushi_06, sushi_07, sushi_08,
			sushi_09, sushi_10, sushi_11, 
			item_iman, item_zoom_in, item_zoom_out,
			sushi_12, sushi_13, sushi_14, 
			sushi_15, sushi_16, sushi_17, 
			sushi_18, sushi_19, sushi_20};

	public PhysicEntity dragon_sp;
	public Sprite dragon_flotando;
	public Sprite foco;
	public Sprite aura_golpe;
	public Sprite sp_foco;
	public ColorLayer blackLayer;
	public ColorLayer head;

	public FrameArray dragon_fa, fa_sprites02;

	/**
	 * 0 countdown, 1 play, 2 pause, 3 game over, as dispatched by run.
	 */
	public int state;
	public int score;
	public int life;
	public float random;
	/**
	 * initGround first sets this to the scaled tile height, then initDragon halves it; the halved
	 * value is the y at or below which an uncaught entity is removed.
	 */
	float groundHeight;
	public float dragon_velocity;
	public float sushi_velocity = 0.21f;

	/**
	 * Unscaled tile height; callers multiply by scalefactor and by 0.65 to get how far the dragon
	 * sits above the screen bottom.
	 */
	float tileGround_height; 

	/**
	 * -1 means not moving, otherwise DIRECTION_LEFT or DIRECTION_RIGHT; set by the touch zones and
	 * cleared to -1 when the dragon hits a side limit.
	 */
	public int dragon_direction = -1;
	public int DIRECTION_LEFT = 0;
	public int DIRECTION_RIGHT = 1;
	/**
	 * Margin from each screen edge where the dragon is stopped, set in initDragon to halfHeight
	 * times scalefactor.
	 */
	public float dragon_limit;
	/**
	 * Screen height over the 288-unit design height; every sprite size and offset in this state is
	 * multiplied by it.
	 */
	public float scalefactor;

	public Sprite[] digits = {sp_digit_1, sp_digit_2, sp_digit_3, sp_digit_4};

	public Vibrator vibrator;

	
	
	/**
	 * Order matters: initBasics sets scalefactor and creates wr_scene, which every later step
	 * uses. initGround must run before initDragon, which reads groundHeight and tileGround_height.
	 * initPauseButtons creates wr_scene_pause before initPauseSushiCharacter adds to it.
	 * initCountDown already starts the countdown animation.
	 */
	@Override
	public void init() {

		try {
			// If the service lookup throws, vibrator is left null.
			vibrator = (Vibrator) TextureManager.context.getSystemService(Context.VIBRATOR_SERVICE);
		} catch (Exception e) {
			vibrator = null;
		}

		initBasics();
		initBackground();
		initGround();
		initSushi();
		initDragon();
		initControls();
		initPauseButton();
		initScorePanel();
		initLifePanel();
		initPauseBackground();
		initPauseButtons();
		initPauseSushiCharacter();
		initCountDown();
		disableTouchDetection();

	}

	/**
	 * Prepares a new round on objects already built by init. It rewinds the pool, score, lives and
	 * dragon pose and restarts the countdown, whose final callback sets state to 1.
	 */
	@Override
	public void reset() {

		state = 0;

		// The first round after init starts with init's 500 to 1000 spawn range; later rounds
		// restart with this narrower range until the first catch applies the score-1 tuning.
		nextInstant = new NextInstant(200, 650);
		t_iman = new NextInstant(5000, 10000);
		t_iman.disable();
		t_zoom_in = new NextInstant(5000, 10000);
		t_zoom_in.disable();
		t_zoom_out = new NextInstant(5000, 10000);
		t_zoom_out.disable();

		// Returns every pooled entity to the inactive side, so entities left falling at game over
		// do not carry into the new round.
		wr_sushi.set.reset();

		score = 0;
		life = 3;
		life_0.alpha = 1;
		life_1.alpha = 1;
		life_2.alpha = 1;
		changeScore(score);

		sushi_velocity = 0.21f;

		dragon_sp.pause = false;
		// Resets any scale left by a zoom item that was active when the round ended.
		dragon_sp.scale(scalefactor);
		dragon_sp.alpha = 1;
		dragon_sp.z = 0;
		dragon_sp.changeAnimation(3);
		dragon_sp.fps = 10;
		dragon_sp.setAlign(K.D_CENTER, K.D_BOTTOM);
		// Lifts the bottom-aligned dragon above the screen bottom by 0.65 scaled tile heights, the
		// same lift the zoom effects add back. For example, with scalefactor 2.5 and a 34-unit
		// tile it is 2.5 * 34 * 0.65 = 55.25.
		dragon_sp.position.y += scalefactor * tileGround_height * 0.65f;

		dragon_flotando.setAlign(K.D_CENTER, K.D_BOTTOM);
		dragon_flotando.alpha = 0;
		dragon_flotando.z = -120;

		foco.alpha = 0;
		foco.z = -120;

		// The countdown callbacks later set state 1 and enable touch, so the round cannot be
		// played before they finish.
		fxCountdown();
	
	
		// Touch zones and the pause button stay off until fxCountdown's last callback calls
		// enableTouchDetection.
		disableTouchDetection();

	}

	@Override
	public void run() {

		switch (state) {

		case 0:
			st_gamecountdown();
			break;
		case 1:
			st_gameplay();
			break;
		case 2:
			st_gamepause();
			break;
		case 3:
			st_gameover();
			break;

		}
	}

	/**
	 * Only refreshes the scene so the countdown digit plays over it; nothing moves or spawns,
	 * since st_gameplay is not run.
	 */
	public void st_gamecountdown(){



		wr_background.update();
		wr_scene.update();
		wr_scene.update();
		blackLayer.update();
		wr_scene_countdown.update();
	}

	/**
	 * One play frame: clamp the dragon, sync its followers, maybe spawn, expire item timers, then
	 * test and remove active entities before updating the wrappers.
	 */
	public void st_gameplay(){

		// MOVEMENT_CONTROL

		if (dragon_direction == DIRECTION_LEFT && dragon_sp.position.x < dragon_limit) {
			dragon_sp.stopMotion();
			dragon_direction = -1;
		} else if (dragon_direction == DIRECTION_RIGHT && dragon_sp.position.x > GameEngine.WIDTH - dragon_limit) {
			dragon_sp.stopMotion();
			dragon_direction = -1;
		} else if (dragon_direction == -1) {
			dragon_sp.stopMotion();

		}

		// The aura, the floating sprite and the collider carry no motion of their own, so they are
		// copied from dragon_sp every frame, scale included, which makes them follow zoom effects.
		wr_dragon.move(dragon_sp.position.x, dragon_sp.position.y);
		wr_dragon.scale(dragon_sp.scale);

		foco.position.x = dragon_sp.position.x;


		dragon_collider.scale(dragon_sp.scale);
		dragon_collider.move(dragon_sp.position.x, dragon_sp.position.y);

		// GENERAR Y MOVER SUSHI
		if (nextInstant.now() && wr_sushi.set.n_inactive > 0) {

			// Safe only because the guard above requires n_inactive > 0; the entity starts at a
			// random x that keeps its scaled width on screen and just above the top edge.
			sushi_aux = (PhysicEntity) wr_sushi.enableOne();
			sushi_aux.move((float) (Math.random()*(GameEngine.WIDTH - sushi_aux.width * scalefactor)), GameEngine.HEIGHT + sushi_aux.height * scalefactor);

			// iman
			if (t_iman.isEnabled()) {

				// While the magnet timer runs, every new entity heads for the dragon's current x
				// rather than falling straight.
				sushi_aux.mruTo(dragon_sp.position.x, 0, sushi_velocity * scalefactor);

			} else {// generar normalmente

				// random is in [0, 10) and decides whether a spawned entity falls diagonally once
				// the score passes 10.
				random = ((float) Math.random() * 10);

				// The chance of a random target x grows with the score by integer division. At
				// score 15 it needs random > 10 - 1 = 9 (about 10%). At score 30 it needs random >
				// 7 (about 30%). Above 60 it needs random > 6 (about 40%). At exactly 60 neither
				// test holds and the fall is straight.
				if (score > 10)

					if (score > 60 && random > 6 || score < 60 && random > 10 - score/10)
						sushi_aux.mruTo((float) (Math.random()*(GameEngine.WIDTH - sushi_aux.width * scalefactor)), 0, sushi_velocity * scalefactor);
					else sushi_aux.mruTo(sushi_aux.position.x, 0, sushi_velocity * scalefactor);
				else  sushi_aux.mruTo(sushi_aux.position.x, 0, sushi_velocity * scalefactor);
			}


		}

		// ITEMS
		// fin del iman
		if (t_iman.isEnabled() && t_iman.now()) t_iman.disable();
		// fin del item agrandame: vuelve al tamano normal
		if (t_zoom_in.isEnabled() && t_zoom_in.now()) {
			// The zoom-in period is over: scale and height are animated back to the normal scale
			// and the normal bottom offset, half height times scalefactor plus the ground lift.
			t_zoom_in.disable();
			dragon_sp.effect(K.FX_SCALE, 1000, new float[] {scalefactor});
			dragon_sp.effect(K.FX_TRANSLATE_Y, 1000, new float []{scalefactor * dragon_sp.halfHeight + scalefactor * tileGround_height * 0.65f});

		}
		// fin del item achicame: vuelve al tamano normal
		if (t_zoom_out.isEnabled() && t_zoom_out.now()) {
			// Same return to normal size as the zoom-in expiry, for the shrink item.
			t_zoom_out.disable();

			dragon_sp.effect(K.FX_SCALE, 1000, new float[] {	scalefactor});
			dragon_sp.effect(K.FX_TRANSLATE_Y, 1000, new float []{scalefactor *  dragon_sp.halfHeight + scalefactor * tileGround_height * 0.65f});

		}


		// UPDATE ACTIVE SET
		for (int i = 0; i < wr_sushi.set.n_active; i++) {

			// rotate sushi object
			wr_sushi.set.full_set[wr_sushi.set.active_set_index[i]].angle += 2.0f;


			// objeto a la altura del dragon
			if (wr_sushi.set.full_set[wr_sushi.set.active_set_index[i]].position.y <= dragon_sp.position.y + dragon_sp.halfHeight * scalefactor) {

				// Only entities already down at or below the dragon's top line, halfHeight times
				// scalefactor above its position, are tested, and only against the head box. The
				// head box sits on whichever side the dragon last moved toward.
				if (dragon_collider_head.isCollision(wr_sushi.set.full_set[wr_sushi.set.active_set_index[i]])) {

					// type comes from initSushi: 0 adds a point, 1 costs a life, 2 starts the
					// magnet, 3 enlarges and 4 shrinks the dragon.
					switch(wr_sushi.set.full_set[wr_sushi.set.active_set_index[i]].type) {
					case 0:
						score++;						
						break;
					case 1:							
						life--;

						// vibrator
						vibrator.vibrate(100);

						// Lives fall from 3. The icons fade in the order life_0, then life_2, and
						// life_1 is cleared at once on the last loss. The first two losses also
						// flash aura_golpe, and f_aura_golpe hides it again when the fade ends.
						switch(life) {
						case 2: 
							aura_golpe.alpha = 1;
							aura_golpe.z = 0;
							aura_golpe.effect(K.FX_ALPHA, 250, K.ALPHA_1, f_aura_golpe);
							life_0.effect(K.FX_ALPHA, 350, K.ALPHA_0);

							break;
						case 1: 

							aura_golpe.alpha = 1;
							aura_golpe.z = 0;
							aura_golpe.effect(K.FX_ALPHA, 250, K.ALPHA_1, f_aura_golpe);

							life_2.effect(K.FX_ALPHA, 350, K.ALPHA_0);

							break;
						case 0: 
							// Game over: play stops taking input, nothing is caught, and spawning
							// is delayed by 5000 on the spawn timer while the end animation runs.
							state = 3;

							//desactiva control tactil durante el gameover
							disableTouchDetection();

							dragon_sp.stopMotion();
							nextInstant.nextInstant += 5000;

							for (int j = 0; j < wr_sushi.set.n_active; j++) 
								((PhysicEntity) wr_sushi.set.full_set[wr_sushi.set.active_set_index[j]]).stopMotion();

							// sound & fx

							MainActivity.SOUND_GAMEPLAY.stop();
							// After stop() the MediaPlayer has to be prepared again before it can
							// play. This listener restarts the track from the start once that
							// preparation ends, which fxCountdown starts with prepareAsync in the
							// next round.
							MainActivity.SOUND_GAMEPLAY.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

								@Override
								public void onPrepared(MediaPlayer arg0) {
									MainActivity.SOUND_GAMEPLAY.seekTo(0);
									MainActivity.SOUND_GAMEPLAY.start();
								}


							});
							MainActivity.SOUND_OHH.start();


							life_1.alpha = 0;

							// The playable dragon is hidden and the floating sprite and spotlight
							// take its place; alpha 0 with z -120 is how this state hides sprites
							// throughout.
							dragon_sp.alpha = 0;
							dragon_sp.z = -120;

							dragon_flotando.alpha = 1;
							dragon_flotando.z = 0;
							foco.alpha = 1;
							foco.z = 0;

							// The floating dragon rises until it is fully above the top edge, and
							// only when this 3000 effect completes does the game switch to the
							// record state.
							dragon_flotando.effect(K.FX_TRANSLATE, 3000, new float[] {dragon_flotando.position.x, GameEngine.HEIGHT + scalefactor * dragon_flotando.height}, 
									new Function() {

								public void run() {							
									GameEngine.changeGameState(MainActivity.GS_RECORD);
								}
							});
							break;
						}


						break;
					case 2:
						// Catching another magnet while one runs restarts its timer, so the effect
						// is extended rather than stacked.
						t_iman.enable();
						t_iman.reset(5000, 10000);

						break;
					case 3:
						// A second enlarge item is ignored while one is active. An active shrink
						// is cancelled first, so only one size effect runs at a time. The target y
						// doubles the half-height term so the bigger dragon's bottom stays on the
						// ground line.
						if (!t_zoom_in.isEnabled()) {
							if (t_zoom_out.isEnabled()) {
								t_zoom_out.disable();
							}

							dragon_sp.effect(K.FX_TRANSLATE_Y, 1000, new float []{scalefactor * 2f * dragon_sp.halfHeight + scalefactor * tileGround_height * 0.65f});
							dragon_sp.effect(K.FX_SCALE, 1000, new float[] { scalefactor * 2f});


							t_zoom_in.enable();
							t_zoom_in.reset(5000, 10000);
						}
						break;
					case 4:
						// Mirror of the enlarge case at half scale: the y target uses half the
						// half-height term plus the same ground lift.
						if (!t_zoom_out.isEnabled()) {
							if (t_zoom_in.isEnabled()) {
								t_zoom_in.disable();
							}

							dragon_sp.effect(K.FX_SCALE, 1000, new float[] {scalefactor * 0.5f });
							dragon_sp.effect(K.FX_TRANSLATE_Y, 1000, new float []{scalefactor *  0.5f * dragon_sp.halfHeight + scalefactor * tileGround_height * 0.65f});


							t_zoom_out.enable();
							t_zoom_out.reset(5000, 10000);
						}
						break;

					}

					// Removing the entity shrinks n_active, so i is stepped back to recheck slot
					// i, which may now hold a different active entry, instead of skipping it.
					wr_sushi.disableOne(i);
					i--;
					// Runs after every catch, not only after points, so the display always matches
					// score.
					changeScore(score);

					// HARD CONTROL
					switch(score) {

					// Tuning applies only when score equals a threshold right after a catch; since
					// only type 0 raises the score, by one, each threshold is reached once per
					// round and its values hold until the next.
					default: break;
					case 1: 
						sushi_velocity = 0.21f; 
						nextInstant.tmin = 150; nextInstant.tmax = 600; 
						break;
					case 30: 
						sushi_velocity = 0.25f; 
						nextInstant.tmin = 150; nextInstant.tmax = 550; 

						break;
					case 50: 
						sushi_velocity = 0.26f; 
						nextInstant.tmin = 130; nextInstant.tmax = 450; 

						break;
					case 100: 
						sushi_velocity = 0.27f; 
						nextInstant.tmin = 120; nextInstant.tmax = 400; 

						break;

					}

				} else {

					// llega al suelo
					if (wr_sushi.set.full_set[wr_sushi.set.active_set_index[i]].position.y <= groundHeight) {
						// Entities that pass the dragon's line uncaught are returned to the pool
						// once they reach the floor y from initDragon.
						wr_sushi.disableOne(i);
						i--;
					}


				}


			}

		}

		// Overlays are not updated here, so the pause and countdown layers are not shown during
		// play.
		wr_background.update();
		wr_scene.update();
		// actualiza wrapper
		wr_sushi.update();

		wr_dragon_flotando.update();


	}

	/**
	 * Nothing is moved or tested here. Motion is frozen by EntityManager.pause and dragon_sp.pause
	 * in the pause button handler, and the dark layer and pause scene are updated last over the
	 * game.
	 */
	public void st_gamepause(){

		// actualiza wrapper escena
		wr_background.update();
		wr_scene.update();
		wr_sushi.update();
		wr_dragon_flotando.update();
		blackLayer.update();
		wr_scene_pause.update();

	}

	/**
	 * Resets the follower set's scale so the floating dragon rises at normal size even if a zoom
	 * was active; the stopped entities keep spinning in place.
	 */
	public void st_gameover(){

		wr_dragon.scale(scalefactor);

		for (int i = 0; i < wr_sushi.set.n_active; i++) {
			// rotate sushi object
			wr_sushi.set.full_set[wr_sushi.set.active_set_index[i]].angle += 2.0f;

		}

		// actualiza wrapper
		wr_background.update();
		wr_scene.update();
		wr_sushi.update();
		blackLayer.update();
		wr_dragon_flotando.update();
	}

	/**
	 * Pauses every currently active pooled entity one by one, casting from full_set as the other
	 * loops do.
	 */
	public void pauseSushi() {

		for (int i = 0; i < wr_sushi.set.n_active; i++) 
			((PhysicEntity) wr_sushi.set.full_set[wr_sushi.set.active_set_index[i]]).pause();
	}

	public void resumeSushi() {

		for (int i = 0; i < wr_sushi.set.n_active; i++) 
			((PhysicEntity) wr_sushi.set.full_set[wr_sushi.set.active_set_index[i]]).resume();
	}

	/**
	 * Writes the lowest four decimal digits, ones first, into sp_digit_1 to sp_digit_4, where
	 * digit frames start at animation 16. For 1234 the frames are 20, 19, 18 and 17. Digits above
	 * four are dropped, so 12345 shows 2345.
	 */
	public void changeScore(int newScore) {

		for (int i = 0; i < 4; i++) {

			switch(i) {

			case 0: sp_digit_1.currentAnimation = newScore % 10  + 16;break;
			case 1: sp_digit_2.currentAnimation = newScore % 10 + 16; break;
			case 2: sp_digit_3.currentAnimation = newScore % 10 + 16; break;
			case 3: sp_digit_4.currentAnimation = newScore % 10 + 16; break;
			}

			newScore /= 10;

		}

	}

	/**
	 * Enables the same three touch targets the pause button handler turns off.
	 */
	public void enableTouchDetection() {
		bt_pause.enable(K.D_TOUCH_DETECTION);
		wr_left_control.enable(K.D_TOUCH_DETECTION);
		wr_right_control.enable(K.D_TOUCH_DETECTION);
	}

	public void disableTouchDetection() {
		bt_pause.disable(K.D_TOUCH_DETECTION);
		wr_left_control.disable(K.D_TOUCH_DETECTION);
		wr_right_control.disable(K.D_TOUCH_DETECTION);
	}

	/**
	 * Restarts the gameplay track and keeps it looping.
	 */
	@Override
	public void resume() {

		MainActivity.SOUND_GAMEPLAY.start();
		MainActivity.SOUND_GAMEPLAY.setLooping(true);

	}

	@Override
	public void inTransition() {

	}

	/**
	 * Pauses and rewinds the gameplay track; exceptions from the player are only printed so
	 * pausing the state never fails.
	 */
	@Override
	public void pause() {

		try {
			MainActivity.SOUND_GAMEPLAY.pause();
			MainActivity.SOUND_GAMEPLAY.seekTo(0);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Completion callback for the aura fade: it hides aura_golpe again by reaching it through
	 * MainActivity.gs_play rather than this instance.
	 */
	public Function f_aura_golpe = new Function() {


		public void run() {							
			MainActivity.gs_play.aura_golpe.alpha = 0;
			MainActivity.gs_play.aura_golpe.z = -120;
		 }
	};


	/**
	 * Assigns fixed ids to the pause-menu buttons and the two touch zones.
	 */
	public void initIds() {

		bt_exit.id = 21;
		bt_pause.id = 22;
		bt_resume.id = 23;
		wr_right_control.id = 24;
		wr_left_control.id = 25;
	}

	public void initBasics() {

		state = 0;
		score = 0;
		life = 3;
		// Every size here is authored for a 288-unit height; on a 1080-pixel-tall screen
		// scalefactor is 3.75.
		scalefactor = GameEngine.HEIGHT / 288f;

		wr_scene = new Wrapper();
		wr_scene.move(GameEngine.WIDTH/2, GameEngine.HEIGHT/2);

		nextInstant = new NextInstant(500, 1000);
		t_iman = new NextInstant(5000, 10000);
		t_iman.disable();
		t_zoom_in = new NextInstant(5000, 10000);
		t_zoom_in.disable();
		t_zoom_out = new NextInstant(5000, 10000);
		t_zoom_out.disable();

	}

	public void initBackground() {

		wr_background = new Wrapper();
		wr_background.move(GameEngine.WIDTH/2, GameEngine.HEIGHT/2);
		// The 512 by 288 background is scaled by the height ratio, so it fills the screen height;
		// how much of its width shows depends on the screen's aspect.
		sp_background = new Sprite(0, 0, 512, 288, 
				MainActivity.TEX_BG00, MainActivity.gs_init.fa_bg00, 0, 0, true);
		wr_background.addDrawableEntity(sp_background);

		sp_background.setAlign(K.D_CENTER, K.D_CENTER);
		sp_background.scale(scalefactor);
	}

	public void initGround() {


		float groundTileWidth = 63 * scalefactor;
		float sceneWidth = 512 * scalefactor;
		// Both widths carry scalefactor, so the count is 512 / 63 = 8 whole tiles for any screen
		// size. The leftover width then adds a ninth.
		int nTiles = (Double.valueOf(sceneWidth / groundTileWidth)).intValue();

		if (sceneWidth % groundTileWidth > 0) nTiles++;

		Sprite tileGround = null;
		int offsetTileGround = 0;

		for (int i=0; i < nTiles; i++) {

			tileGround = (Sprite) wr_scene.addDrawableEntity(new Sprite(0, 0, 63, 34, 
					MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 15, 0, false));
			tileGround.scale(scalefactor);
			tileGround.setAlign(K.D_LEFT, K.D_BOTTOM);
			// Each tile is left-bottom aligned and then pushed right by the total scaled width of
			// the tiles before it.
			tileGround.position.x += offsetTileGround;
			offsetTileGround += tileGround.width * scalefactor;

		}

		// Stores the scaled tile height here and the unscaled height in tileGround_height;
		// initDragon reads both.
		groundHeight = tileGround.height * scalefactor;
		tileGround_height = tileGround.height;

	}

	public void initSushi() {

		// normal sushi
		array_sushi[0] = new PhysicEntity(0, 0, 26, 28, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 1, 0, false);
		array_sushi[1] = new PhysicEntity(0, 0, 26, 28, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 1, 0, false);
		array_sushi[2] = new PhysicEntity(0, 0, 26, 28, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 1, 0, false);

		array_sushi[3] = new PhysicEntity(0, 0, 38, 25, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 2, 0, false);
		array_sushi[4] = new PhysicEntity(0, 0, 38, 25, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 2, 0, false);
		array_sushi[5] = new PhysicEntity(0, 0, 38, 25, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 2, 0, false);

		array_sushi[6] = new PhysicEntity(0, 0, 43, 23, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 4, 0, false);
		array_sushi[7] = new PhysicEntity(0, 0, 43, 23, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 4, 0, false);
		array_sushi[8] = new PhysicEntity(0, 0, 43, 23, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 4, 0, false);

		array_sushi[9] = new PhysicEntity(0, 0, 34, 33, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 3, 0, false);
		array_sushi[10] = new PhysicEntity(0, 0, 34, 33, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 3, 0, false);
		array_sushi[11] = new PhysicEntity(0, 0, 34, 33, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 3, 0, false);

		// items
		array_sushi[12] = new PhysicEntity(0, 0, 33.75f, 34, 
				MainActivity.TEX_SPRITES01, MainActivity.gs_init.fa_sprites01, 6, 0, true);
		array_sushi[13] = new PhysicEntity(0, 0, 33.75f, 34, 
				MainActivity.TEX_SPRITES01, MainActivity.gs_init.fa_sprites01, 7, 0, true);
		array_sushi[14] = new PhysicEntity(0, 0, 33.75f, 34, 
				MainActivity.TEX_SPRITES01, MainActivity.gs_init.fa_sprites01, 8, 0, true);

		// dead sushi
		array_sushi[15] = new PhysicEntity(0, 0, 29.75f, 45.25f,
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 5, 0, true);
		array_sushi[16] = new PhysicEntity(0, 0, 29.75f, 45.25f, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 5, 0, true);
		array_sushi[17] = new PhysicEntity(0, 0, 29.75f, 45.25f, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 5, 0, true);
		array_sushi[18] = new PhysicEntity(0, 0, 29.75f, 45.25f, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 5, 0, true);
		array_sushi[19] = new PhysicEntity(0, 0, 29.75f, 45.25f, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 5, 0, true);
		array_sushi[20] = new PhysicEntity(0, 0, 29.75f, 45.25f, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 5, 0, true);
		array_sushi[21] = new PhysicEntity(0, 0, 29.75f, 45.25f, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 5, 0, true);
		array_sushi[22] = new PhysicEntity(0, 0, 29.75f, 45.25f, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 5, 0, true);
		array_sushi[23] = new PhysicEntity(0, 0, 29.75f, 45.25f, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 5, 0, true);
		



		// The type values decide the effect in st_gameplay's collision switch; the slot ranges
		// match the entities built above.
		for (int i = 0; i < 12; i++) array_sushi[i].type = 0;
		array_sushi[12].type = 2;
		array_sushi[13].type = 3;
		array_sushi[14].type = 4;
		for (int i = 15; i < array_sushi.length; i++) array_sushi[i].type = 1;

		// set active set
		wr_sushi = new WrapperActiveSet(array_sushi);
		// Scaling is done after the pool is built, on each entity, using the same scalefactor as
		// the rest of the scene.
		wr_sushi.move(GameEngine.WIDTH / 2, GameEngine.HEIGHT / 2);

		// adjust dimensions
		for (int i=0; i < array_sushi.length; i++) 
			array_sushi[i].scale(scalefactor);


	}

	public void initDragon() {


		dragon_sp = new PhysicEntity(0, 0, 62.75f, 79.75f, 
				MainActivity.TEX_SPRITES05, MainActivity.gs_init.fa_sprites05, 0, 0, true);

		dragon_sp.changeAnimation(3);
		dragon_sp.fps = 10;

		dragon_velocity = 0.25f *scalefactor;
		wr_scene.addDrawableEntity(dragon_sp);
		dragon_sp.scale(scalefactor);
		dragon_sp.setAlign(K.D_CENTER, K.D_BOTTOM);

		// groundHeight still holds the full scaled tile height here, so this lift equals the one
		// reset uses. The next lines then halve it into the floor y for falling entities.
		dragon_sp.position.y += groundHeight * 0.65f;

		dragon_sp.enable(K.D_COLLISION_DETECTION);
		dragon_limit = dragon_sp.halfHeight * scalefactor;
		groundHeight = tileGround_height * scalefactor * 0.5f;

		// Collider and head are given unscaled sizes; the collider is scaled below and the head is
		// placed in its top corner.
		dragon_collider = new Wrapper(62.75f, 79.75f);
		dragon_collider_head = new Wrapper(28, 28);	

		head = new ColorLayer(0, 0, 28, 28, 18, 255, 0, 1);


		wr_scene.addDrawableEntity(dragon_collider);
		dragon_collider.scale(scalefactor);
		dragon_collider.move(dragon_sp.position.x, dragon_sp.position.y);

		dragon_collider.addDrawableEntity(dragon_collider_head);
		dragon_collider_head.setAlign(K.D_RIGHT, K.D_TOP);
		dragon_collider_head.enable(K.D_COLLISION_DETECTION);

		// The head's ids match the ids given to the head ColorLayer; the collider box gets a
		// different one.
		dragon_collider.id = 11;
		dragon_collider_head.id = 10;
		head.id = 10;

		wr_dragon_flotando = new Wrapper();
		wr_dragon_flotando.move(GameEngine.WIDTH/2, GameEngine.HEIGHT/2);

		foco = new Sprite(0,0,245.75f, 400f, 
				MainActivity.TEX_SPRITES02, MainActivity.gs_init.fa_sprites02, 0, 0, true);
		aura_golpe = new Sprite(0,0,92.1f, 91.8f, 
				MainActivity.TEX_SPRITES01, MainActivity.gs_init.fa_sprites01, 4, 0, true);
		dragon_flotando = new Sprite(0,0,49.25f, 93.75f, 
				MainActivity.TEX_SPRITES01, MainActivity.gs_init.fa_sprites01, 2, 0, false);

		// The aura and floating sprite share the dragon's unscaled size box so they line up with
		// dragon_sp when moved and scaled onto it.
		wr_dragon= new WrapperActiveSet(62.75f,79.75f, new Sprite[] {aura_golpe, dragon_flotando});
		wr_dragon_flotando.addDrawableEntity(wr_dragon);
		wr_dragon_flotando.addDrawableEntity(foco);

		wr_dragon.scale(scalefactor);
		wr_dragon.move(dragon_sp.position.x, dragon_sp.position.y);

		wr_dragon.enableElement(0);
		wr_dragon.enableElement(1);

		aura_golpe.setAlign(K.D_CENTER, K.D_BOTTOM);
		dragon_flotando.setAlign(K.D_CENTER, K.D_BOTTOM);

		aura_golpe.alpha = 0;
		aura_golpe.z = -120;

		dragon_flotando.alpha = 0;
		dragon_flotando.z = -120;

		foco.alpha = 0;
		foco.z = -120;
		foco.setAlign(K.D_CENTER, K.D_TOP);
		// The spotlight is aligned by its top edge and then turned 180 degrees.
		foco.rotateDeg(180);


	}

	public void initControls() {

		// Each zone covers a third of the width and 70% of the height, set in the bottom-left or
		// bottom-right corner below.
		wr_left_control = new Wrapper(GameEngine.WIDTH * 0.33f, GameEngine.HEIGHT * 0.7f, 0){
			public void onTouchDown() {

				// Pressing starts a run toward x = 0 at dragon_velocity with the fast walking
				// animation, and moves the head box to the left edge of the collider so catches
				// are tested on the facing side.
				if (dragon_direction != DIRECTION_LEFT) dragon_direction = DIRECTION_LEFT;

				dragon_sp.changeAnimation(1);
				dragon_sp.fps = 18;
				dragon_sp.mruToX(0, dragon_velocity);

				dragon_collider_head.position.x = dragon_collider_head.halfWidth;

			}

			public void onTouchMove() {
			}

			public void onTouchUp() {

				// Releasing only stops the dragon if it is still moving left, so a release on this
				// zone cannot stop a run started from the other zone.
				if (dragon_direction == DIRECTION_LEFT) {
					dragon_sp.changeAnimation(4);
					dragon_sp.fps = 10;
					dragon_sp.stopMotion();

				}


			}
		};

		wr_right_control = new Wrapper(GameEngine.WIDTH * 0.33f, GameEngine.HEIGHT * 0.7f, 0){
			public void onTouchDown() {

				if (dragon_direction != DIRECTION_RIGHT) dragon_direction = DIRECTION_RIGHT;

				dragon_sp.changeAnimation(0);
				dragon_sp.fps = 18;
				dragon_sp.mruToX(GameEngine.WIDTH, dragon_velocity);
				// Places the head box at the collider's right edge, the mirror of the left zone's
				// half-width offset.
				dragon_collider_head.position.x = dragon_collider_head.widthParent - dragon_collider_head.halfWidth;


			}

			public void onTouchMove() {
			}

			public void onTouchUp() {
				if (dragon_direction == DIRECTION_RIGHT) {
					dragon_sp.changeAnimation(3);
					dragon_sp.fps = 10;
					dragon_sp.stopMotion();
				}

			}
		};

		wr_scene.addWrapper(wr_left_control);
		wr_scene.addWrapper(wr_right_control);
		wr_left_control.setAlign(K.D_LEFT, K.D_BOTTOM);
		wr_right_control.setAlign(K.D_RIGHT, K.D_BOTTOM);
		wr_left_control.enable(K.D_TOUCH_DETECTION);
		wr_right_control.enable(K.D_TOUCH_DETECTION);

	}

	public void initPauseButton() {

		bt_pause = new Sprite(0,0,25f, 28.938f, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 12, 0, false) {

			// Enters the pause state. It shows the ad banner, freezes the entity manager and the
			// dragon, and swaps the touch targets so only the resume and exit buttons react.
			public void onTouch() {

				// mostrar banner
				Komodo2DActivity.showAdView();

				// update state
				GS_Play.this.state = 2;

				// pause EntityManager
				EntityManager.pause();
				dragon_sp.pause = true;

				// update controller
				bt_pause.disable(K.D_TOUCH_DETECTION);
				wr_left_control.disable(K.D_TOUCH_DETECTION);
				wr_right_control.disable(K.D_TOUCH_DETECTION);
				bt_resume.enable(K.D_TOUCH_DETECTION);
				bt_exit.enable(K.D_TOUCH_DETECTION);

			}
		};

		bt_pause.scale(scalefactor);
		wr_scene.addDrawableEntity(bt_pause);
		bt_pause.setAlign(K.D_LEFT, K.D_TOP);
		// Moves the button 3 design units in from the top-left corner.
		bt_pause.move(bt_pause.position.x + scalefactor * 3, bt_pause.position.y - scalefactor * 3);
		bt_pause.enable(K.D_TOUCH_DETECTION);
		bt_pause.enable(K.G_TOUCH);
	}

	public void initScorePanel() {

		// Four 24-unit digit cells fill the 96-unit panel; each cell is right-aligned and then
		// shifted left by whole cell widths, so sp_digit_1 sits rightmost.
		wr_score = new Wrapper(96,30, 4);
		wr_digit_1 = new Wrapper(24,30, 1);
		wr_digit_2 = new Wrapper(24,30, 1);
		wr_digit_3 = new Wrapper(24,30, 1);
		wr_digit_4 = new Wrapper(24,30, 1);

		sp_digit_1 = new Sprite(0, 0, 22f, 30f, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 16, 0, false);
		sp_digit_2 = new Sprite(0, 0, 22f, 30f, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 16, 0, false);
		sp_digit_3 = new Sprite(0, 0, 22f, 30f, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 16, 0, false);
		sp_digit_4 = new Sprite(0, 0, 22f, 30f, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 17, 0, false);

		wr_digit_1.addDrawableEntity(sp_digit_1);
		wr_digit_2.addDrawableEntity(sp_digit_2);
		wr_digit_3.addDrawableEntity(sp_digit_3);
		wr_digit_4.addDrawableEntity(sp_digit_4);

		wr_score.addWrapper(wr_digit_1);
		wr_score.addWrapper(wr_digit_2);
		wr_score.addWrapper(wr_digit_3);
		wr_score.addWrapper(wr_digit_4);

		wr_digit_1.setAlign(K.D_RIGHT, K.D_TOP);
		wr_digit_2.setAlign(K.D_RIGHT, K.D_TOP);
		wr_digit_3.setAlign(K.D_RIGHT, K.D_TOP);
		wr_digit_4.setAlign(K.D_RIGHT, K.D_TOP);

		wr_digit_2.position.x -= wr_digit_1.width;
		wr_digit_3.position.x -= wr_digit_1.width * 2;
		wr_digit_4.position.x -= wr_digit_1.width * 3;

		sp_digit_1.setAlign(K.D_CENTER, K.D_CENTER);
		sp_digit_2.setAlign(K.D_CENTER, K.D_CENTER);
		sp_digit_3.setAlign(K.D_CENTER, K.D_CENTER);
		sp_digit_4.setAlign(K.D_CENTER, K.D_CENTER);


		wr_scene.addDrawableEntity(wr_score);
		wr_score.scale(scalefactor);
		wr_score.setAlign(K.D_RIGHT, K.D_TOP);
		// Sets all four digits to frame 16, including sp_digit_4, which was created on frame 17.
		changeScore(0);

	}

	public void initLifePanel() {

		// Three 35-unit cells fill the 105-unit panel, aligned left, center and right.
		wr_life_panel = new Wrapper(105, 35, 3);

		wr_life_0 = new Wrapper(35, 31.75f);
		wr_life_1 = new Wrapper(35, 31.75f);
		wr_life_2 = new Wrapper(35, 31.75f);

		life_0 = new Sprite(0, 0, 35, 31.75f,
				MainActivity.TEX_SPRITES01, MainActivity.gs_init.fa_sprites01, 5, 0, false);
		life_1 = new Sprite(0, 0, 35, 31.75f, 
				MainActivity.TEX_SPRITES01, MainActivity.gs_init.fa_sprites01, 5, 0, false);
		life_2 = new Sprite(0, 0, 35, 31.75f, 
				MainActivity.TEX_SPRITES01, MainActivity.gs_init.fa_sprites01, 5, 0, false);


		wr_life_panel.addWrapper(wr_life_0);
		wr_life_panel.addWrapper(wr_life_1);
		wr_life_panel.addWrapper(wr_life_2);


		wr_life_0.addSprite(life_0);
		wr_life_1.addSprite(life_1);
		wr_life_2.addSprite(life_2);


		wr_life_0.setAlign(K.D_LEFT, K.D_TOP);
		wr_life_1.setAlign(K.D_CENTER, K.D_TOP);
		wr_life_2.setAlign(K.D_RIGHT, K.D_TOP);

		life_0.setAlign(K.D_CENTER, K.D_CENTER);
		life_1.setAlign(K.D_CENTER, K.D_CENTER);
		life_2.setAlign(K.D_CENTER, K.D_CENTER);


		wr_scene.addWrapper(wr_life_panel);
		// scale sets the value rather than multiplying it, so the second call replaces the first
		// and the panel ends at scalefactor.
		wr_life_panel.scale(0.5f);
		wr_life_panel.scale(scalefactor);
		wr_life_panel.setAlign(K.D_CENTER, K.D_TOP);
		// Drops the top-centered panel 3 design units from the screen top.
		wr_life_panel.move(wr_life_panel.position.x, wr_life_panel.position.y - 3 * scalefactor);



	}

	public void initPauseBackground() {

		// Full-screen black at 0.65 alpha, updated over the scene in the countdown, pause and
		// game-over states.
		blackLayer = new ColorLayer(0, 0, GameEngine.WIDTH, GameEngine.HEIGHT, 0,0,0, 0.65f);
		blackLayer.move(GameEngine.WIDTH / 2, GameEngine.HEIGHT / 2);


	}

	public void initPauseButtons() {


		wr_scene_pause = new Wrapper();
		wr_scene_pause.move(GameEngine.WIDTH / 2, GameEngine.HEIGHT / 2);

		float bt_height = 75.6225f;
		// Tall enough for both buttons plus a 15-unit gap, all scaled: (2 * 75.6225 + 15) *
		// scalefactor.
		wr_pause_buttons = new Wrapper(GameEngine.WIDTH * 0.5f, (2 * bt_height + 15) * scalefactor);

		wr_scene_pause.addDrawableEntity(wr_pause_buttons);
		wr_pause_buttons.setAlign(K.D_RIGHT, K.D_CENTER);

		bt_resume = new Sprite(0, 0, 176.67f, bt_height, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 7, 0, true) {
			// Exactly reverses the pause handler: hides the banner, sets state 1, resumes the
			// entity manager and the dragon, and gives touch back to the pause button and the
			// zones.
			public void onTouch() {

				// ocultar banner
				Komodo2DActivity.hideAdView();

				// actualiza play state
				GS_Play.this.state = 1;

				// entity manager state
				EntityManager.resume();
				dragon_sp.pause = false;

				// update controller
				bt_resume.disable(K.D_TOUCH_DETECTION);
				bt_exit.disable(K.D_TOUCH_DETECTION);
				bt_pause.enable(K.D_TOUCH_DETECTION);
				wr_left_control.enable(K.D_TOUCH_DETECTION);
				wr_right_control.enable(K.D_TOUCH_DETECTION);

			}
		};

		bt_resume.enable(K.G_TOUCH);
		bt_resume.scale(scalefactor);

		bt_exit = new Sprite(0, 0, 149.8275f, bt_height, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 14, 0, true){
			// Touch is given back to the gameplay targets before leaving; reset turns it off again
			// when a round next starts.
			public void onTouch() {

				// ocultar anuncio
				Komodo2DActivity.hideAdView();

				// update controller
				bt_resume.disable(K.D_TOUCH_DETECTION);
				bt_exit.disable(K.D_TOUCH_DETECTION);
				bt_pause.enable(K.D_TOUCH_DETECTION);
				wr_left_control.enable(K.D_TOUCH_DETECTION);
				wr_right_control.enable(K.D_TOUCH_DETECTION);

				MainActivity.SOUND_GAMEPLAY.stop();

				// Same stop-then-restart listener as at game over, so the next preparation plays
				// the track from the start.
				MainActivity.SOUND_GAMEPLAY.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

					@Override
					public void onPrepared(MediaPlayer arg0) {
						MainActivity.SOUND_GAMEPLAY.seekTo(0);
						MainActivity.SOUND_GAMEPLAY.start();
					}


				});

				//go to menu
				GameEngine.changeGameState(MainActivity.GS_MAIN);
			}
		};

		bt_exit.enable(K.G_TOUCH);
		bt_exit.scale(scalefactor);

		wr_pause_buttons.addDrawableEntity(bt_resume);
		wr_pause_buttons.addDrawableEntity(bt_exit);
		bt_resume.setAlign(K.D_CENTER, K.D_TOP);
		bt_exit.setAlign(K.D_CENTER, K.D_BOTTOM);


	}

	public void initPauseSushiCharacter() {

		wr_pause_sushi = new Wrapper(GameEngine.WIDTH * 0.5f, GameEngine.HEIGHT);

		sp_foco = new Sprite(0, 0, 245.75f, 288.25f,
				MainActivity.TEX_SPRITES02, MainActivity.gs_init.fa_sprites02, 0, 0, true);

		wr_scene_pause.addDrawableEntity(wr_pause_sushi);
		wr_pause_sushi.setAlign(K.D_LEFT, K.D_TOP);
		wr_pause_sushi.addDrawableEntity(sp_foco);
		sp_foco.scale(scalefactor);
		sp_foco.setAlign(K.D_CENTER, K.D_BOTTOM);
		
		// The character is built in unscaled units inside a wrapper scaled once, so the part
		// offsets below stay in design units.
		wr_pause_sp_sushi = new Wrapper(160.7125f,235.85f);
		wr_pause_sp_sushi.scale(scalefactor);
		wr_pause_sushi.addDrawableEntity(wr_pause_sp_sushi);
		wr_pause_sp_sushi.setAlign(K.D_CENTER, K.D_CENTER);
		
		sp_s_base = new Sprite(0, 0, 160.75f, 131.5f,
				MainActivity.TEX_SPRITES03, MainActivity.gs_init.fa_sprites03, 4, 0, true);
		sp_s_brazo_izq = new Sprite(0, 0, 64.25f, 140.00f,
				MainActivity.TEX_SPRITES03, MainActivity.gs_init.fa_sprites03, 1, 0, true);
		sp_s_brazo_der = new Sprite(0, 0, 64.25f, 140.00f,
				MainActivity.TEX_SPRITES03, MainActivity.gs_init.fa_sprites03, 0, 0, true);
		sp_s_piernas = new Sprite(0, 0, 57.75f, 57.75f,
				MainActivity.TEX_SPRITES03, MainActivity.gs_init.fa_sprites03, 3, 0, true);
		sp_s_ojos = new Sprite(0, 0, 77.25f, 39.75f,
				MainActivity.TEX_SPRITES03, MainActivity.gs_init.fa_sprites03, 2, 0, true);
		
		wr_pause_sp_sushi.addDrawableEntity(sp_s_brazo_izq);
		wr_pause_sp_sushi.addDrawableEntity(sp_s_piernas);
		wr_pause_sp_sushi.addDrawableEntity(sp_s_base);
		wr_pause_sp_sushi.addDrawableEntity(sp_s_ojos);
		wr_pause_sp_sushi.addDrawableEntity(sp_s_brazo_der);
		
		sp_s_base.setAlign(K.D_CENTER, K.D_CENTER);
		// Each part is placed by a fixed offset from the base center.
		sp_s_ojos.move(sp_s_base.position.x + 29.625f, sp_s_base.position.y + 22.35f);
		sp_s_ojos.fps = 1;
		sp_s_piernas.move(sp_s_base.position.x + 16.25f ,sp_s_base.position.y - 80.4f );
		sp_s_brazo_der.move(sp_s_base.position.x - 39.35f,sp_s_base.position.y + 57.55f );
		sp_s_brazo_izq.move(sp_s_base.position.x + 61.3f,sp_s_base.position.y + 56.825f );
		
		
	}

	public void initCountDown() {

		wr_scene_countdown = new Wrapper();
		wr_scene_countdown.move(GameEngine.WIDTH / 2, GameEngine.HEIGHT / 2);


		wr_countdown = new Wrapper(24, 30, 1);
		sp_digit_countdown = new Sprite(0, 0, 22f, 30f, 
				MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 19, 0, false);

		sp_digit_countdown.setAlign(K.D_CENTER, K.D_CENTER);
		wr_countdown.addDrawableEntity(sp_digit_countdown);

		wr_scene_countdown.addDrawableEntity(wr_countdown);
		wr_countdown.setAlign(K.D_CENTER, K.D_CENTER);

		// Starts the countdown at build time; reset calls fxCountdown again for each new round.
		fxCountdown();

	}

	public void fxCountdown() {

		sp_digit_countdown.scale(scalefactor);
		sp_digit_countdown.alpha = 1;
		// Three chained steps show frames 19, 18 and 17. Each fades to alpha 0 while growing to
		// six times scalefactor, and the scale effect's completion callback starts the next step.
		sp_digit_countdown.changeAnimation(19);
		sp_digit_countdown.effect(K.FX_ALPHA, 1000, new float[] {0});
		sp_digit_countdown.effect(K.FX_SCALE, 1000, new float[] {scalefactor * 6},
				new Function() {

			public void run() {

				// Each step first restores full alpha and the sprite's o_scale before showing the
				// next frame.
				sp_digit_countdown.alpha = 1;
				sp_digit_countdown.changeAnimation(18);
				sp_digit_countdown.scale(sp_digit_countdown.o_scale);
				sp_digit_countdown.effect(K.FX_ALPHA, 1000, new float[] {0});
				sp_digit_countdown.effect(K.FX_SCALE, 1000, new float[] {scalefactor * 6},
						new Function() {

					public void run() {

						sp_digit_countdown.alpha = 1;
						sp_digit_countdown.changeAnimation(17);
						sp_digit_countdown.scale(sp_digit_countdown.o_scale);
						sp_digit_countdown.effect(K.FX_ALPHA, 1000, new float[] {0});
						sp_digit_countdown.effect(K.FX_SCALE, 1000, new float[] {scalefactor * 6},
								new Function() {

							public void run() {

								// Last step done: play begins, then music starts and touch input
								// is switched on.
								state = 1;

								// music fx en gameplay
								if (!MainActivity.SOUND_GAMEPLAY.isLooping()) {
									// On the first round the track has not been set looping yet,
									// so it is started directly. In later rounds it was stopped at
									// game over or exit, and prepareAsync lets the onPrepared
									// listener restart it.
									MainActivity.SOUND_GAMEPLAY.start();
									MainActivity.SOUND_GAMEPLAY.setLooping(true);

								} else {

									// Exceptions from prepareAsync are ignored, so the round still
									// starts if the player is in a state where preparing fails.
									try {
										MainActivity.SOUND_GAMEPLAY.prepareAsync();

									} catch (Exception e) {

									}
								}

								// activa controles
								enableTouchDetection();

							}
						});
					}
				});
			}
		});

	}

}
