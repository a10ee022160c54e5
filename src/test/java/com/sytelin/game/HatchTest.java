/*
 * Follows the title screen to the point where the egg can be touched, then hatches the dragon and
 * checks that the dragon's parts and the menu buttons become visible and touchable.
 */
package com.sytelin.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sytelin.komodo2D.GameEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: title and hatching. */
@RunWith(RobolectricTestRunner.class)
public class HatchTest {

	@Test
	public void theTitleLeavesThenTappingTheEggHatchesTheDragon() {
		Player player = new Player();
		// At the first frame of the main menu the title is still on screen, so the egg cannot be
		// touched and sp_cabeza is hidden.
		player.until("main menu", () -> GameEngine.currentGameState == MainActivity.gs_main);
		GS_Main main = MainActivity.gs_main;
		assertFalse(main.egg.isTouchable);
		assertEquals(0, main.sp_cabeza.alpha, 0);

		// By the time the egg is touchable, the title has faded and moved to or above the top of
		// the screen, and bt_play is still not touchable.
		player.toMainMenu();
		assertEquals(0, main.title.alpha, 0);
		assertTrue(main.title.position.y >= GameEngine.HEIGHT);
		assertFalse(main.bt_play.isTouchable);

		player.tap(main.egg);
		// The egg is expected to fade to alpha 0 and stay untouchable.
		player.until("hatched", () -> main.egg.alpha == 0);
		assertFalse(main.egg.isTouchable);
		assertEquals(1, main.sp_cabeza.alpha, 0);
		assertEquals(1, main.sp_cuerpo.alpha, 0);
		assertTrue(main.sp_cabeza.isTouchable && main.sp_cuerpo.isTouchable);
		assertTrue(main.bt_play.isTouchable && main.bt_play.isEnabledTouch);
		assertTrue(main.bt_myDragon.isTouchable && main.bt_sushi.isTouchable && main.bt_sleep.isTouchable);
	}
}
