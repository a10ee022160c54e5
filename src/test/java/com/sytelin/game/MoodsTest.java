/*
 * Hatches the dragon and waits for it to leave NORMAL by itself, then checks that the new state's
 * first expression row sets sp_ojos and sp_boca and that its sound has left the PREPARED state.
 */
package com.sytelin.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Job 3: the dragon changes its mood by itself. */
@RunWith(RobolectricTestRunner.class)
public class MoodsTest {

	@Test
	public void theDragonChangesItsStateWithThatStatesFaceAndSound() {
		Player player = new Player();
		GS_Main main = player.hatch();
		assertEquals(main.NORMAL, main.current_state);

		// No input is given, so the change can only come from the game within Player.CAP.
		player.until("a change of mood", () -> main.current_state != main.NORMAL);
		int state = main.current_state;
		int[] face = main.expressions[main.age][state][0];
		assertEquals(face[GS_Main.OJOS], main.sp_ojos.currentAnimation);
		assertEquals(face[GS_Main.BOCA], main.sp_boca.currentAnimation);
		assertNotEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(main.sounds[state]).getState());
	}
}
