/*
 * Opens the selectors, steps the wig and mustache both ways through their cycles, and checks that
 * closing the selectors hides the buttons and writes the final choice to gamedata.
 */
package com.sytelin.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Job 5: dress-up. */
@RunWith(RobolectricTestRunner.class)
public class DressUpTest {

	@Test
	public void theSelectorsChangeWigAndMustacheAndClosingSavesThem() throws Exception {
		Player player = new Player();
		GS_Main main = player.hatch();

		player.toggleSelectors();
		assertTrue(main.in_selector);
		assertEquals(1, main.bt_next_wig.alpha, 0);

		// From a fresh save's -1, two presses go 0 and then 1.
		player.tap(main.bt_next_wig);
		player.tap(main.bt_next_wig);
		assertEquals(1, main.wig);
		assertEquals(1, main.sp_peluca.currentAnimation);
		assertEquals(1, main.sp_peluca.alpha, 0);
		// Two presses back go 0 and then -1, and at -1 sp_peluca is expected to be hidden.
		player.tap(main.bt_prev_wig);
		player.tap(main.bt_prev_wig);
		assertEquals(-1, main.wig);
		assertEquals(0, main.sp_peluca.alpha, 0);

		// Going back from -1 wraps to the last mustache, and going forward from the last returns
		// to -1.
		player.tap(main.bt_prev_mustache);
		assertEquals(main.mustaches.length - 1, main.mustache);
		assertEquals(main.mustaches[main.mustache], main.sp_bigote.currentAnimation);
		player.tap(main.bt_next_mustache);
		assertEquals(-1, main.mustache);
		assertEquals(0, main.sp_bigote.alpha, 0);
		// These two taps leave both choices at 0, which the save check below looks for.
		player.tap(main.bt_next_mustache);
		player.tap(main.bt_next_wig);

		player.toggleSelectors();
		assertFalse(main.in_selector);
		assertEquals(0, main.bt_next_wig.alpha, 0);
		// Lines in gamedata end in CRLF, so each check includes "\r\n" so that wig=0 does not also
		// match a longer value.
		String saved = new String(Files.readAllBytes(new File(player.phone.activity.getFilesDir(), "gamedata").toPath()));
		assertTrue(saved, saved.contains("wig=0\r\n") && saved.contains("mustache=0\r\n"));
	}
}
