/*
 * Starts from a baby save 5 short of a full level, plays 10 sushi and 3 hazards, and follows the
 * record screen's bar as it fills the baby level, restarts for YOUNG and saves the new age, then
 * checks that the main menu shows the young dragon's faces.
 */
package com.sytelin.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sytelin.komodo2D.GameEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9: growing up. */
@RunWith(RobolectricTestRunner.class)
public class GrowingUpTest {

	@Test
	public void passingTheBabyCountFillsTheBarAndTheDragonGrowsUp() throws Exception {
		// 1495 plus the 10 sushi below is 1505, which is 5 past the baby level of 1500.
		Player player = new Player("sushi_count=1495\r\nrecord=0\r\nage=0\r\nwig=-1\r\nmustache=-1");
		player.hatch();
		player.play();
		player.stopRain();
		for (int i = 0; i < 10; i++) {
			player.drop(0);
		}
		player.drop(1);
		player.drop(1);
		player.drop(1);

		GS_Record record = MainActivity.gs_record;
		player.until("record screen", () -> GameEngine.currentGameState == record);
		// The bar is expected to fill past 32 (full is 32.25) and then start again below 1.
		player.until("the baby level full", () -> record.sp_bar_level_interior.scaleX > 32);
		player.until("the young level starts empty", () -> record.sp_bar_level_interior.scaleX < 1);
		player.until("young", () -> record.sp_head_left.currentAnimation == record.head_bar_animations[MainActivity.YOUNG][0]);
		String saved = Player.saved();
		assertTrue(saved, saved.contains("sushi_count=1505\r\n") && saved.contains("age=1\r\n"));
		// The 5 sushi over the level give 5 / 1500 * 32.25 of the young bar.
		assertEquals(5f / 1500 * 32.25f, GameRulesTest.width(record), 0.001f);

		player.frames(100);
		player.tap(record.bt_menu);
		GS_Main main = MainActivity.gs_main;
		player.until("main menu", () -> GameEngine.currentGameState == main);
		assertEquals(MainActivity.YOUNG, main.age);
		player.frames(100);
		player.tap(main.bt_sushi);
		// Eating now takes the face from the YOUNG row of expressions.
		assertEquals(main.expressions[MainActivity.YOUNG][main.COMIENDO][0][GS_Main.OJOS], main.sp_ojos.currentAnimation);
	}
}
