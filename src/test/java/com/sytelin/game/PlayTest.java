/*
 * Plays one game step by step: it records the countdown frames, checks that pieces fall and that
 * holding either side of the screen moves the dragon, then drops sushi, a hazard, a magnet and a
 * grow piece and checks score, lives, vibration, timers and falling speed.
 */
package com.sytelin.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.sytelin.komodo2D.GameEngine;
import com.sytelin.komodo2D.physics.PhysicEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Job 6: play. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	@Test
	public void countdownThenTheDragonMovesCatchesSushiAndItemsAndLosesALife() {
		Player player = new Player();
		player.hatch();
		player.tap(MainActivity.gs_main.bt_play);
		GS_Play play = MainActivity.gs_play;
		List<Integer> countdown = new ArrayList<>();
		// The supplier runs once per frame, so it records each countdown frame when it changes,
		// giving one entry per frame shown.
		player.until("gameplay", () -> {
			if (countdown.isEmpty() || countdown.get(countdown.size() - 1) != play.sp_digit_countdown.currentAnimation) {
				countdown.add(play.sp_digit_countdown.currentAnimation);
			}
			return GameEngine.currentGameState == play && play.state == 1;
		});
		assertEquals(List.of(19, 18, 17), countdown);

		player.until("a piece falls", () -> play.wr_sushi.set.n_active > 0);
		PhysicEntity piece = (PhysicEntity) play.wr_sushi.set.full_set[play.wr_sushi.set.active_set_index[0]];
		float y = piece.position.y;
		player.frames(100);
		// Game y grows upwards, so a falling piece's y decreases.
		assertTrue(piece.position.y < y);
		player.stopRain();

		float x = play.dragon_sp.position.x;
		// Screen coordinates start at the top left, so 0.8 of the height is near the bottom;
		// holding for 200 ms at 0.9 of the width moves the dragon right, and at 0.1 moves it left.
		player.phone.down(GameEngine.WIDTH * 0.9f, GameEngine.HEIGHT * 0.8f);
		player.frames(200);
		player.phone.up(GameEngine.WIDTH * 0.9f, GameEngine.HEIGHT * 0.8f);
		assertTrue(play.dragon_sp.position.x > x);
		x = play.dragon_sp.position.x;
		player.phone.down(GameEngine.WIDTH * 0.1f, GameEngine.HEIGHT * 0.8f);
		player.frames(200);
		player.phone.up(GameEngine.WIDTH * 0.1f, GameEngine.HEIGHT * 0.8f);
		assertTrue(play.dragon_sp.position.x < x);
		player.frames(100);

		// One sushi gives a score of 1.
		player.drop(0);
		assertEquals(1, play.score);
		assertEquals(17, play.sp_digit_1.currentAnimation);

		player.drop(1);
		assertEquals(2, play.life);
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		// A hazard costs one life and vibrates the phone for 100 ms.
		assertEquals(100, shadowOf(vibrator).getMilliseconds());
		player.until("a heart fades", () -> play.life_0.alpha <= 0);

		player.drop(2);
		assertTrue(play.t_iman.isEnabled());

		player.drop(3);
		assertTrue(play.t_zoom_in.isEnabled());
		// The dragon is expected to grow to twice scalefactor and, once t_zoom_in ends, shrink
		// back to within 1% of it.
		player.until("the dragon grows", () -> play.dragon_sp.scale >= play.scalefactor * 2);
		player.until("and shrinks back after a while", () -> !play.t_zoom_in.isEnabled() && play.dragon_sp.scale <= play.scalefactor * 1.01f);

		float velocity = play.sushi_velocity;
		// Pieces of types 2 and 3 are not expected to add to the score, so the 1 from before plus
		// 29 more sushi gives 30, and by then sushi_velocity is expected to have risen.
		for (int i = 1; i < 30; i++) {
			player.drop(0);
		}
		assertEquals(30, play.score);
		assertEquals(19, play.sp_digit_2.currentAnimation);
		assertTrue(play.sushi_velocity > velocity);
	}
}
