/*
 * Hatches the dragon, then drives its main-menu care actions by tapping bt_sushi, bt_sleep and
 * sp_cabeza and by dragging sp_cabeza and sp_cuerpo, checking current_state after each step and,
 * for COMIENDO, the sp_boca frame that expressions gives for the dragon's age.
 */
package com.sytelin.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: care on the main menu. */
@RunWith(RobolectricTestRunner.class)
public class CareTest {

	@Test
	public void buttonsTapsAndDragsChangeTheDragonsState() {
		Player player = new Player();
		GS_Main main = player.hatch();

		player.tap(main.bt_sushi);
		assertEquals(main.COMIENDO, main.current_state);
		assertEquals(main.expressions[main.age][main.COMIENDO][0][GS_Main.BOCA], main.sp_boca.currentAnimation);

		player.tap(main.bt_sleep);
		assertEquals(main.VOSTEZANDO, main.current_state);
		// VOSTEZANDO is expected to turn into DORMIDO by itself within Player.CAP, and the taps
		// below start from DORMIDO.
		player.until("asleep", () -> main.current_state == main.DORMIDO);

		// Each further tap on sp_cabeza is expected to go one step on: ENFADADO, then TRISTE, then
		// LLORANDO.
		player.tap(main.sp_cabeza);
		assertEquals(main.ENFADADO, main.current_state);
		player.tap(main.sp_cabeza);
		assertEquals(main.TRISTE, main.current_state);
		player.tap(main.sp_cabeza);
		assertEquals(main.LLORANDO, main.current_state);

		player.drag(main.sp_cabeza, 1000);
		assertEquals(main.MAREADO, main.current_state);

		player.drag(main.sp_cuerpo, 1000);
		assertEquals(main.RIENDO, main.current_state);
	}
}
