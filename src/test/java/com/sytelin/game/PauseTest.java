/*
 * Pauses a game, checking that play.state becomes 2 with the banner shown, resumes with bt_resume
 * to state 1 with the banner hidden, then pauses again and leaves through bt_exit to the main menu
 * with the banner still hidden.
 */
package com.sytelin.game;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.sytelin.komodo2D.GameEngine;
import com.sytelin.komodo2D.Komodo2DActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: pause. */
@RunWith(RobolectricTestRunner.class)
public class PauseTest {

	@Test
	public void pauseShowsTheBannerResumeContinuesExitGoesToTheMenu() {
		Player player = new Player();
		player.hatch();
		GS_Play play = player.play();

		player.tap(play.bt_pause);
		assertEquals(2, play.state);
		assertEquals(View.VISIBLE, Komodo2DActivity.adView.getVisibility());
		// 100 ms of frames run before each tap on the pause menu.
		player.frames(100);

		player.tap(play.bt_resume);
		assertEquals(1, play.state);
		assertEquals(View.INVISIBLE, Komodo2DActivity.adView.getVisibility());

		player.tap(play.bt_pause);
		player.frames(100);
		player.tap(play.bt_exit);
		player.until("main menu", () -> GameEngine.currentGameState == MainActivity.gs_main);
		assertEquals(View.INVISIBLE, Komodo2DActivity.adView.getVisibility());
	}
}
