/*
 * Checks rules that need set-up values: record() writes a saved count and age and a score, enters
 * the record screen and waits for the level bar to settle, while width() reads the bar's target
 * width; the wardrobe test calls the cycling methods of a bare GS_Main directly.
 */
package com.sytelin.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sytelin.komodo2D.GameEngine;
import com.sytelin.komodo2D.graphics.primitives.Sprite;
import com.sytelin.komodo2D.storage.GameParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The game's own rules: the record screen's level bar and the wardrobe's cycles. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

	/** Enters the record screen after a game of that score, and waits for the bar to settle. */
	static GS_Record record(Player player, int sushiCount, int age, int score) {
		// The values are set before the state change so that the record screen starts from them;
		// record is set to 0 for each call.
		GameParameters data = MainActivity.gamedata;
		data.setParameter("sushi_count", "" + sushiCount);
		data.setParameter("age", "" + age);
		data.setParameter("record", "0");
		MainActivity.gs_play.score = score;
		GS_Record record = MainActivity.gs_record;
		GameEngine.changeGameState(MainActivity.GS_RECORD);
		// Both conditions are needed: the state must be current and the engine in MODE_RUN.
		player.until("the record screen", () -> GameEngine.currentMode == GameEngine.MODE_RUN && GameEngine.currentGameState == record);
		// Settled means the record screen's score has come down to 0 and no scale effect is
		// running on the bar.
		player.until("the bar settles", () -> record.score == 0 && !record.sp_bar_level_interior.fx_scale_x);
		return record;
	}

	/** The width the bar's last fill was heading for, whatever the length of the last frame. */
	static float width(GS_Record record) {
		Sprite bar = record.sp_bar_level_interior;
		// Origin plus velocity times duration is the end value of the last scale effect, so the
		// result does not depend on how far the last frame got.
		return bar.o_scale_x + bar.v_scale_x * bar.t_scale_x;
	}

	@Test
	public void theLevelBarStartsAgainAsABabyAfterTheLastAge() throws Exception {
		Player player = new Player();
		player.toMainMenu();

		// 6490 plus the score of 20 is 6510; the expected count of 10 at age 0 means OLD wraps to
		// BABY and 6500 is taken off.
		GS_Record record = record(player, 6490, MainActivity.OLD, 20);
		assertEquals("10", MainActivity.gamedata.getParameter("sushi_count"));
		assertEquals("0", MainActivity.gamedata.getParameter("age"));
		// The bar's full width is 32.25 for a level of 1500, so 10 left gives 10 / 1500 * 32.25,
		// about 0.215.
		assertEquals(10f / 1500 * 32.25f, width(record), 0.001f);
		assertEquals(record.head_bar_animations[MainActivity.BABY][0], record.sp_head_left.currentAnimation);
		String saved = Player.saved();
		assertTrue(saved, saved.contains("sushi_count=10\r\n") && saved.contains("age=0\r\n"));
	}

	@Test
	public void wigsAndMustachesCycleThroughNone() {
		GS_Main main = new GS_Main();
		List<Integer> wigs = new ArrayList<>();
		// Starting at -1 and stepping until -1 comes back records one full cycle: 0 to 13, then
		// -1.
		main.wig = -1;
		do {
			main.wig = main.nextWig();
			wigs.add(main.wig);
		} while (main.wig != -1);
		assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, -1), wigs);
		// The loop leaves wig at -1, so going back from there is expected to give 13.
		assertEquals(13, main.prevWig());
		main.wig = 0;
		assertEquals(-1, main.prevWig());

		// From the second-to-last mustache, next gives the last and then -1; from -1, prev gives
		// the last and next gives 0.
		main.mustache = main.mustaches.length - 2;
		main.mustache = main.nextMustache();
		assertEquals(main.mustaches.length - 1, main.mustache);
		assertEquals(-1, main.nextMustache());
		main.mustache = -1;
		assertEquals(main.mustaches.length - 1, main.prevMustache());
		assertEquals(0, main.nextMustache());
	}
}
