/*
 * Pauses and resumes the activity on the main menu and during play, checking sounds, the save and
 * that falling pieces do not move far while paused, then recreates the activity and checks that
 * the loading screen comes back while the same play state stays current.
 */
package com.sytelin.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sytelin.komodo2D.GameEngine;
import com.sytelin.komodo2D.Komodo2DActivity;
import com.sytelin.komodo2D.TextureManager;
import com.sytelin.komodo2D.graphics.primitives.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: the activity's lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

	@Test
	public void pauseAndResumeHoldTheScreenAndARecreatedActivityKeepsTheGame() throws Exception {
		Player player = new Player();
		GS_Main main = player.hatch();
		player.toggleSelectors();
		player.tap(main.bt_next_wig);

		// Pausing stops the sound of the current mood and writes the wig chosen above.
		player.phone.controller.pause();
		assertFalse(main.sounds[main.current_state].isPlaying());
		assertTrue(Player.saved().contains("wig=0\r\n"));
		player.phone.controller.resume();
		assertTrue(main.sounds[main.current_state].isPlaying());

		player.toggleSelectors();
		GS_Play play = player.play();
		player.until("a piece falls", () -> play.wr_sushi.set.n_active > 0);
		// active_set_index[0] is the first active piece, used to measure how far it falls across
		// the pause.
		Drawable piece = play.wr_sushi.set.full_set[play.wr_sushi.set.active_set_index[0]];

		player.phone.controller.pause();
		assertFalse(MainActivity.SOUND_GAMEPLAY.isPlaying());
		float y = piece.position.y;
		player.frames(1000);
		player.phone.controller.resume();
		player.phone.frame();
		assertTrue(MainActivity.SOUND_GAMEPLAY.isPlaying());
		// Across 1000 ms of pause, the piece is expected to fall less than 500 times
		// sushi_velocity * scalefactor, which fails if the paused time was counted as motion.
		assertTrue(y - piece.position.y < play.sushi_velocity * play.scalefactor * 500);

		// Clearing the flag makes the recreated activity set up its textures again, which the
		// assertion below shows.
		TextureManager.configured = false;
		player.phone.recreate();
		View loading = player.phone.activity.findViewById(R.id.imageView);
		assertEquals(View.VISIBLE, loading.getVisibility());
		assertFalse(Komodo2DActivity.hidden_loadScreen);
		assertTrue(TextureManager.configured);
		player.frames(100);
		assertEquals(View.INVISIBLE, loading.getVisibility());
		// The recreated activity keeps the same GS_Play instance, still playing in state 1.
		assertSame(play, GameEngine.currentGameState);
		assertEquals(1, play.state);
	}
}
