/*
 * Plays a first game of two sushi and three hazards through to the record screen, checking its
 * digits, dark layer, banner, level bar, save and new interstitial, then plays a second game
 * without sushi and restarts from bt_reset.
 */
package com.sytelin.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.sytelin.komodo2D.GameEngine;
import com.sytelin.komodo2D.Komodo2DActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: game over and the record screen. */
@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

	@Test
	public void theThirdHazardEndsTheGameAndTheRecordScreenShowsAndSavesIt() throws Exception {
		Player player = new Player();
		player.hatch();
		GS_Play play = player.play();
		// Only the pieces dropped below reach the dragon, so the score is exactly 2 and the third
		// hazard ends the game.
		player.stopRain();
		player.drop(0);
		player.drop(0);
		player.drop(1);
		player.drop(1);
		player.drop(1);
		assertEquals(3, play.state);
		assertEquals(1, play.dragon_flotando.alpha, 0);

		GS_Record record = MainActivity.gs_record;
		// The old ad object is kept so that waiting for a different one shows that a new
		// interstitial was loaded.
		InterstitialAd interstitial = Komodo2DActivity.interstitialAd;
		player.until("record screen", () -> GameEngine.currentGameState == record);
		assertEquals(18, record.sp_digit_1.currentAnimation);
		assertEquals(18, record.sp_r_digit_1.currentAnimation);
		assertEquals(0.65f, record.blackLayer.alpha, 0);
		assertEquals(View.VISIBLE, Komodo2DActivity.adView.getVisibility());
		// The fill has ended once the bar has width and no translate effect runs on it any more.
		player.until("the level bar fills", () -> record.sp_bar_level_interior.scaleX > 0 && !record.sp_bar_level_interior.fx_translate_x);
		assertEquals(18, record.sp_g_digit_1.currentAnimation);
		String saved = Player.saved();
		// Two sushi at age 0 from a fresh save give a count of 2 and a record of 2.
		assertTrue(saved, saved.contains("sushi_count=2\r\n") && saved.contains("record=2\r\n") && saved.contains("age=0\r\n"));
		player.until("the interstitial", () -> Komodo2DActivity.interstitialAd != interstitial);

		player.tap(record.bt_menu);
		player.until("main menu", () -> GameEngine.currentGameState == MainActivity.gs_main);
		player.play();
		player.stopRain();
		player.drop(1);
		player.drop(1);
		player.drop(1);
		InterstitialAd next = Komodo2DActivity.interstitialAd;
		player.until("record screen again", () -> GameEngine.currentGameState == record);
		// After a game with no sushi, blackLayer is expected to stay at 0 rather than the 0.65
		// seen after the first game.
		assertEquals(0, record.blackLayer.alpha, 0);
		player.until("another interstitial", () -> Komodo2DActivity.interstitialAd != next);
		player.frames(100);
		player.tap(record.bt_reset);
		// bt_reset is expected to lead straight back to the same GS_Play, with the score at 0 and
		// 3 lives.
		player.until("a fresh game", () -> GameEngine.currentGameState == play);
		assertEquals(0, play.score);
		assertEquals(3, play.life);
	}
}
