package com.sytelin.game;

import static org.junit.Assert.assertTrue;

import com.sytelin.komodo2D.GameEngine;
import com.sytelin.komodo2D.graphics.primitives.Drawable;
import com.sytelin.komodo2D.physics.PhysicEntity;

import host.Phone;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * Plays the game on the stand-in phone as a player does: taps and drags where sprites are drawn.
 */
class Player {
	/**
	 * Longest wait, 30000 ms, before an until fails.
	 */
	static final long CAP = 30000;

	final Phone phone;

	Player() {
		phone = Phone.start();
	}

	/** Starts the game on a phone that keeps the progress file of an earlier run. */
	Player(String savedGame) throws IOException {
		// Written before the phone starts, so the launch reads this file and leaves it as it is.
		Files.write(gamedata().toPath(), savedGame.getBytes());
		phone = Phone.start();
	}

	static File gamedata() {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "gamedata");
	}

	static String saved() throws IOException {
		return new String(Files.readAllBytes(gamedata().toPath()));
	}

	void until(String what, BooleanSupplier condition) {
		assertTrue(what, phone.playUntil(condition, CAP));
	}

	void frames(long millis) {
		long end = System.currentTimeMillis() + millis;
		// The limit is a second longer than the wait so the clock check ends it; the result is
		// ignored.
		phone.playUntil(() -> System.currentTimeMillis() > end, millis + 1000);
	}

	/** The drawable's centre in screen coordinates (origin top left). */
	static float[] screen(Drawable d) {
		// The mean of t1 and t3 is taken as the centre; the engine counts y up from the bottom, so
		// it is subtracted from HEIGHT.
		return new float[]{(d.t1.x + d.t3.x) / 2, GameEngine.HEIGHT - (d.t1.y + d.t3.y) / 2};
	}

	void tap(Drawable d) {
		float[] p = screen(d);
		phone.down(p[0], p[1]);
		// A frame after the down and another after the up let the game handle each event on its
		// own.
		phone.frame();
		phone.up(p[0], p[1]);
		phone.frame();
	}

	void drag(Drawable d, long millis) {
		float[] p = screen(d);
		phone.down(p[0], p[1]);
		long end = System.currentTimeMillis() + millis;
		phone.playUntil(() -> {
			// A move at the same point every frame keeps the touch held for the whole drag.
			phone.move(p[0], p[1]);
			return System.currentTimeMillis() > end;
		}, millis + 1000);
		phone.up(p[0], p[1]);
		phone.frame();
	}

	GS_Main toMainMenu() {
		until("main menu with a touchable egg",
				() -> GameEngine.currentGameState == MainActivity.gs_main && MainActivity.gs_main.egg.isTouchable);
		return MainActivity.gs_main;
	}

	GS_Main hatch() {
		GS_Main main = toMainMenu();
		tap(main.egg);
		until("the dragon hatched", () -> main.egg.alpha == 0 && main.sp_cabeza.isTouchable);
		return main;
	}

	/** Taps "my dragon" and waits for the selectors to finish opening or closing. */
	void toggleSelectors() {
		GS_Main main = MainActivity.gs_main;
		tap(main.bt_myDragon);
		until("the selectors' transition", () -> !main.in_selector_transition);
	}

	/** From the main menu after hatching: play, then wait out the countdown. */
	GS_Play play() {
		tap(MainActivity.gs_main.bt_play);
		GS_Play play = MainActivity.gs_play;
		until("gameplay", () -> GameEngine.currentGameState == play && play.state == 1);
		return play;
	}

	/**
	 * Stops pieces from falling by themselves and takes the falling ones out of play, as the game
	 * does with one that reaches the ground, so that only the pieces dropped here reach the dragon.
	 */
	void stopRain() {
		GS_Play play = MainActivity.gs_play;
		play.nextInstant.disable();
		while (play.wr_sushi.set.n_active > 0) {
			// disableOne(0) takes the first active piece out each time, so the loop ends when none
			// is left.
			play.wr_sushi.disableOne(0);
		}
	}

	static boolean active(int index) {
		GS_Play play = MainActivity.gs_play;
		for (int i = 0; i < play.wr_sushi.set.n_active; i++) {
			if (play.wr_sushi.set.active_set_index[i] == index) {
				return true;
			}
		}
		return false;
	}

	/** Drops a piece of that type (0 sushi, 1 hazard, 2 magnet, 3 grow, 4 shrink) onto the dragon's head. */
	void drop(int type) {
		GS_Play play = MainActivity.gs_play;
		for (int i = 0; i < play.wr_sushi.set.n_inactive; i++) {
			int index = play.wr_sushi.set.inactive_set_index[i];
			// Takes the first inactive piece of that type; if all of them are in play the drop
			// fails.
			if (play.wr_sushi.set.full_set[index].type == type) {
				PhysicEntity piece = (PhysicEntity) play.wr_sushi.enableElement(index);
				// Stopped so it stays where placed and its collision with the head decides its
				// end.
				piece.stopMotion();
				Drawable head = play.dragon_collider_head;
				// A quarter of the head's size off its centre, so that a corner of the piece lies on
				// the head.
				piece.move((head.t1.x * 3 + head.t3.x * 5) / 8, (head.t1.y * 3 + head.t3.y * 5) / 8);
				// The game takes a piece that meets the dragon out of the active set, so leaving
				// it marks the catch.
				until("the piece reaches the dragon", () -> !active(index));
				return;
			}
		}
		throw new AssertionError("no free piece of type " + type);
	}
}
