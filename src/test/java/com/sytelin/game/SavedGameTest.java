/*
 * Starts from a saved game and checks that the main menu reads its record and age without
 * rewriting the file, and that after hatching the saved wig and mustache are shown.
 */
package com.sytelin.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: a saved game is read at start. */
@RunWith(RobolectricTestRunner.class)
public class SavedGameTest {

	@Test
	public void theSavedWigMustacheAgeAndRecordAreRead() throws Exception {
		String saved = "sushi_count=3100\r\nrecord=40\r\nage=2\r\nwig=3\r\nmustache=2";
		Player player = new Player(saved);
		GS_Main main = player.toMainMenu();
		// Reading the save at start is expected to leave the file byte for byte as written.
		assertEquals(saved, Player.saved());
		assertEquals(40, main.record);
		// The saved age=2 is expected to read as ADULT, and the ADULT row of expressions is used
		// for the face.
		assertEquals(MainActivity.ADULT, main.age);
		assertEquals(main.expressions[MainActivity.ADULT][main.NORMAL][0][GS_Main.OJOS], main.sp_ojos.currentAnimation);

		// The wig and mustache are only checked after hatching, when sp_peluca and sp_bigote are
		// shown at alpha 1.
		player.hatch();
		assertEquals(3, main.wig);
		assertEquals(main.wigs[3], main.sp_peluca.currentAnimation);
		assertEquals(1, main.sp_peluca.alpha, 0);
		assertEquals(2, main.mustache);
		assertEquals(main.mustaches[2], main.sp_bigote.currentAnimation);
		assertEquals(1, main.sp_bigote.alpha, 0);
	}
}
