/*
 * A game screen that plays a title animation, then shows an egg the player taps to reveal a dragon
 * built from layered sprites, and answers touches on the dragon's head and body by changing its
 * face and arms. init reads the saved counters from MainActivity.gamedata and builds the
 * background, scene and button wrappers, the dragon and its behaviour graph, then leaves the
 * dragon and the selectors hidden and every touch flag off. Each run call first advances the
 * current state: run_title moves the title off screen and ends by turning on the egg's touches.
 * The egg's onTouch then runs an effect whose callback shows the dragon and turns on its touches.
 * The head and body handlers share tap counters and timestamps, set behaviourGraph's current node
 * and call changeDragon, which looks the sprite animations up in expressions. reset skips the
 * title and the egg and shows the dragon with its touches on.
 */
package com.sytelin.game;

import com.sytelin.komodo2D.GameEngine;
import com.sytelin.komodo2D.GameState;
import com.sytelin.komodo2D.K;
import com.sytelin.komodo2D.StaticLogger;
import com.sytelin.komodo2D.behaviors.BehaviourGraph;
import com.sytelin.komodo2D.behaviors.BehaviourNode;
import com.sytelin.komodo2D.graphics.primitives.Sprite;
import com.sytelin.komodo2D.graphics.primitives.Wrapper;
import com.sytelin.komodo2D.physics.PhysicEntity;
import com.sytelin.komodo2D.util.Function;
import com.sytelin.komodo2D.util.Timer;

public class GS_Borrador extends GameState {

	// DRAGONCITO

	public final static int OJOS = 0;
	/**
	 * Column indexes into each innermost four-entry row of expressions (OJOS is 0). Note that the
	 * left arm is column 3 and the right arm is column 2.
	 */
	public final static int BOCA = 1;
	public final static int BRAZO_DERECHO = 2;
	public final static int BRAZO_IZQUIERDO = 3;

	/**
	 * Values of state. run has a handler only for STATE_TITLE and STATE_DRAGON. init starts at the
	 * title, and both run_title's last step and the egg callback switch to STATE_DRAGON.
	 */
	public final static int STATE_TITLE = 0;
	public final static int STATE_DRAGON = 1;
	public final static int STATE_DRAGON_TO_SELECTOR = 2;
	public final static int STATE_SELECTOR = 3;
	public final static int STATE_SELECTOR_TO_DRAGON = 4;
	public final static int STATE_EGG = 5;

	public int state = STATE_TITLE;

	/**
	 * Set in initObjects to GameEngine.HEIGHT / 288, so sizes written for a 288-unit-high design
	 * are multiplied by it. For example, a 576-pixel screen gives 2.0.
	 */
	public float scalefactor;

	/**
	 * Created with 2000 ms in init and polled only by case 0 of run_title, which stops it once it
	 * has fired.
	 */
	public Timer timer_title;

	/**
	 * Moved only through mruTo and stopMotion in run_title. Its y starts at 174.6 scaled units.
	 */
	public PhysicEntity title;

	// Objects
	public Wrapper wr_background;
	/**
	 * run updates wr_background, wr_scene and wr_buttons each call. wr_dragon is added to
	 * wr_scene, and wr_cabeza and wr_cuerpo sit inside wr_dragon.
	 */
	public Wrapper wr_scene;
	public Wrapper wr_buttons;
	public Wrapper wr_dragon;
	public Wrapper wr_cuerpo;
	public Wrapper wr_cabeza;

	public Sprite sp_background;
	public Sprite grass_l;
	public Sprite grass_r;

	public Sprite egg_base;
	public Sprite egg;

	public Sprite bt_play;
	public Sprite bt_myDragon;
	public Sprite bt_sushi;
	public Sprite bt_sleep;

	public Sprite bt_prev_wig;
	public Sprite bt_prev_mustache;
	public Sprite bt_next_wig;
	public Sprite bt_next_mustache;

	public Sprite sp_cabeza;
	public Sprite sp_ojos;
	public Sprite sp_boca;
	public Sprite sp_peluca;
	public Sprite sp_bigote;
	public Sprite sp_cuerpo;
	public Sprite sp_brazo_izquierdo;
	public Sprite sp_brazo_derecho;

	/**
	 * Sub-state of run_title, from 0 to 3. It reaches 3 only in the same step that sets state to
	 * STATE_DRAGON, and no case handles 3.
	 */
	public int st_title = 0;

	public BehaviourGraph behaviourGraph;

	/* Dragon Data */

	public int sushi_count = 0;
	/**
	 * These start as placeholders and loadGameData overwrites all of them. age selects the first
	 * dimension of expressions (0 to 3), and a wig or mustache of -1 means that layer is hidden.
	 */
	public int record = 0;
	public int age = -1;
	public int wig = -1;
	public int mustache = -1;

	/* Dragon Speech */

	public int NORMAL = 0;
	/**
	 * Expression ids, written as instance fields. Each is both the second index into expressions
	 * and the index of its node in bnodes, and the touch handlers pass them to setCurrentBehaviour
	 * and changeDragon alike.
	 */
	public int ALEGRE = 1;
	public int RIENDO = 2;
	public int ENFADADO = 3;
	public int TRISTE = 4;
	public int LLORANDO = 5;
	public int MAREADO = 6;
	public int VOSTEZANDO = 7;
	public int DORMIDO = 8;
	public int SALUDANDO = 9;
	public int COMIENDO = 10;

	/**
	 * These two ids have rows in expressions but no node in bnodes. A call to setCurrentBehaviour
	 * with them would point past the 11 nodes built in initBehaviourDragon.
	 */
	public int GAFAS_SOL = 11;
	public int OJOS_PLANOS = 12;

	// [age][expression][variant] = { eyes, mouth, right arm, left arm }
	public int[][][][] expressions = { {
			{ { 0, 0, 0, 7 } },
			{ { 1, 1, 14, 15 } },
			{ { 2, 2, 0, 7 } },
			{ { 3, 3, 0, 7 } },
			{ { 4, 4, 0, 7 } },
			{ { 5, 5, 0, 7 } },
			{ { 6, 6, 0, 7 } },
			{ { 7, 7, 0, 7 } },
			{ { 8, 7, 0, 7 } },
			{ { 9, 9, 0, 7 } },
			{ { 10, 10, 0, 7 } },
			{ { 11, 11, 0, 7 } },
			{ { 12, 12, 0, 7 } },
	}, {
			{ { 13, 0, 0, 7 } },
			{ { 14, 1, 0, 7 } },
			{ { 15, 2, 0, 7 } },
			{ { 16, 3, 0, 7 } },
			{ { 17, 4, 0, 7 } },
			{ { 18, 5, 0, 7 } },
			{ { 19, 6, 0, 7 } },
			{ { 20, 7, 0, 7 } },
			{ { 21, 7, 0, 7 } },
			{ { 22, 9, 0, 7 } },
			{ { 23, 10, 0, 7 } },
			{ { 24, 11, 0, 7 } },
			{ { 25, 12, 0, 7 } }

	}, {
			{ { 26, 0, 0, 7 } },
			{ { 27, 1, 0, 7 } },
			{ { 28, 2, 0, 7 } },
			{ { 29, 3, 0, 7 } },
			{ { 30, 4, 0, 7 } },
			{ { 31, 5, 0, 7 } },
			{ { 32, 6, 0, 7 } },
			{ { 33, 7, 0, 7 } },
			{ { 34, 7, 0, 7 } },
			{ { 35, 9, 0, 7 } },
			{ { 36, 10, 0, 7 } },
			{ { 37, 11, 0, 7 } },
			{ { 38, 12, 0, 7 } }

	}, {
			{ { 39, 0, 0, 7 } },
			{ { 40, 1, 0, 7 } },
			{ { 41, 2, 0, 7 } },
			{ { 42, 3, 0, 7 } },
			{ { 43, 4, 0, 7 } },
			{ { 44, 5, 0, 7 } },
			{ { 45, 6, 0, 7 } },
			{ { 46, 7, 0, 7 } },
			{ { 47, 7, 0, 7 } },
			{ { 48, 9, 0, 7 } },
			{ { 49, 10, 0, 7 } },
			{ { 50, 11, 0, 7 } },
			{ { 51, 12, 0, 7 } }
	} };

	/**
	 * Each parameter goes through Integer.parseInt. A value that is not a decimal integer throws
	 * NumberFormatException out of init or reset before any of their later steps run.
	 */
	public void loadGameData() {

		sushi_count = Integer.parseInt(MainActivity.gamedata
				.getParameter("sushi_count"));
		record = Integer.parseInt(MainActivity.gamedata
				.getParameter("record"));
		age = Integer.parseInt(MainActivity.gamedata
				.getParameter("age"));
		wig = Integer.parseInt(MainActivity.gamedata
				.getParameter("wig"));
		mustache = Integer.parseInt(MainActivity.gamedata
				.getParameter("mustache"));

	}

	/**
	 * The enable and disable helpers always switch D_TOUCH_DETECTION and G_TOUCH together on the
	 * same sprites. Keep them paired when adding a sprite. On the dragon only the head and body
	 * take touches; eyes, mouth, wig, mustache and arms never do.
	 */
	public void enableEventsEgg() {
		egg.enable(K.D_TOUCH_DETECTION);
		egg.enable(K.G_TOUCH);
	}

	public void enableEventsDragon() {
		sp_cabeza.enable(K.D_TOUCH_DETECTION);
		sp_cuerpo.enable(K.D_TOUCH_DETECTION);
		sp_cabeza.enable(K.G_TOUCH);
		sp_cuerpo.enable(K.G_TOUCH);
	}

	public void enableEventsSelectors() {
		bt_next_wig.enable(K.D_TOUCH_DETECTION);
		bt_prev_wig.enable(K.D_TOUCH_DETECTION);
		bt_next_mustache.enable(K.D_TOUCH_DETECTION);
		bt_prev_mustache.enable(K.D_TOUCH_DETECTION);
		bt_next_wig.enable(K.G_TOUCH);
		bt_prev_wig.enable(K.G_TOUCH);
		bt_next_mustache.enable(K.G_TOUCH);
		bt_prev_mustache.enable(K.G_TOUCH);
	}

	public void disableEventsEgg() {
		egg.disable(K.D_TOUCH_DETECTION);
		egg.disable(K.G_TOUCH);
	}

	public void disableEventsDragon() {
		sp_cabeza.disable(K.D_TOUCH_DETECTION);
		sp_cuerpo.disable(K.D_TOUCH_DETECTION);
		sp_cabeza.disable(K.G_TOUCH);
		sp_cuerpo.disable(K.G_TOUCH);
	}

	public void disableEventsSelectors() {
		bt_next_wig.disable(K.D_TOUCH_DETECTION);
		bt_prev_wig.disable(K.D_TOUCH_DETECTION);
		bt_next_mustache.disable(K.D_TOUCH_DETECTION);
		bt_prev_mustache.disable(K.D_TOUCH_DETECTION);
		bt_next_wig.disable(K.G_TOUCH);
		bt_prev_wig.disable(K.G_TOUCH);
		bt_next_mustache.disable(K.G_TOUCH);
		bt_prev_mustache.disable(K.G_TOUCH);
	}

	/**
	 * Hiding sets alpha only. The sprite stays in its wrapper, which is why every hide in init and
	 * reset is paired with disabling that object's touch flags.
	 */
	public void hideEgg() {
		egg.alpha = 0;
	}

	public void showEgg() {
		egg.alpha = 1;
	}

	public void hideDragon() {
		sp_cabeza.alpha = 0;
		sp_ojos.alpha = 0;
		sp_boca.alpha = 0;
		sp_peluca.alpha = 0;
		sp_bigote.alpha = 0;
		sp_cuerpo.alpha = 0;
		sp_brazo_derecho.alpha = 0;
		sp_brazo_izquierdo.alpha = 0;
	}

	/**
	 * The wig and mustache layers appear only when a choice is set, the same rule changeDragon
	 * uses. No changeAnimation is called here, so each layer shows whatever animation it last had.
	 */
	public void showDragon() {
		sp_cabeza.alpha = 1;
		sp_ojos.alpha = 1;
		sp_boca.alpha = 1;
		sp_cuerpo.alpha = 1;
		sp_brazo_derecho.alpha = 1;
		sp_brazo_izquierdo.alpha = 1;
		sp_peluca.alpha = ((wig == -1) ? 0 : 1);
		sp_bigote.alpha = ((mustache == -1) ? 0 : 1);
	}

	public void hideSelectors() {
		bt_next_wig.alpha = 0;
		bt_prev_wig.alpha = 0;
		bt_next_mustache.alpha = 0;
		bt_prev_mustache.alpha = 0;
	}

	public void showSelectors() {
		bt_next_wig.alpha = 1;
		bt_prev_wig.alpha = 1;
		bt_next_mustache.alpha = 1;
		bt_prev_mustache.alpha = 1;
	}

	/**
	 * This looks up expressions[_age][_state][variant] and applies the eye, mouth and two arm
	 * animations. Every row has one variant, so length - 1 is 0 and animation is always 0.
	 * Example: age 1 and TRISTE (4) give the row {17, 4, 0, 7}: eyes 17, mouth 4, right arm 0,
	 * left arm 7. An _age outside 0 to 3 or a _state outside 0 to 12 throws
	 * ArrayIndexOutOfBoundsException. _animation is not read.
	 */
	public void changeDragon(int _age, int _state, int _animation, int _wig,
			int _mustache) {
		StaticLogger.log.println("edad " + _age + " estado " + _state);

		int animation = (int) (Math.random() * (expressions[_age][_state].length - 1));

		sp_ojos.changeAnimation(expressions[_age][_state][animation][OJOS]);
		sp_boca.changeAnimation(expressions[_age][_state][animation][BOCA]);
		sp_brazo_izquierdo
				.changeAnimation(expressions[_age][_state][animation][BRAZO_IZQUIERDO]);
		sp_brazo_derecho
				.changeAnimation(expressions[_age][_state][animation][BRAZO_DERECHO]);

		// A wig value is used directly as the animation id of sp_peluca. -1 only hides the layer
		// and leaves its animation as it was.
		if (_wig == -1) {
			sp_peluca.alpha = 0;

		} else {
			sp_peluca.alpha = 1;
			sp_peluca.changeAnimation(_wig);
		}

		if (_mustache == -1) {
			sp_bigote.alpha = 0;

		} else {
			sp_bigote.alpha = 1;
			sp_bigote.changeAnimation(_mustache);
		}

	}

	/* Wig */
	public int[] wigs = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 };

	// Cycles through the wigs; after the last one comes "no wig" (-1)
	public int nextWig() {
		// This local shadows the field. nextWig only computes the next value; the caller must
		// assign it, as bt_myDragon does. With wigs.length 14: -1 becomes 0, 12 becomes 13, and 13
		// becomes -1. It is the array's length that bounds the cycle, not its contents.
		int wig;

		if (this.wig == -1) {
			wig = 0;
		} else if (this.wig == wigs.length - 1) {
			wig = -1;
		} else {
			wig = this.wig + 1;
		}

		return wig;
	}

	/* RUN */
	@Override
	public void run() {

		// FSMs
		switch (state) {
		// Any other state value skips straight to the wrapper updates, so objects keep animating
		// while no state logic runs.
		case STATE_TITLE:
			run_title();
			break;
		case STATE_DRAGON:
			run_dragon();
			break;
		}
		// Lets objects animate
		// Wrappers
		wr_background.update();
		wr_scene.update();
		wr_buttons.update();
	}

	/* GAMESTATE ABSTRACT METHODS */

	@Override
	public void init() {

		// The order matters. The hide and disable calls below dereference sprites that initObjects
		// and initDragon create, so they must come after those. initDragon needs scalefactor and
		// wr_scene from initObjects. st_title is not reset here.
		state = STATE_TITLE;

		timer_title = new Timer(2000);

		loadGameData();

		initObjects();
		initDragonTouches();
		initDragon();
		initBehaviourDragon();

		// hideEgg is not called, so the egg stays visible from the start. Its touches stay off
		// until the last step of run_title turns them on.
		hideDragon();
		hideSelectors();
		disableEventsEgg();
		disableEventsDragon();
		disableEventsSelectors();

	}

	@Override
	public void reset() {

		// reset changes neither state nor st_title. It reloads the saved data, goes straight to
		// the dragon view, and gives touch only to the head and body.
		loadGameData();
		hideSelectors();
		hideEgg();
		showDragon();

		disableEventsEgg();
		disableEventsSelectors();
		enableEventsDragon();

	}

	@Override
	public void inTransition() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	/* STATE TITLE */

	public void run_title() {// Control de la animacion del titulo

		// 0 waits for the 2000 ms timer and starts the title sinking, 1 waits until it is 8 scaled
		// units below the centre and sends it above the screen, 2 waits until it has left and
		// then enables the egg and moves on to STATE_DRAGON.
		switch (st_title) {
		case 0:
			if (timer_title.now()) {
				// The target is 8 scaled units below the current y. With scalefactor 2 the title
				// starts at 349.2 and aims for 333.2, at 0.40 scaled speed.
				title.mruTo(title.position.x, (title.position.y - (8 * scalefactor)),
						0.40f * scalefactor);
				// The timer is stopped and st_title moves on in the same step, so this branch
				// cannot start a second motion.
				timer_title.stop();
				st_title = 1;
			}
			break;
		case 1:
			// The sinking goes on past the 8-unit target, since the motion does not stop there, down
			// to this mark.
			if (title.position.y <= (GameEngine.HEIGHT / 2 - (8 * scalefactor))) {
				// Sending the title to HEIGHT plus half its height moves it upward and off the top
				// edge, which shows y grows upward here.
				title.mruTo(title.position.x, GameEngine.HEIGHT + title.halfHeight,
						0.3f * scalefactor);
				st_title = 2;
			}
			break;
		case 2:
			// As in case 1, this threshold (HEIGHT + height) lies beyond the mruTo target (HEIGHT
			// + halfHeight). stopMotion then halts the title once it has crossed it.
			if (title.position.y >= (GameEngine.HEIGHT + title.height)) {
				title.stopMotion();
				enableEventsEgg();
				st_title = 3;
				state = STATE_DRAGON;
			}
			break;
		}

	}

	/* STATE DRAGON */

	public void run_dragon() {

	}

	/* INITIALIZERS */

	// INITIALIZE OBJECTS
	public void initObjects() {

		// The background is 512 by 288 design units, and wr_background is scaled by this factor so
		// the background covers the full screen height.
		scalefactor = GameEngine.HEIGHT / 288.0f;

		// SCREEN & GAME
		wr_scene = new Wrapper();
		wr_scene.move(GameEngine.WIDTH / 2, GameEngine.HEIGHT / 2);

		wr_background = new Wrapper();
		wr_background.move(GameEngine.WIDTH / 2, GameEngine.HEIGHT / 2);

		sp_background = new Sprite(0, 0, 512.0f,
				288.0f, MainActivity.TEX_BG01,
				MainActivity.gs_init.fa_bg01, 0, 0, true);
		wr_background.addDrawableEntity(sp_background);

		sp_background.setAlign(K.D_CENTER, K.D_CENTER);

		wr_background.scale(scalefactor);

		title = new PhysicEntity(GameEngine.WIDTH / 2,
				174.6f * scalefactor, 290.525f, 137.15f,
				MainActivity.TEX_SP_MAIN, MainActivity.gs_init.fa_sp_main, 5, 0,
				true);

		grass_l = new Sprite(0, 0, 85.0f,
				84.6375f, MainActivity.TEX_SP_MAIN,
				MainActivity.gs_init.fa_sp_main, 3, 0, true);
		grass_r = new Sprite(0, 0, 109.4875f,
				90.425f, MainActivity.TEX_SP_MAIN,
				MainActivity.gs_init.fa_sp_main, 4, 0, true);

		// OBJETO HUEVO
		egg_base = new Sprite(
				252.0f * scalefactor,
				59.49375f * scalefactor,
				256.325f, 123.6375f,
				MainActivity.TEX_SP_MAIN, MainActivity.gs_init.fa_sp_main, 2, 0,
				true);

		// This anonymous subclass replaces animate with a squash-and-bounce. Each frame sets
		// scaleY from frame_height and adds that frame's offset to position.y. The offsets sum to
		// 0 + -12 + 4 + 16 + 4 + -12 = 0, so after all six frames the egg is back at its starting
		// y. The arrays take scalefactor when they are built, which is why scalefactor is set
		// first.
		egg = new Sprite(scalefactor * 256.0f,
				scalefactor * 136.6375f, 232.25f,
				253.0f, MainActivity.TEX_EGG, MainActivity.gs_init.fa_egg,
				0, 0, true) {
			// The egg is animated by stretching and shifting it per frame
			public float[] frame_height = {
					252.75f * scalefactor, // 0
					228.75f * scalefactor, // 1
					254.725f * scalefactor, // 2
					252.75f * scalefactor, // 3
					252.75f * scalefactor, // 4
					252.75f * scalefactor, // 5
			};

			public float[] frame_offset_y = {
					0.0f * scalefactor,
					-12.0f * scalefactor,
					4.0f * scalefactor,
					16.0f * scalefactor,
					4.0f * scalefactor,
					-12.0f * scalefactor, };

			public int frame_i = 0;

			@Override
			protected void animate() {
				// -1 marks the first call. It starts the clock there, so the first frame change
				// waits a full minTimePreviousFrame instead of firing at once.
				if (timePreviousFrame == -1)
					timePreviousFrame = System.currentTimeMillis();

				if (!pause && inAnimation) {
					if (System.currentTimeMillis() - timePreviousFrame >= minTimePreviousFrame) {
						timePreviousFrame = System.currentTimeMillis();

						scaleY = frame_height[frame_i] / height;
						position.y += frame_offset_y[frame_i];

						// frame_i goes 0 to 5 and then wraps to 0, keeping it a valid index into
						// both arrays.
						if ((frame_i < frame_height.length - 1))
							frame_i++;
						else
							frame_i = 0;
					}
				}
			}

			// state is set before the effect starts and again in its callback. The egg's touch
			// flags stay on until that callback runs, 500 ms later.
			@Override
			public void onTouch() {
				state = STATE_DRAGON;
				egg.effect(
						1,
						500,
						new float[] { (scalefactor / 30.0f), },
						new Function() {
							@Override
							public void run() {
								// When the effect ends, the egg is hidden and its scale is reset
								// to scalefactor. Its touch flags go off before the dragon's come
								// on, so no touch switches from the egg to the dragon halfway
								// through.
								state = STATE_DRAGON;
								egg.alpha = 0;
								egg.scale(scalefactor);

								hideEgg();
								disableEventsEgg();
								showDragon();
								enableEventsDragon();
							}
						});
			}

		};

		egg.setFPS(14);

		// BOTONES
		wr_buttons = new Wrapper();
		wr_buttons.move(GameEngine.WIDTH / 2, GameEngine.HEIGHT / 2);

		// Each button pair swaps to a pressed animation on touch down and back to its rest
		// animation on touch up. onTouch holds the action, and it is empty for sushi, sleep and
		// the four selectors.
		bt_play = new Sprite(0, 0, 96.475f,
				96.475f, MainActivity.TEX_SP_MAIN,
				MainActivity.gs_init.fa_sp_main, 1, 0, true) {
			@Override
			public void onTouchDown() {
				bt_play.changeAnimation(7);
			}

			@Override
			public void onTouchUp() {
				bt_play.changeAnimation(1);
			}

			@Override
			public void onTouch() {
				// The game state is switched before the sound starts.
				GameEngine.changeGameState(MainActivity.GS_PLAY);
				MainActivity.SOUND_POM.start();
			}
		};

		bt_myDragon = new Sprite(0, 0, 96.475f,
				96.475f, MainActivity.TEX_SP_MAIN,
				MainActivity.gs_init.fa_sp_main, 0, 0, true) {
			@Override
			public void onTouchDown() {
				bt_myDragon.changeAnimation(1);
			}

			@Override
			public void onTouchUp() {
				bt_myDragon.changeAnimation(0);
			}

			@Override
			public void onTouch() {

				// The field must be assigned before sp_peluca is updated, because nextWig reads
				// this.wig. Tapping repeatedly cycles wig 0 through 13 and then back to none.
				wig = nextWig();

				if (wig != -1) {
					sp_peluca.changeAnimation(wig);
					sp_peluca.alpha = 1;
				} else {
					sp_peluca.alpha = 0;
				}

			}
		};

		bt_sushi = new Sprite(0, 0, 96.475f,
				96.475f, MainActivity.TEX_SPRITES06,
				MainActivity.gs_init.fa_sprites06, 11, 0, true) {
			@Override
			public void onTouchDown() {
				bt_sushi.changeAnimation(12);
			}

			@Override
			public void onTouchUp() {
				bt_sushi.changeAnimation(11);
			}

			@Override
			public void onTouch() {
			}
		};

		bt_sleep = new Sprite(0, 0, 96.475f,
				96.475f, MainActivity.TEX_SPRITES06,
				MainActivity.gs_init.fa_sprites06, 13, 0, true) {
			@Override
			public void onTouchDown() {
				bt_sleep.changeAnimation(14);
			}

			@Override
			public void onTouchUp() {
				bt_sleep.changeAnimation(13);
			}

			@Override
			public void onTouch() {
			}
		};

		bt_next_wig = new Sprite(0, 0, 48.2375f,
				48.2375f, MainActivity.TEX_GS_LOGO,
				MainActivity.gs_init.fa_gs_logo, 1, 0, true) {
			@Override
			public void onTouchDown() {
				bt_next_wig.changeAnimation(2);
			}

			@Override
			public void onTouchUp() {
				bt_next_wig.changeAnimation(1);
			}

			@Override
			public void onTouch() {
			}
		};

		bt_prev_wig = new Sprite(0, 0, 48.2375f,
				48.2375f, MainActivity.TEX_SPRITES06,
				MainActivity.gs_init.fa_sprites06, 3, 0, true) {
			@Override
			public void onTouchDown() {
				bt_prev_wig.changeAnimation(4);
			}

			@Override
			public void onTouchUp() {
				bt_prev_wig.changeAnimation(3);
			}

			@Override
			public void onTouch() {
			}
		};

		bt_next_mustache = new Sprite(0, 0, 48.2375f,
				48.2375f, MainActivity.TEX_GS_LOGO,
				MainActivity.gs_init.fa_gs_logo, 1, 0, true) {
			@Override
			public void onTouchDown() {
				bt_next_mustache.changeAnimation(2);
			}

			@Override
			public void onTouchUp() {
				bt_next_mustache.changeAnimation(1);
			}

			@Override
			public void onTouch() {
			}
		};

		bt_prev_mustache = new Sprite(0, 0, 48.2375f,
				48.2375f, MainActivity.TEX_GS_LOGO,
				MainActivity.gs_init.fa_gs_logo, 3, 0, true) {
			@Override
			public void onTouchDown() {
				bt_prev_mustache.changeAnimation(4);
			}

			@Override
			public void onTouchUp() {
				bt_prev_mustache.changeAnimation(3);
			}

			@Override
			public void onTouch() {
			}
		};

		// Only these sprites are scaled one by one. The wr_background and wr_dragon wrappers are
		// scaled as a whole instead.
		grass_l.scale(scalefactor);
		grass_r.scale(scalefactor);
		title.scale(scalefactor);
		egg_base.scale(scalefactor);
		egg.scale(scalefactor);

		bt_play.scale(scalefactor);
		bt_myDragon.scale(scalefactor);
		bt_sushi.scale(scalefactor);
		bt_sleep.scale(scalefactor);

		wr_scene.addDrawableEntity(egg_base);
		wr_scene.addDrawableEntity(egg);
		wr_scene.addDrawableEntity(grass_l);
		wr_scene.addDrawableEntity(grass_r);

		wr_buttons.addDrawableEntity(bt_play);
		wr_buttons.addDrawableEntity(bt_myDragon);
		wr_buttons.addDrawableEntity(bt_sushi);
		wr_buttons.addDrawableEntity(bt_sleep);

		egg.setAlign(K.D_CENTER, K.D_CENTER);

		egg_base.setHAlign(K.D_CENTER);
		// This assignment comes after setHAlign, so the y given to the constructor no longer
		// applies. For example, HEIGHT 576 gives y about 139.
		egg_base.position.y = 0.24129f * GameEngine.HEIGHT;

		grass_l.setAlign(K.D_LEFT, K.D_BOTTOM);
		grass_r.setAlign(K.D_RIGHT, K.D_BOTTOM);

		bt_play.setAlign(K.D_LEFT, K.D_BOTTOM);
		bt_myDragon.setAlign(K.D_RIGHT, K.D_BOTTOM);
		bt_sushi.setAlign(K.D_RIGHT, K.D_BOTTOM);
		bt_sleep.setAlign(K.D_RIGHT, K.D_BOTTOM);

		bt_sushi.position.y = 96.475f * scalefactor;// one button height
		// Together with bt_myDragon at 0, this stacks three buttons up the right edge, one scaled
		// button height apart.
		bt_sleep.position.y = 192.950f * scalefactor;// two button heights

	}

	public int touches_head; // Cantidad de veces consecutivas que se ha tocado
								// la cabeza
	public long t_last_touch_head; // Hora del ultimo toque a la cabeza

	public int touches_body; // Cantidad de veces consecutivas que se ha tocado
								// el cuerpo
	public long t_last_touch_body; // Hora del ultimo toque al cuerpo

	/**
	 * -1 means no tap yet. The counters and timestamps drive the tap sequence in the head and body
	 * onTouchDown handlers.
	 */
	public void initDragonTouches() {
		touches_head = 0;
		t_last_touch_head = -1;
		touches_body = 0;
		t_last_touch_body = -1;
	}

	public void initDragon() {

		wr_dragon = new Wrapper(99.475f, 168.875f);
		wr_cabeza = new Wrapper(99.475f,
				74.575f);
		wr_cuerpo = new Wrapper(71.0f,
				107.9625f);

		// ANIMACIONES
		sp_cabeza = new Sprite(0, 0, 71.5f,
				78.0f, MainActivity.gs_init.fa_cuerpo_cara, 0,
				0, false) {

			@Override
			public void onTouchDown() {

				long t_current_touch = System.currentTimeMillis(); // Momento
																	// del
																	// toque

				if (touches_head > 0
						&& (t_current_touch - t_last_touch_head < 2000L)) {
					switch (touches_head) {
					case 1: // Tristeza

						behaviourGraph.setCurrentBehaviour(TRISTE);// STATE

						changeDragon(age, TRISTE, 0, wig, mustache);

						t_last_touch_head = t_current_touch;
						touches_head++;
						break;
					case 2: // Llanto

						behaviourGraph.setCurrentBehaviour(LLORANDO);// STATE

						changeDragon(age, LLORANDO, 0, wig, mustache);

						// The count drops to 0 without a new timestamp, so the next tap always
						// goes to the else branch and starts over with an angry face.
						touches_head = 0;
						break;
					}

				} else {

					behaviourGraph.setCurrentBehaviour(ENFADADO);// STATE

					changeDragon(age, ENFADADO, 0, wig, mustache);

					t_last_touch_head = t_current_touch;
					touches_head = 1;
				}
			}

			@Override
			public void onTouchMove() {
				StaticLogger.log.println("TOUCH MOVE");

				// The handler runs on every move event, so dragging across the head keeps choosing
				// the dizzy expression anew.
				behaviourGraph.setCurrentBehaviour(MAREADO);// STATE

				changeDragon(age, MAREADO, 0, wig, mustache);
			}

		};

		sp_ojos = new Sprite(0, 0, 71.5f, 44.25f,
				MainActivity.gs_init.fa_ojos, 0, 0, true);

		sp_boca = new Sprite(0, 0, 39.0f, 26.5f,
				MainActivity.gs_init.fa_bigote_boca, 15, 0, true);

		sp_peluca = new Sprite(0, 0, 104.0f,
				108.0f, MainActivity.gs_init.fa_peluca, 4, 0,
				false);

		sp_bigote = new Sprite(0, 0, 94.25f,
				69.75f, MainActivity.gs_init.fa_bigote_boca,
				3, 0, false);

		sp_cuerpo = new Sprite(0, 0, 71.25f,
				108.25f, MainActivity.gs_init.fa_cuerpo_cara,
				2, 0, true) {

			@Override
			public void onTouchDown() {

				StaticLogger.log.println("TOUCH DOWN");

				long t_current_touch = System.currentTimeMillis(); // Momento
																	// del
																	// toque

				if (touches_body > 0
						&& (t_current_touch - t_last_touch_body < 2000L)) {

					switch (touches_body) {

					case 1: // Tristeza

						behaviourGraph.setCurrentBehaviour(TRISTE);// STATE

						changeDragon(age, TRISTE, 0, wig, mustache);

						t_last_touch_body = t_current_touch;
						touches_body++;
						break;
					case 2: // Llanto

						behaviourGraph.setCurrentBehaviour(LLORANDO);// STATE

						changeDragon(age, LLORANDO, 0, wig, mustache);

						touches_body = 0;

						break;

					}

				} else {

					StaticLogger.log.println("SINGLE TOUCH");
					behaviourGraph.setCurrentBehaviour(ENFADADO);// STATE

					changeDragon(age, ENFADADO, 0, wig, mustache);

					t_last_touch_body = t_current_touch;
					touches_body = 1;

				}
			}

			@Override
			public void onTouchMove() {
				StaticLogger.log.println("TOUCH MOVE");

				// Dragging on the body gives the laughing expression, where a drag on the head
				// gives the dizzy one.
				behaviourGraph.setCurrentBehaviour(RIENDO);// STATE

				changeDragon(age, RIENDO, 0, wig, mustache);
			}

		};

		sp_cuerpo.fps = 10;

		sp_brazo_derecho = new Sprite(0, 0, 66.5f,
				89.25f, MainActivity.gs_init.fa_brazos, 0, 0, true);
		sp_brazo_izquierdo = new Sprite(0, 0, 66.5f,
				89.25f, MainActivity.gs_init.fa_brazos, 7, 0, true);

		sp_brazo_derecho.fps = 10;
		sp_brazo_izquierdo.fps = 10;

		// The head and body wrappers both hang from wr_dragon, so scaling or aligning wr_dragon
		// carries every dragon sprite with it.
		wr_dragon.addWrapper(wr_cuerpo);
		wr_dragon.addWrapper(wr_cabeza);

		wr_cabeza.addDrawableEntity(sp_cabeza);
		wr_cabeza.addDrawableEntity(sp_ojos);
		wr_cabeza.addDrawableEntity(sp_boca);
		wr_cabeza.addDrawableEntity(sp_peluca);
		wr_cabeza.addDrawableEntity(sp_bigote);

		wr_cuerpo.addDrawableEntity(sp_cuerpo);
		wr_cuerpo.addDrawableEntity(sp_brazo_derecho);
		wr_cuerpo.addDrawableEntity(sp_brazo_izquierdo);

		wr_dragon.scale(scalefactor);

		wr_scene.addDrawableEntity(wr_dragon);

		wr_dragon.setAlign(K.D_CENTER, K.D_CENTER);

		wr_cabeza.setAlign(K.D_CENTER, K.D_TOP);
		wr_cuerpo.setAlign(K.D_CENTER, K.D_TOP);

		sp_cabeza.setAlign(K.D_CENTER, K.D_TOP);
		sp_ojos.setAlign(K.D_CENTER, K.D_TOP);
		// The offsets here are fixed design-unit nudges applied after each alignment.
		sp_ojos.move(sp_ojos.position.x, sp_ojos.position.y - 10);
		sp_boca.setAlign(K.D_LEFT, K.D_TOP);
		// The mouth is placed from the eyes' position after their move, so changing the eye offset
		// above also moves the mouth.
		sp_boca.move(sp_ojos.position.x + 2, sp_ojos.position.y - 35);
		sp_peluca.setAlign(K.D_LEFT, K.D_TOP);
		sp_peluca
				.move(sp_peluca.position.x - 2, sp_peluca.position.y + 30);
		sp_bigote.setAlign(K.D_LEFT, K.D_TOP);
		sp_bigote.move(sp_bigote.position.x + 2, sp_bigote.position.y - 44);

		sp_cuerpo.setAlign(K.D_LEFT, K.D_TOP);
		sp_cuerpo.move(sp_cuerpo.position.x, sp_cuerpo.position.y - 60);

		sp_brazo_derecho.setAlign(K.D_LEFT, K.D_TOP);
		sp_brazo_derecho.move(sp_brazo_derecho.position.x - 30,
				sp_brazo_derecho.position.y - 45);

		sp_brazo_izquierdo.setAlign(K.D_LEFT, K.D_TOP);
		sp_brazo_izquierdo.move(sp_brazo_izquierdo.position.x + 35,
				sp_brazo_izquierdo.position.y - 45);

	}

	/**
	 * Builds eleven nodes, each with a list of ten expression ids and two millisecond values.
	 * bnodes is ordered so each node's index equals its expression constant, matching what the
	 * touch handlers pass to setCurrentBehaviour.
	 */
	public void initBehaviourDragon() {

		/**
		 * Dragon General Behaviour
		 */

		int[] ganimation_0 = new int[] { ALEGRE, ALEGRE, ALEGRE, ALEGRE,
				ALEGRE, RIENDO, RIENDO, TRISTE, LLORANDO, SALUDANDO, };// Neutral

		int[] ganimation_1 = new int[] { NORMAL, NORMAL, NORMAL, NORMAL,
				NORMAL, NORMAL, RIENDO, RIENDO, RIENDO, SALUDANDO, };// Alegria

		int[] ganimation_2 = new int[] { NORMAL, NORMAL, NORMAL, ALEGRE,
				ALEGRE, ALEGRE, ALEGRE, ALEGRE, ENFADADO, SALUDANDO, };// Risa

		int[] ganimation_3 = new int[] { NORMAL, NORMAL, RIENDO, TRISTE,
				TRISTE, LLORANDO, LLORANDO, LLORANDO, LLORANDO, LLORANDO, };// Enfadado

		int[] ganimation_4 = new int[] { NORMAL, NORMAL, NORMAL, ALEGRE,
				RIENDO, ENFADADO, LLORANDO, LLORANDO, LLORANDO, LLORANDO, };// Tristeza

		int[] ganimation_5 = new int[] { NORMAL, NORMAL, NORMAL, NORMAL,
				RIENDO, ENFADADO, TRISTE, TRISTE, TRISTE, TRISTE, };// Llanto

		int[] ganimation_6 = new int[] { NORMAL, NORMAL, NORMAL,
				NORMAL, NORMAL, NORMAL, ALEGRE, RIENDO, ENFADADO, ENFADADO, };// Mareado

		int[] ganimation_7 = new int[] { NORMAL, NORMAL, NORMAL,
				NORMAL, NORMAL, DORMIDO, DORMIDO, DORMIDO, DORMIDO, DORMIDO, };// Bostezando

		int[] ganimation_8 = new int[] { NORMAL, NORMAL, NORMAL, NORMAL,
				NORMAL, NORMAL, NORMAL, NORMAL, NORMAL, NORMAL, };// Dormido

		int[] ganimation_9 = new int[] { NORMAL, NORMAL, NORMAL,
				NORMAL, NORMAL, NORMAL, NORMAL, NORMAL,
				NORMAL, NORMAL, };// Saludando

		int[] ganimation_10 = new int[] { NORMAL, NORMAL, NORMAL,
				NORMAL, NORMAL, NORMAL, NORMAL, NORMAL, NORMAL,
				NORMAL, };// Comiendo

		BehaviourNode[] bnodes = new BehaviourNode[] {

				// Normal (0)
				new BehaviourNode(ganimation_0, 4000L,
						6000L),

				// Alegre (1)
				new BehaviourNode(ganimation_1, 2000L,
						3500L),

				// Riendo (2)
				new BehaviourNode(ganimation_2, 1500L,
						2500L),

				// Enfadado (3)
				new BehaviourNode(ganimation_3, 2000L,
						3000L),

				// Triste (4)
				new BehaviourNode(ganimation_4, 2000L,
						3000L),

				// Llorando (5)
				new BehaviourNode(ganimation_5, 2500L,
						3500L),

				// Mareado (6)
				new BehaviourNode(ganimation_6, 4000L,
						5000L),

				// Bostezando (7)
				new BehaviourNode(ganimation_7, 500L,
						800L),

				// Dormido (8)
				new BehaviourNode(ganimation_8, 10000L,
						12000L),

				// Saludando (9)
				new BehaviourNode(ganimation_9, 1000L,
						1200L),

				// Comiendo (10)
				new BehaviourNode(ganimation_10, 1000L,
						1100L)

		};

		// The head and body handlers dereference behaviourGraph. It is built here, in init, before
		// any dragon touch is turned on, since init leaves the dragon's touches disabled.
		behaviourGraph = new BehaviourGraph(bnodes, NORMAL);
	}

}
