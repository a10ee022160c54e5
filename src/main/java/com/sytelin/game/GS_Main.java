/*
 * Runs a game screen with three phases: a title intro, an egg, and a touchable dragon whose
 * expressions, sounds, wig and mustache change. init loads stored values, builds the sprites,
 * wrappers and behaviour graph, then hides and disables everything except the title. Each frame,
 * unless paused, run calls run_title or run_dragon and updates the three top-level wrappers.
 * run_title moves the title away and enables the egg, and touching the egg shows the dragon and
 * its buttons. From then on, run_dragon and the touch handlers call changeDragon, which swaps the
 * sound, the expression frames and the accessories. wig and mustache are shared by the selector
 * buttons, changeDragon and the save code in pause and bt_myDragon.
 */
package com.sytelin.game;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;

import com.sytelin.komodo2D.GameEngine;
import com.sytelin.komodo2D.GameState;
import com.sytelin.komodo2D.K;
import com.sytelin.komodo2D.StaticLogger;
import com.sytelin.komodo2D.behaviors.BehaviourGraph;
import com.sytelin.komodo2D.behaviors.BehaviourNode;
import com.sytelin.komodo2D.graphics.primitives.Point2D;
import com.sytelin.komodo2D.graphics.primitives.Sprite;
import com.sytelin.komodo2D.graphics.primitives.Wrapper;
import com.sytelin.komodo2D.physics.PhysicEntity;
import com.sytelin.komodo2D.storage.DataStorage;
import com.sytelin.komodo2D.util.Function;
import com.sytelin.komodo2D.util.Timer;

public class GS_Main extends GameState {
	
	/**
	 * Values of state, which run switches on. STATE_TITLE runs run_title until the title has left
	 * the screen, then run_title sets STATE_DRAGON and run_dragon takes over.
	 */
	public final static int STATE_TITLE = 0;
	public final static int STATE_DRAGON = 1;
	
	/**
	 * Indexes into the innermost arrays of expressions; each gives the animation number for one
	 * dragon part.
	 */
	public final static int OJOS = 0, BOCA = 1, BRAZO_DERECHO = 2, BRAZO_IZQUIERDO = 3;
	
	/**
	 * Duration in ms of the scale and translate effects that open and close the selector view;
	 * f_selector_transition_false runs when the dragon's translate ends.
	 */
	public final static int TIME_SELECTOR_TRANSITION = 600;
	
	public int state = STATE_TITLE;
	
	
	public int sushi_count = 0;
	public int record = 0;
	/**
	 * Overwritten by loadGameData before use. age is the first index of expressions, so it must be
	 * 0 to 3 whenever changeDragon runs; wig and mustache use -1 for none and otherwise index wigs
	 * and mustaches.
	 */
	public int age = -1;
	public int wig = -1;
	public int mustache = -1;
	
	public boolean showAd = true;
	
	public Sprite bt_play;
	public Sprite bt_myDragon;
	public Sprite bt_next_wig;
	public Sprite bt_prev_wig;
	public Sprite bt_next_mustache;
	public Sprite bt_prev_mustache;
	public Sprite egg, egg_base;
	public Sprite bt_sushi;
	public Sprite bt_sleep;
	
	public Sprite sp_cuerpo, sp_cabeza, sp_brazo_derecho, sp_brazo_izquierdo;
	public Sprite sp_ojos, sp_boca, sp_peluca, sp_bigote;
	public Sprite sp_background;
	
	public Wrapper wr_scene, wr_background, wr_buttons, wr_buttons_right, wr_buttons_selectors;
	public Wrapper wr_cuerpo, wr_cabeza, wr_dragon;
	
	public PhysicEntity title;
	
	public float scalefactor;
	
	public Timer timer_title;
	
	/**
	 * Step of run_title: 0 waits for timer_title, 1 waits for the title to sink, 2 waits for it to
	 * rise off screen, and 3 means finished, with no case left to handle.
	 */
	public int st_title = 0;
	
	/**
	 * Whether the selector view is open; only bt_myDragon toggles it. initObjects sets both boxed
	 * flags to false, and this must happen before any touch reads them.
	 */
	public Boolean in_selector;
	
	/**
	 * True from the start of a selector toggle until f_selector_transition_false runs at the end
	 * of wr_dragon's translate; while it is true, bt_myDragon ignores touches.
	 */
	public Boolean in_selector_transition;
	public Function f_selector_transition_false;
	
	/**
	 * Wig frame numbers, each equal to its index. initDragon reads wigs[wig], while changeDragon
	 * and the wig buttons pass wig itself; both give the same frame only because every entry
	 * equals its index.
	 */
	public int[] wigs = new int[]{0,1,2,3,4,5,6,7,8,9,10,11,12,13};
	
	/**
	 * Maps a mustache index to its frame in fa_bigote_boca: index 0 gives frame 8 and index 14
	 * gives frame 22.
	 */
	public int[] mustaches = new int[]{8,9,10,11,12,13,14,15,16,17,18,19,20,21,22};
	
	/**
	 * State numbers 0 to 12. They index sounds, the second dimension of expressions and
	 * preparedListeners, and states 0 to 10 also match the node order in initBehaviourDragon.
	 */
	public int NORMAL = 0;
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
	public int GAFAS_SOL = 11;
	public int OJOS_PLANOS = 12;
	
	/**
	 * Holds the references the MainActivity fields have when this object is built; assigning those
	 * fields later does not change this array. It is indexed by state number, 0 to 12.
	 */
	public MediaPlayer[] sounds = new MediaPlayer[]{
		MainActivity.SOUND_NORMAL,
		MainActivity.SOUND_ALEGRE,
		MainActivity.SOUND_RIENDO,
		MainActivity.SOUND_ENFADADO,
		MainActivity.SOUND_TRISTE,
		MainActivity.SOUND_LLORANDO,
		MainActivity.SOUND_MAREADO,
		MainActivity.SOUND_VOSTEZANDO,
		MainActivity.SOUND_DORMIDO,
		MainActivity.SOUND_SALUDANDO,
		MainActivity.SOUND_COMIENDO,
		MainActivity.SOUND_GAFAS_SOL,
		MainActivity.SOUND_OJOS_PLANOS 
	};
	
	/**
	 * Each listener, once its player is prepared, rewinds a player from sounds to 0 and starts it.
	 * Most entries name a fixed state; the eighth reads current_state when it fires.
	 */
	public OnPreparedListener[] preparedListeners = new OnPreparedListener[]{
			new OnPreparedListener(){
				@Override
				public void onPrepared(MediaPlayer mp) {
					sounds[NORMAL].seekTo(0);
					sounds[NORMAL].start();
				}
			},
			new OnPreparedListener(){
				@Override
				public void onPrepared(MediaPlayer mp) {
					sounds[ALEGRE].seekTo(0);
					sounds[ALEGRE].start();
				}
			},
			new OnPreparedListener(){
				@Override
				public void onPrepared(MediaPlayer mp) {
					sounds[RIENDO].seekTo(0);
					sounds[RIENDO].start();
				}
			},
			// enfadado
			new OnPreparedListener(){
				@Override
				public void onPrepared(MediaPlayer mp) {
					sounds[ENFADADO].seekTo(0);
					sounds[ENFADADO].start();
				}
			},
			// triste
			new OnPreparedListener(){
				@Override
				public void onPrepared(MediaPlayer mp) {
					sounds[TRISTE].seekTo(0);
					sounds[TRISTE].start();
				}
			},
			// llorando
			new OnPreparedListener(){
				@Override
				public void onPrepared(MediaPlayer mp) {
					sounds[LLORANDO].seekTo(0);
					sounds[LLORANDO].start();
				}
			},
			// mareado
			new OnPreparedListener(){
				@Override
				public void onPrepared(MediaPlayer mp) {
					sounds[MAREADO].seekTo(0);
					sounds[MAREADO].start();
				}
			},
			new OnPreparedListener(){
				@Override
				public void onPrepared(MediaPlayer mp) {
					sounds[current_state].seekTo(0);
					sounds[current_state].start();
				}
			},
			new OnPreparedListener(){
				@Override
				public void onPrepared(MediaPlayer mp) {
					sounds[VOSTEZANDO].seekTo(0);
					sounds[VOSTEZANDO].start();
				}
			},
			new OnPreparedListener(){
				@Override
				public void onPrepared(MediaPlayer mp) {
					sounds[DORMIDO].seekTo(0);
					sounds[DORMIDO].start();
				}
			},
			new OnPreparedListener(){
				@Override
				public void onPrepared(MediaPlayer mp) {
					sounds[SALUDANDO].seekTo(0);
					sounds[SALUDANDO].start();
				}
			},
			new OnPreparedListener(){
				@Override
				public void onPrepared(MediaPlayer mp) {
					sounds[COMIENDO].seekTo(0);
					sounds[COMIENDO].start();
				}
			},
			new OnPreparedListener(){
				@Override
				public void onPrepared(MediaPlayer mp) {
					sounds[GAFAS_SOL].seekTo(0);
					sounds[GAFAS_SOL].start();
				}
			},
			// ojos planos
			new OnPreparedListener(){
				@Override
				public void onPrepared(MediaPlayer mp) {
					sounds[OJOS_PLANOS].seekTo(0);
					sounds[OJOS_PLANOS].start();
				}
			}
	};
	
	// [age][state][animation] = { eyes, mouth, right arm, left arm }
	public int[][][][] expressions = new int[][][][]{
			{{{0,0,0,7}},{{1,1,14,15}},{{2,2,0,7}},{{3,3,0,7}},{{4,4,0,7}},{{5,5,0,7}},{{6,6,0,7}},{{7,7,0,7}},{{8,7,0,7}},{{9,9,0,7}},{{10,40,16,7}},{{11,11,0,7}},{{12,12,0,7}}},
			{{{13,0,0,7}},{{14,1,0,7}},{{15,2,0,7}},{{16,3,0,7}},{{17,4,0,7}},{{18,5,0,7}},{{19,6,0,7}},{{20,7,0,7}},{{21,7,0,7}},{{22,9,0,7}},{{23,40,16,7}},{{24,11,0,7}},{{25,12,0,7}}},
			{{{26,0,0,7}},{{27,1,0,7}},{{28,2,0,7}},{{29,3,0,7}},{{30,4,0,7}},{{31,5,0,7}},{{32,6,0,7}},{{33,7,0,7}},{{34,7,0,7}},{{35,9,0,7}},{{36,40,16,7}},{{37,11,0,7}},{{38,12,0,7}}},
			{{{39,0,0,7}},{{40,1,0,7}},{{41,2,0,7}},{{42,3,0,7}},{{43,4,0,7}},{{44,5,0,7}},{{45,6,0,7}},{{46,7,0,7}},{{47,7,0,7}},{{48,9,0,7}},{{49,40,16,7}},{{50,11,0,7}},{{51,12,0,7}}},
			
	};
	
	/**
	 * Reads current_state at the moment the player is prepared, not when the listener is set, so
	 * it plays whatever state is current then.
	 */
	MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener(){

		@Override
		public void onPrepared(MediaPlayer mp) {
			sounds[current_state].seekTo(0);
			sounds[current_state].start();
		}
		
	};
	
	/**
	 * Copy of the selector wrapper's aligned position, taken in initObjects, so showSelectors can
	 * undo the off-screen move made by hideSelectors.
	 */
	Point2D position_selectors;
	
	/**
	 * Set by pause and cleared by resume; while it is set, run skips both the state step and the
	 * wrapper updates, so the screen freezes.
	 */
	public boolean paused_gamestate = false;
	
	/**
	 * Order matters here. loadGameData must come first because initDragon reads wig and mustache
	 * to pick the starting frames. initObjects sets scalefactor and creates wr_scene, which
	 * initDragon then uses. initBehaviourDragon calls changeDragon, so the dragon sprites must
	 * already exist. initIds runs last, once every sprite it numbers has been built.
	 */
	@Override
	public void init() {

		state = STATE_TITLE;
		timer_title = new Timer(2000);
		
		loadGameData();
		initObjects();
		
		initDragonTouches();
		initDragon();
		initBehaviourDragon();
		
		hideDragon();
		hideSelectors();
		
		disableEventsEgg();
		disableEventsDragon();
		disableEventsSelectors();
		
		initIds();
	}

	@Override
	public void inTransition() {
		
	}

	/**
	 * Reloads the stored values and goes straight to the dragon view with the egg hidden, so
	 * run_dragon starts polling the graph on the next frame. The events of bt_play and bt_myDragon
	 * are left as they were.
	 */
	@Override
	public void reset() {
		loadGameData();
		
		hideSelectors();
		
		hideEgg();
		showDragon();
		
		showSushiSleepButtons();
		
		disableEventsEgg();
		disableEventsSelectors();
		
		enableEventsDragon();
		
	}
	
	/**
	 * While paused, nothing advances: no title or dragon step, and no wrapper update.
	 */
	@Override
	public void run() {
		if( !paused_gamestate ){
		
		switch( state ){
			case STATE_TITLE:
				run_title();
				break;
				
			case STATE_DRAGON:
				run_dragon();
				break;
		}

		wr_background.update();
		wr_scene.update();
		wr_buttons.update();
		}
	}

	/**
	 * Stops the current sound, which rewinds it, and stores wig and mustache as decimal strings,
	 * for example -1 becomes "-1".
	 */
	@Override
	public void pause() {
		
		paused_gamestate = true;
		
		stopSound( current_state );
		
		// Save GameData
		MainActivity.gamedata.setParameter( "wig", wig + "" );
		MainActivity.gamedata.setParameter( "mustache", mustache + "" );
		
		// Runs after both parameters are set, so both are written in the same save.
		DataStorage.saveParameters( "gamedata", MainActivity.gamedata );
		
	}

	/**
	 * stopSound rewound the player in pause, so the current state's sound restarts from the
	 * beginning.
	 */
	@Override
	public void resume() {
		
		paused_gamestate = false;
		
		playSound( current_state );
		
	}

	/**
	 * Each key must already exist in gamedata and hold an integer string; Integer.parseInt throws
	 * NumberFormatException otherwise, and nothing here catches it, so init or reset would fail.
	 */
	public void loadGameData(){
		DataStorage.loadParameters( "gamedata", MainActivity.gamedata );
		
		sushi_count = Integer.parseInt( MainActivity.gamedata.getParameter( "sushi_count" ) );
		record = Integer.parseInt( MainActivity.gamedata.getParameter( "record" ) );
		age = Integer.parseInt( MainActivity.gamedata.getParameter( "age" ) );
		wig = Integer.parseInt( MainActivity.gamedata.getParameter( "wig" ) );
		mustache = Integer.parseInt( MainActivity.gamedata.getParameter( "mustache" ) );
		
		StaticLogger.log.println( "+++++ GS_Main.loadGameData() +++++" );
		StaticLogger.log.println( "sushi_count = " + sushi_count );
		StaticLogger.log.println( "record = " + record );
		StaticLogger.log.println( "age = " + age );
		StaticLogger.log.println( "wig = " + wig );
		StaticLogger.log.println( "mustache = " + mustache );
		
	}
	
	/**
	 * Every touchable sprite is given both K.D_TOUCH_DETECTION and K.G_TOUCH; each disable method
	 * below clears the same pair.
	 */
	public void enableEventsMainButtons(){
		bt_play.enable( K.D_TOUCH_DETECTION );
		bt_play.enable( K.G_TOUCH );
		bt_myDragon.enable( K.D_TOUCH_DETECTION );
		bt_myDragon.enable( K.G_TOUCH );
	}
	
	public void enableEventsSushiSleepButtons(){
		bt_sushi.enable( K.D_TOUCH_DETECTION );
		bt_sushi.enable( K.G_TOUCH );
		bt_sleep.enable( K.D_TOUCH_DETECTION );
		bt_sleep.enable( K.G_TOUCH );
	}
	
	public void enableEventsEgg(){
		egg.enable( K.D_TOUCH_DETECTION );
		egg.enable( K.G_TOUCH );
	}
	
	/**
	 * Only sp_cabeza and sp_cuerpo get touch events; the other dragon parts are only drawn.
	 */
	public void enableEventsDragon(){
		sp_cabeza.enable( K.D_TOUCH_DETECTION );
		sp_cuerpo.enable( K.D_TOUCH_DETECTION );
		sp_cabeza.enable( K.G_TOUCH );
		sp_cuerpo.enable( K.G_TOUCH );
	}
	
	public void enableEventsSelectors(){
		bt_next_wig.enable( K.D_TOUCH_DETECTION );
		bt_prev_wig.enable( K.D_TOUCH_DETECTION );
		bt_next_mustache.enable( K.D_TOUCH_DETECTION );
		bt_prev_mustache.enable( K.D_TOUCH_DETECTION );
		bt_next_wig.enable( K.G_TOUCH );
		bt_prev_wig.enable( K.G_TOUCH );
		bt_next_mustache.enable( K.G_TOUCH );
		bt_prev_mustache.enable( K.G_TOUCH );
	}
	
	public void disableEventsMainButtons(){
		bt_play.disable( K.D_TOUCH_DETECTION );
		bt_play.disable( K.G_TOUCH );
		bt_myDragon.disable( K.D_TOUCH_DETECTION );
		bt_myDragon.disable( K.G_TOUCH );
	}
	
	public void disableEventsSushiSleepButtons(){
		bt_sushi.disable( K.D_TOUCH_DETECTION );
		bt_sushi.disable( K.G_TOUCH );
		bt_sleep.disable( K.D_TOUCH_DETECTION );
		bt_sleep.disable( K.G_TOUCH );
	}
	
	public void disableEventsEgg(){
		egg.disable( K.D_TOUCH_DETECTION );
		egg.disable( K.G_TOUCH );
	}
	
	public void disableEventsDragon(){
		sp_cabeza.disable( K.D_TOUCH_DETECTION );
		sp_cuerpo.disable( K.D_TOUCH_DETECTION );
		sp_cabeza.disable( K.G_TOUCH );
		sp_cuerpo.disable( K.G_TOUCH );
	}
	
	public void disableEventsSelectors(){
		bt_next_wig.disable( K.D_TOUCH_DETECTION );
		bt_prev_wig.disable( K.D_TOUCH_DETECTION );
		bt_next_mustache.disable( K.D_TOUCH_DETECTION );
		bt_prev_mustache.disable( K.D_TOUCH_DETECTION );
		bt_next_wig.disable( K.G_TOUCH );
		bt_prev_wig.disable( K.G_TOUCH );
		bt_next_mustache.disable( K.G_TOUCH );
		bt_prev_mustache.disable( K.G_TOUCH );
	}
	
	/**
	 * Changes alpha only; callers pair it with disableEventsSushiSleepButtons so the hidden
	 * buttons don't react.
	 */
	public void hideSushiSleepButtons(){
		bt_sushi.alpha = 0;
		bt_sleep.alpha = 0;
	}
	
	public void showSushiSleepButtons(){
		bt_sushi.alpha = 1;
		bt_sleep.alpha = 1;
	}
	
	public void hideEgg(){
		egg.alpha = 0;
		egg.position.y = -10000;	// PARA QUE NO SE PUEDA CLICKAR
	}
	
	/**
	 * Restores alpha only; the y position that hideEgg moved is not reset here.
	 */
	public void showEgg(){
		egg.alpha = 1;
	}
	
	public void hideDragon(){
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
	 * The wig and mustache sprites are shown only when wig or mustache is not -1, so a dragon with
	 * no accessory shows neither.
	 */
	public void showDragon(){
		
		sp_cabeza.alpha = 1;
		sp_ojos.alpha = 1;
		sp_boca.alpha = 1;
		sp_cuerpo.alpha = 1;
		sp_brazo_derecho.alpha = 1;
		sp_brazo_izquierdo.alpha = 1;
		sp_peluca.alpha = wig == -1 ? 0 : 1;
		sp_bigote.alpha = mustache != -1 ? 1 : 0;
	}
	
	/**
	 * The numbers beside these lines match the ids set in initIds. Moving the whole wrapper off
	 * screen takes every selector button out of reach at once.
	 */
	public void hideSelectors(){
		bt_next_wig.alpha = 0;			// 2
		bt_prev_wig.alpha = 0;			// 3
		bt_next_mustache.alpha = 0;		// 4
		bt_prev_mustache.alpha = 0;		// 5
		
    	wr_buttons_selectors.position.y = -10000;	// PARA QUE NO SE PUEDA CLICKAR
	}
	
	/**
	 * Moves the wrapper back to the position saved in initObjects.
	 */
	public void showSelectors(){
		bt_next_wig.alpha = 1;
		bt_prev_wig.alpha = 1;
		bt_next_mustache.alpha = 1;
		bt_prev_mustache.alpha = 1;

		wr_buttons_selectors.position.x = position_selectors.x;
    	wr_buttons_selectors.position.y = position_selectors.y;
	}
	
	/**
	 * Stops the old sound before current_state changes, so stopSound acts on the previous state;
	 * the new sound is started before current_state is updated. Calling it again with the same
	 * state rewinds and restarts that state's sound. _state must be 0 to 12, the range of sounds
	 * and of the second dimension of expressions.
	 */
	public void changeDragon( int _age, int _state, int _animation, int _wig, int _mustache ){
		
		// Stop the sound of the current state
		stopSound( current_state );
		
		// Play the sound of the new state and make it current
		playSound( _state );
		current_state = _state;
		
		// Change expression with random animation
		int animation = (int)( Math.random() * ( expressions[_age][_state].length - 1 ) );
		// Every [age][state] entry holds one animation, so the random product is 0 and index 0 is
		// used. For example, age 1 with ENFADADO (3) gives {16,3,0,7}: eyes frame 16, mouth 3,
		// right arm 0, left arm 7. COMIENDO at any age sets mouth 40 and right arm 16.
		sp_ojos.changeAnimation( expressions[_age][_state][animation][OJOS] );
		sp_boca.changeAnimation( expressions[_age][_state][animation][BOCA] );
		sp_brazo_izquierdo.changeAnimation( expressions[_age][_state][animation][BRAZO_IZQUIERDO] );
		sp_brazo_derecho.changeAnimation( expressions[_age][_state][animation][BRAZO_DERECHO] );
		
		// Change wig
		if( _wig == -1 ){
			sp_peluca.alpha = 0;
		}
		else{
			sp_peluca.alpha = 1;
			sp_peluca.changeAnimation( _wig );
		}
		
		// Change mustache
		if( _mustache == -1 ){
			sp_bigote.alpha = 0;
		}
		else{
			sp_bigote.alpha = 1;
			// The wig is shown with _wig as the frame number, while the mustache index goes
			// through mustaches, so mustache 2 shows frame 10.
			sp_bigote.changeAnimation( mustaches[_mustache] );
		}
		
	}
	
	/**
	 * Rewinding after the pause makes the next start play from 0. Any exception, such as an index
	 * outside 0 to 12 or a player in the wrong state, is printed and ignored, so the game carries
	 * on silent.
	 */
	public void stopSound( int _state ){
		try{
			sounds[_state].pause();
			sounds[_state].seekTo(0);
		}catch( Exception e ){
			e.printStackTrace();
		}
	}
	
	/**
	 * Failures are printed and ignored, the same way as in stopSound.
	 */
	public void playSound( int _state ){
		try{
			sounds[_state].start();
		}catch( Exception e ){
			e.printStackTrace();
		}
	}
	
	/**
	 * Steps through none and the 14 wigs and wraps around: -1 gives 0, 5 gives 6, and 13 gives -1
	 * (none).
	 */
	public int nextWig(){
		int next_wig = -1;
		if( wig == -1 ){
			next_wig = 0;
		}
		else if( wig != wigs.length-1 ){
			next_wig = wig + 1;
		}
		return next_wig;
	}

	/**
	 * The reverse cycle: -1 gives 13, and 0 gives -1 (none).
	 */
	public int prevWig(){
		int prev_wig = wig == -1 ? wigs.length -1 : wig -1;
		return prev_wig;
	}
	
	/**
	 * Same cycle over the 15 mustaches: -1 gives 0, 13 gives 14, and 14 gives -1.
	 */
	public int nextMustache(){
		int next_mustache = -1;
		if( mustache == -1 ){
			next_mustache = 0;
		}
		else if( mustache < mustaches.length-1 ){
			next_mustache = mustache + 1;
		}
		return next_mustache;
	}

	/**
	 * The reverse cycle: -1 gives 14, and 0 gives -1.
	 */
	public int prevMustache(){
		int prev_mustache = mustache == -1 ? mustaches.length -1 : mustache -1;
		return prev_mustache;
	}
	
	// RUN TITLE
	
	public void run_title(){
		
		// Each frame checks one step. The title starts moving only when the 2000 ms timer fires,
		// and the motion is started once per step because st_title advances right away.
		switch( st_title ){
			case 0:
				if( timer_title.now() ){
					// Once the 2000 ms timer fires the title sinks at 0.4 scaled units per ms, past
					// its target, since the motion does not stop there; case 1 then sends it up off
					// screen.
					title.mruTo( title.position.x, title.position.y - 8 * scalefactor, 0.4F * scalefactor );
					timer_title.stop();
					st_title = 1;
				}
				break;
			case 1:
				// At scalefactor 2.5 (HEIGHT 720) the sinking is done when y <= 360 - 20 = 340.
				if( title.position.y <= GameEngine.HEIGHT/2 - 8 * scalefactor ){
					title.mruTo( title.position.x, GameEngine.HEIGHT + title.halfHeight, 0.3F * scalefactor );
					st_title = 2;
				}
				break;
			case 2:
				// Only once the title has left the top edge is the egg made touchable and the
				// state changed to STATE_DRAGON.
				if( title.position.y >= GameEngine.HEIGHT + title.height ){
					title.stopMotion();
					enableEventsEgg();		// <== HABILITAMOS EL TOUCH DEL HUEVO...
					title.alpha = 0;
					st_title = 3;
					state = STATE_DRAGON;
				}
				break;
		}
	}
	
	/**
	 * The last value read from behaviourGraph; -1 means there is nothing to apply.
	 */
	public int next_behaviour;
	
	/**
	 * The egg's alpha is 0 only after its touch callback or after hideEgg, so the graph is not
	 * polled while the egg is still shown.
	 */
	public void run_dragon(){
		
		if( egg.alpha == 0 ){
			
			next_behaviour = behaviourGraph.getCurrentBehaviour();
			
			// Any value other than -1 goes through changeDragon, which restarts that state's sound
			// and picks new frames.
			if( next_behaviour != -1 ){
				changeDragon( age, next_behaviour, 0, wig, mustache );
			}
		}

	}
	
	/**
	 * Gives each touchable sprite a distinct number from 0 to 8; the selector buttons get 2 to 5.
	 */
	public void initIds(){
		
		bt_play.id = 0;
		bt_myDragon.id = 1;
		bt_next_wig.id = 2;
		bt_prev_wig.id = 3;
		bt_next_mustache.id = 4;
		bt_prev_mustache.id = 5;
		sp_cabeza.id = 6;
		sp_cuerpo.id = 7;
		egg.id = 8;
	}
	
	public void initObjects(){
		
		in_selector = false;
		in_selector_transition = false;
		
		// Passed as the end callback of wr_dragon's translate in both directions, so bt_myDragon
		// unlocks only after the move has finished.
		f_selector_transition_false = new Function(){
			@Override
			public void run() {
				in_selector_transition = false;
			}
		};
		
		// The art is laid out for a height of 288, so a screen with HEIGHT 720 gives 720 / 288 =
		// 2.5, and every later scale and offset uses this value.
		scalefactor = GameEngine.HEIGHT / 288.0F;
		
		wr_scene = new Wrapper();
		wr_scene.move( GameEngine.WIDTH/2, GameEngine.HEIGHT/2 );
		
		wr_background = new Wrapper();
		wr_background.move( GameEngine.WIDTH/2, GameEngine.HEIGHT/2 );

		sp_background = new Sprite( 0, 0, 512, 288, MainActivity.TEX_BG01, MainActivity.gs_init.fa_bg01, 0, 0, true );
		wr_background.addDrawableEntity( sp_background );
		sp_background.setAlign( K.D_CENTER, K.D_CENTER );
		wr_background.scale( scalefactor );

		title = new PhysicEntity( (GameEngine.WIDTH/2) * scalefactor, 174.6F * scalefactor, 290.525F, 137.15F, MainActivity.TEX_SP_MAIN, MainActivity.gs_init.fa_sp_main, 5, 0, true );
		
		egg_base = new Sprite( 252 * scalefactor, 59.49375F * scalefactor, 256.325F, 123.6375F, MainActivity.TEX_SP_MAIN, MainActivity.gs_init.fa_sp_main, 2, 0, true );
		
		egg = new Sprite( 256 * scalefactor, 136.6375F * scalefactor, 232.25F, 253, MainActivity.TEX_EGG, MainActivity.gs_init.fa_egg, 0, 0, true ){
			
			// Six frames, each with a target height and a vertical step. The offsets are 0, -12,
			// 4, 16, 4 and -12 times scalefactor, which sum to 0, so a full cycle returns the egg
			// to its starting y.
			float[] frame_height = new float[]{ 252.75F * scalefactor, 228.75F * scalefactor, 254.725F * scalefactor, 252.75F * scalefactor, 252.75F * scalefactor, 252.75F * scalefactor };
			float[] frame_offset_y = new float[]{ 0 * scalefactor, -12 * scalefactor, 4 * scalefactor, 16 * scalefactor, 4 * scalefactor, -12 * scalefactor };
			int frame_i = 0;
			
			// Squash-and-bounce animation: each frame sets a height and a vertical offset
			@Override
			protected void animate() {
		        // The first call only records the time, so the first frame waits a full interval
		        // instead of running at once.
		        if (timePreviousFrame == -1) {
		            timePreviousFrame = System.currentTimeMillis();
		        }        
				if (pause)return;
		        if( !inAnimation )return;
		        if (System.currentTimeMillis() - timePreviousFrame >= minTimePreviousFrame) {
		            timePreviousFrame = System.currentTimeMillis();
		            
		            // Scales the egg's height to the frame's value; for frame 1 that is 228.75 *
		            // scalefactor / height.
		            scaleY = frame_height[frame_i] / height;
		            position.y += frame_offset_y[frame_i];
		            
		            // After the last frame (index 5), frame_i returns to 0.
		            if( frame_i < frame_height.length -1 ){
		            	frame_i++;
		            }
		            else{
		            	frame_i = 0;
		            }
			        
		            
		        }				
			}
			
			@Override
			public void onTouch(){

				state = STATE_DRAGON;
				// Shrinks the egg to scalefactor / 30 over 500 ms. Only when that ends does the
				// callback swap the egg for the dragon, so the shrink stays visible.
				effect( K.FX_SCALE, 500L, new float[]{ scalefactor/30F }, new Function(){
					public void run(){
						state = STATE_DRAGON;
						egg.alpha = 0;
						
						// Puts the egg back at its normal scale, because the effect left it
						// shrunk.
						egg.scale( scalefactor );
						
						hideEgg();
						disableEventsEgg();
						enableEventsMainButtons();
						enableEventsSushiSleepButtons();
						showDragon();
						enableEventsDragon();
					}
				});
			}
		};
		
		egg.setFPS( 14 );
		
		wr_buttons = new Wrapper();
		wr_buttons.move( GameEngine.WIDTH/2, GameEngine.HEIGHT/2 );
		
		wr_buttons_right = new Wrapper( 96.475F, 289.425F );
		
		wr_buttons_selectors = new Wrapper( 340, 150 );
		
		bt_play = new Sprite( 0, 0, 96.475F, 96.475F, MainActivity.TEX_SP_MAIN, MainActivity.gs_init.fa_sp_main, 1, 0, true ){
			public void onTouchDown(){
				bt_play.changeAnimation( 7 );
			}
			public void onTouchUp(){
				bt_play.changeAnimation( 1 );
			}
			public void onTouch(){
				GameEngine.changeGameState( MainActivity.GS_PLAY );
				
				MainActivity.SOUND_POM.start();
			}
		};
		
		bt_myDragon = new Sprite( 0, 0, 96.475F, 96.475F, MainActivity.TEX_SP_MAIN, MainActivity.gs_init.fa_sp_main, 0, 0, true ){
			public void onTouchDown(){
				bt_myDragon.changeAnimation( 6 );
			}
			public void onTouchUp(){
				bt_myDragon.changeAnimation( 0 );
			}
			public void onTouch(){
				// Touches are ignored while a toggle is still moving. Opening doubles the
				// background and scene scale and moves the dragon up 50; closing returns the scale
				// to 1 and moves the dragon down 50, so the two moves cancel.
				if( !in_selector_transition ){
					
					if( !in_selector ){
						
						in_selector = true;
						in_selector_transition = true;
						
						showSelectors();
						enableEventsSelectors();

						hideSushiSleepButtons();
						disableEventsSushiSleepButtons();
						
						sp_background.effect( K.FX_SCALE, TIME_SELECTOR_TRANSITION, new float[]{ 2 });
						wr_scene.effect( K.FX_SCALE, TIME_SELECTOR_TRANSITION, new float[]{ 2 });
						
						wr_dragon.effect( K.FX_TRANSLATE, TIME_SELECTOR_TRANSITION, new float[]{ wr_dragon.position.x, wr_dragon.position.y - 50 }, f_selector_transition_false );
					}
					else{

						// SET PARAMETERS -- > SAVE PREFERENCES
						MainActivity.gamedata.setParameter( "wig", "" + wig );
						MainActivity.gamedata.setParameter( "mustache", "" + mustache );
						
						// Leaving the selector is the point where the chosen wig and mustache are
						// saved, along with the save in pause.
						DataStorage.saveParameters( "gamedata", MainActivity.gamedata );
						
						in_selector = false;
						in_selector_transition = true;

						hideSelectors();
						disableEventsSelectors();
						
						showSushiSleepButtons();
						enableEventsSushiSleepButtons();
						
						sp_background.effect( K.FX_SCALE, TIME_SELECTOR_TRANSITION, new float[]{ 1 });
						wr_scene.effect( K.FX_SCALE, TIME_SELECTOR_TRANSITION, new float[]{ 1 });
						
						wr_dragon.effect( K.FX_TRANSLATE, TIME_SELECTOR_TRANSITION, new float[]{ wr_dragon.position.x, wr_dragon.position.y + 50 }, f_selector_transition_false );
					}
				}
			}
		};
		
		bt_sushi = new Sprite( 0, 0, 96.475F, 96.475F, MainActivity.TEX_SPRITES06, MainActivity.gs_init.fa_sprites06, 11, 0, true ){
			public void onTouchDown(){
				bt_sushi.changeAnimation( 12 );
			}
			public void onTouchUp(){
				bt_sushi.changeAnimation( 11 );
			}
			public void onTouch(){
				// The graph and the display are set together, the same pairing the dragon touch
				// handlers use.
				behaviourGraph.setCurrentBehaviour( COMIENDO );
				changeDragon( age, COMIENDO, 0, wig, mustache );
				
				StaticLogger.log.println( "bt_sleep.isTouchable = " + bt_sleep.isTouchable );
				StaticLogger.log.println( "bt_sleep.isEnabledTouch = " + bt_sleep.isEnabledTouch );
			}
		};
		
		bt_sleep = new Sprite( 0, 0, 96.475F, 96.475F, MainActivity.TEX_SPRITES06, MainActivity.gs_init.fa_sprites06, 13, 0, true ){
			public void onTouchDown(){
				
				StaticLogger.log.println( "bt_sleep onTouchDown" );
				bt_sleep.changeAnimation( 14 );
			}
			public void onTouchUp(){
				
				StaticLogger.log.println( "bt_sleep onTouchUp" );
				bt_sleep.changeAnimation( 13 );
			}
			public void onTouch(){
				
				StaticLogger.log.println( "bt_sleep TOUCH" );
				
				behaviourGraph.setCurrentBehaviour( VOSTEZANDO );
				changeDragon( age, VOSTEZANDO, 0, wig, mustache );
			}
		};
		
		bt_next_wig = new Sprite( 0, 0, 70, 70, MainActivity.TEX_GS_LOGO, MainActivity.gs_init.fa_gs_logo, 1, 0, true ){
			public void onTouchDown(){
				bt_next_wig.changeAnimation( 2 );
			}
			public void onTouchUp(){
				bt_next_wig.changeAnimation( 1 );
			}
			public void onTouch(){
				// sp_peluca is updated here directly; changeDragon is not called, so the
				// expression and sound stay as they are.
				wig = nextWig();
				if( wig != -1 ){
					sp_peluca.changeAnimation( wig );
					sp_peluca.alpha = 1;
				}
				else{
					sp_peluca.alpha = 0;
				}
			}
		};
		
		bt_prev_wig = new Sprite( 0, 0, 70, 70, MainActivity.TEX_GS_LOGO, MainActivity.gs_init.fa_gs_logo, 3, 0, true ){
			public void onTouchDown(){
				bt_prev_wig.changeAnimation( 4 );
			}
			public void onTouchUp(){
				bt_prev_wig.changeAnimation( 3 );
			}
			public void onTouch(){
				wig = prevWig();
				if( wig != -1 ){
					sp_peluca.changeAnimation( wig );
					sp_peluca.alpha = 1;
				}
				else{
					sp_peluca.alpha = 0;
				}
			}
		};
		
		bt_next_mustache = new Sprite( 0, 0, 70, 70, MainActivity.TEX_GS_LOGO, MainActivity.gs_init.fa_gs_logo, 1, 0, true ){
			public void onTouchDown(){
				bt_next_mustache.changeAnimation( 2 );
			}
			public void onTouchUp(){
				bt_next_mustache.changeAnimation( 1 );
			}
			public void onTouch(){
				// The stored index is mapped through mustaches before it is shown, the same as in
				// changeDragon.
				mustache = nextMustache();
				if( mustache != -1 ){
					sp_bigote.changeAnimation( mustaches[mustache] );
					sp_bigote.alpha = 1;
				}
				else{
					sp_bigote.alpha = 0;
				}
			}
		};
		
		bt_prev_mustache = new Sprite( 0, 0, 70, 70, MainActivity.TEX_GS_LOGO, MainActivity.gs_init.fa_gs_logo, 3, 0, true ){
			public void onTouchDown(){
				bt_prev_mustache.changeAnimation( 4 );
			}
			public void onTouchUp(){
				bt_prev_mustache.changeAnimation( 3 );
			}
			public void onTouch(){
				mustache = prevMustache();
				if( mustache != -1 ){
					sp_bigote.changeAnimation( mustaches[mustache] );
					sp_bigote.alpha = 1;
				}
				else{
					sp_bigote.alpha = 0;
				}
			}
		};
		
		// bt_myDragon, bt_sushi and bt_sleep are scaled through wr_buttons_right, and the selector
		// buttons through wr_buttons_selectors, so only bt_play is scaled on its own.
		title.scale( scalefactor );
		egg_base.scale( scalefactor );
		egg.scale( scalefactor );
		
		bt_play.scale( scalefactor );
		wr_buttons_right.scale( scalefactor );
		wr_buttons_selectors.scale( scalefactor );
		
		wr_scene.addDrawableEntity( egg_base );
		wr_scene.addDrawableEntity( egg );
		
		wr_buttons.addDrawableEntity( bt_play );
		wr_buttons.addWrapper( wr_buttons_right );
		
		wr_buttons_right.addDrawableEntity( bt_myDragon );
		wr_buttons_right.addDrawableEntity( bt_sushi );
		wr_buttons_right.addDrawableEntity( bt_sleep );
		
		wr_buttons.addWrapper( wr_buttons_selectors );
		
		wr_buttons.addDrawableEntity( title );
		
		wr_buttons_selectors.addDrawableEntity( bt_next_wig );
		wr_buttons_selectors.addDrawableEntity( bt_prev_wig );
		wr_buttons_selectors.addDrawableEntity( bt_next_mustache );
		wr_buttons_selectors.addDrawableEntity( bt_prev_mustache );
		
		title.setHAlign( K.D_CENTER );
		egg.setAlign( K.D_CENTER, K.D_CENTER );
		egg_base.setHAlign( K.D_CENTER );
		egg_base.position.y = GameEngine.HEIGHT * 0.24129F;
		bt_play.setAlign( K.D_LEFT, K.D_BOTTOM );
		wr_buttons_right.setAlign( K.D_RIGHT, K.D_BOTTOM );
		
		bt_myDragon.setAlign( K.D_RIGHT, K.D_BOTTOM );
		bt_sushi.setAlign( K.D_RIGHT, K.D_BOTTOM );
		bt_sleep.setAlign( K.D_RIGHT, K.D_BOTTOM );
		
		// These y values are in wr_buttons_right's coordinates and stack bt_sushi and bt_sleep
		// above bt_myDragon.
		bt_sushi.position.y = 135;
		bt_sleep.position.y = 215;

		bt_sushi.scale( 0.9F );
		bt_sleep.scale( 0.85F );
		
		wr_buttons_selectors.setAlign( K.D_CENTER, K.D_CENTER );
		wr_buttons_selectors.position.y = wr_buttons_selectors.position.y + 40;
		// Taken after the alignment and the +40 shift, so showSelectors restores exactly this
		// position; taking it earlier would restore a different spot.
		position_selectors = new Point2D( wr_buttons_selectors.position );
		
		bt_next_wig.setAlign( K.D_RIGHT, K.D_TOP );
		bt_prev_wig.setAlign( K.D_LEFT, K.D_TOP );
		bt_next_mustache.setAlign( K.D_RIGHT, K.D_BOTTOM );
		bt_prev_mustache.setAlign( K.D_LEFT, K.D_BOTTOM );
	}
	
	public long head_t_touch_down;
	public long head_t_last_touch;
	
	public long body_t_touch_down;
	public long body_t_last_touch;
	
	public int head_n_touches;
	public int body_n_touches;
	
	public long t_last_touch_head;
	public long t_last_touch_body;
	
	public int touches_head, touches_body;
	
	public long t_touch_down;
	
	/**
	 * head_t_last_touch starts at 0, so the first quick tap is far more than 2000 ms after it and
	 * always starts the sequence at ENFADADO.
	 */
	public void initDragonTouches(){
		
		head_n_touches = 0;
		body_n_touches = 0;
		
		head_t_last_touch = 0;
		body_t_last_touch = 0;
		
		touches_head = 0;
		t_last_touch_head = -1;
		
		touches_body = 0;
		t_last_touch_body = -1;
	}
	
	public void initDragon(){

		// wr_dragon holds wr_cuerpo and wr_cabeza, and is itself scaled by scalefactor and added
		// to wr_scene below, so it uses the scalefactor set in initObjects.
		wr_dragon = new Wrapper( 99.475F, 168.875F );
		wr_cabeza = new Wrapper( 99.475F, 74.575F );
		wr_cuerpo = new Wrapper( 71, 107.9625F );
		
		sp_cabeza = new Sprite( 0, 0, 71.5f, 78f, MainActivity.gs_init.fa_cuerpo_cara, 0, 0, false ){
			
			public void onTouchDown(){
					// The press time lets onTouchUp tell a tap from a hold, and lets onTouchMove
					// detect a hold.
					head_t_touch_down = System.currentTimeMillis();
			}

			// Quick taps within 2 s escalate: angry, then sad, then crying
			public void onTouchUp(){
				
				long t = System.currentTimeMillis();
				
				// A press shorter than 800 ms counts as a tap. For taps at 0, 1500 and 3000 ms the
				// states go ENFADADO, then TRISTE, then LLORANDO; a fourth tap within 2000 ms
				// changes nothing but refreshes the time, and a gap of 2000 ms or more starts
				// again at ENFADADO.
				if( t - head_t_touch_down < 800 ){

					if( t - head_t_last_touch < 2000 ){
						// When head_n_touches is 3, no case matches, so the dragon stays LLORANDO.
						switch( head_n_touches ){
							case 1:
								behaviourGraph.setCurrentBehaviour( TRISTE );
								changeDragon( age, TRISTE, 0, wig, mustache );
								head_n_touches = 2;
								break;
							case 2:
								behaviourGraph.setCurrentBehaviour( LLORANDO );
								changeDragon( age, LLORANDO, 0, wig, mustache );
								head_n_touches = 3;
								break;
						}
					}
					else{
						head_n_touches = 1;
						behaviourGraph.setCurrentBehaviour( ENFADADO );
						changeDragon( age, ENFADADO, 0, wig, mustache );
					}
					
					head_t_last_touch = t;
				}
				
			}
			
			public void onTouchMove(){

				// A drag held for 800 ms or longer gives MAREADO. Each move event after that calls
				// changeDragon again, which restarts the sound.
				if( System.currentTimeMillis() - head_t_touch_down >= 800 ){
					behaviourGraph.setCurrentBehaviour( MAREADO );
					changeDragon( age, MAREADO, 0, wig, mustache );
				}
				
			}
		};

		sp_ojos = new Sprite( 0, 0, 71.5f, 44.25f, MainActivity.gs_init.fa_ojos, 0, 0, true );

		
		sp_boca = new Sprite( 0, 0, 39, 26.5F, MainActivity.gs_init.fa_bigote_boca, 15, 0, true );
		
		// The starting frames and alpha come from the stored wig and mustache, so loadGameData
		// must run before this.
		sp_peluca = new Sprite( 0, 0, 104, 108, MainActivity.gs_init.fa_peluca, wig == -1 ? 0 : wigs[wig], 0, false );
		
		sp_bigote = new Sprite( 0, 0, 94.25F, 69.75F, MainActivity.gs_init.fa_bigote_boca, mustache == -1 ? 0 : mustaches[mustache], 0, false );
		
		sp_peluca.alpha = wig == -1 ? 0 : 1;
		
		sp_bigote.alpha = mustache == -1 ? 0 : 1;
		
		sp_cuerpo = new Sprite( 0, 0, 71.25F, 108.25F, MainActivity.gs_init.fa_cuerpo_cara, 2, 0, true ){
			
			public void onTouchDown(){
					body_t_touch_down = System.currentTimeMillis();
			}

			public void onTouchMove(){

				// Same hold rule as the head, giving RIENDO; sp_cuerpo has no tap handling.
				if( System.currentTimeMillis() - body_t_touch_down >= 800 ){
					behaviourGraph.setCurrentBehaviour( RIENDO );
					changeDragon( age, RIENDO, 0, wig, mustache );
				}
			}
		};
		
		sp_cuerpo.fps = 10;
		
		sp_brazo_derecho = new Sprite( 0, 0, 66.5F, 89.25F, MainActivity.gs_init.fa_brazos, 0, 0, true );
		sp_brazo_izquierdo = new Sprite( 0, 0, 66.5F, 89.25F, MainActivity.gs_init.fa_brazos, 7, 0, true );
		
		sp_brazo_derecho.fps = 10;
		sp_brazo_izquierdo.fps = 10;
		
		wr_dragon.addWrapper( wr_cuerpo );
		wr_dragon.addWrapper( wr_cabeza );
		
		wr_cabeza.addDrawableEntity( sp_cabeza );
		wr_cabeza.addDrawableEntity( sp_ojos );
		wr_cabeza.addDrawableEntity( sp_boca );
		wr_cabeza.addDrawableEntity( sp_peluca );
		wr_cabeza.addDrawableEntity( sp_bigote );

		wr_cuerpo.addDrawableEntity( sp_cuerpo );
		wr_cuerpo.addDrawableEntity( sp_brazo_derecho );
		wr_cuerpo.addDrawableEntity( sp_brazo_izquierdo );
		
		wr_dragon.scale( scalefactor );
		
		wr_scene.addDrawableEntity( wr_dragon );
		
		wr_dragon.setAlign( K.D_CENTER, K.D_CENTER );
		wr_cabeza.setAlign( K.D_CENTER, K.D_TOP );
		wr_cuerpo.setAlign( K.D_CENTER, K.D_TOP );

		sp_cabeza.setAlign( K.D_CENTER, K.D_TOP );
		
		sp_ojos.setAlign( K.D_CENTER, K.D_TOP );
		// sp_boca is positioned from sp_ojos's position, so sp_ojos must be moved first.
		sp_ojos.move( sp_ojos.position.x, sp_ojos.position.y - 10 );
		
		sp_boca.setAlign( K.D_LEFT, K.D_TOP );
		sp_boca.move( sp_ojos.position.x + 2, sp_ojos.position.y - 35 );
		
		sp_peluca.setAlign( K.D_LEFT, K.D_TOP );
		sp_peluca.move( sp_peluca.position.x - 2, sp_peluca.position.y + 30 );
		
		sp_bigote.setAlign( K.D_LEFT, K.D_TOP );
		sp_bigote.move( sp_bigote.position.x + 2, sp_bigote.position.y - 44 );
		
		sp_cuerpo.setAlign( K.D_LEFT, K.D_TOP );
		sp_cuerpo.move( sp_cuerpo.position.x, sp_cuerpo.position.y - 60 );
		
		sp_brazo_derecho.setAlign( K.D_LEFT, K.D_TOP );
		sp_brazo_derecho.move( sp_brazo_derecho.position.x - 27, sp_brazo_derecho.position.y - 45 );
		
		sp_brazo_izquierdo.setAlign( K.D_LEFT, K.D_TOP );
		sp_brazo_izquierdo.move( sp_brazo_izquierdo.position.x + 33, sp_brazo_izquierdo.position.y - 45 );
		
		
	}
	
	public BehaviourGraph behaviourGraph;
	
	/**
	 * Builds one node per state from NORMAL to COMIENDO. No list names GAFAS_SOL or OJOS_PLANOS,
	 * and neither has a node.
	 */
	public void initBehaviourDragon(){

		int[] behaviour_normal = new int[]{ ALEGRE, ALEGRE, ALEGRE, ALEGRE, ALEGRE, RIENDO, RIENDO, TRISTE, LLORANDO, SALUDANDO };
		int[] behaviour_alegre = new int[]{ NORMAL, NORMAL, NORMAL, NORMAL, NORMAL, NORMAL, RIENDO, RIENDO, RIENDO, SALUDANDO };
		int[] behaviour_riendo = new int[]{ NORMAL, NORMAL, NORMAL, ALEGRE, ALEGRE, ALEGRE, ALEGRE, ALEGRE, ENFADADO, SALUDANDO };
		int[] behaviour_enfadado = new int[]{ NORMAL, NORMAL, RIENDO, TRISTE, TRISTE, LLORANDO, LLORANDO, LLORANDO, LLORANDO, LLORANDO };
		int[] behaviour_triste = new int[]{ NORMAL, NORMAL, NORMAL, ALEGRE, RIENDO, ENFADADO, LLORANDO, LLORANDO, LLORANDO, LLORANDO };
		int[] behaviour_llorando = new int[]{ NORMAL, NORMAL, NORMAL, NORMAL, RIENDO, ENFADADO, TRISTE, TRISTE, TRISTE, TRISTE };
		int[] behaviour_mareado = new int[]{ NORMAL, NORMAL, NORMAL, NORMAL, NORMAL, NORMAL, ALEGRE, RIENDO, ENFADADO, ENFADADO };
		int[] behaviour_vostezando = new int[]{ DORMIDO, DORMIDO, DORMIDO, DORMIDO, DORMIDO, DORMIDO, DORMIDO, DORMIDO, DORMIDO, DORMIDO };
		int[] behaviour_dormido = new int[]{ NORMAL, NORMAL, NORMAL, NORMAL, NORMAL, NORMAL, NORMAL, NORMAL, NORMAL, NORMAL };
		int[] behaviour_saludando = new int[]{ NORMAL, NORMAL, NORMAL, NORMAL, NORMAL, NORMAL, NORMAL, NORMAL, NORMAL, NORMAL };
		int[] behaviour_comiendo = new int[]{ NORMAL, NORMAL, NORMAL, NORMAL, NORMAL, NORMAL, NORMAL, NORMAL, NORMAL, NORMAL };
		
		// Node order must match the state constants 0..10; the two numbers are the minimum and
		// maximum time in milliseconds before the next change.
		BehaviourNode[] nodes = new BehaviourNode[]{
				new BehaviourNode( behaviour_normal, 6000, 9000 ),
				new BehaviourNode( behaviour_alegre, 3000, 5000 ),
				new BehaviourNode( behaviour_riendo, 1500, 2500 ),
				new BehaviourNode( behaviour_enfadado, 2000, 3000 ),
				new BehaviourNode( behaviour_triste, 2000, 3000 ),
				new BehaviourNode( behaviour_llorando, 2500, 3500 ),
				new BehaviourNode( behaviour_mareado, 4000, 5000 ),
				new BehaviourNode( behaviour_vostezando, 1000, 1001 ),
				new BehaviourNode( behaviour_dormido, 10000, 12000 ),
				new BehaviourNode( behaviour_saludando, 1000, 1200 ),
				new BehaviourNode( behaviour_comiendo, 500, 501 )
		};
		
		// The graph starts at NORMAL, matching the expression that changeDragon shows just below.
		behaviourGraph = new BehaviourGraph( nodes, NORMAL );
		
		// current_state is still 0 here, so stopSound acts on sounds[NORMAL] before NORMAL starts
		// playing.
		changeDragon( age, NORMAL, 0, wig, mustache );
		current_state = NORMAL;
	}
	
	/**
	 * The state last passed to changeDragon. pause and resume use it to stop and restart the
	 * matching sound.
	 */
	public int current_state;
	
}
