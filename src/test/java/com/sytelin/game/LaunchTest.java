/*
 * Checks what a fresh launch leaves set up while the loading image is shown: 18 texture resources,
 * configured textures, sounds and a default gamedata file; then that the logo state hides the
 * loading image, loads its frames and sound, and hands over to the main menu after at least 2900
 * ms.
 */
package com.sytelin.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.sytelin.komodo2D.GameEngine;
import com.sytelin.komodo2D.Komodo2DActivity;
import com.sytelin.komodo2D.TextureManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;

/** Job 1: launch and logo. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchLoadsEverythingThenTheLogoHandsOverToTheMainMenu() throws Exception {
		Player player = new Player();
		View loading = player.phone.activity.findViewById(R.id.imageView);
		// Straight after start the loading image is still shown.
		assertEquals(View.VISIBLE, loading.getVisibility());
		assertFalse(Komodo2DActivity.hidden_loadScreen);
		assertEquals(18, TextureManager.currentResourcesLenght);
		assertTrue(TextureManager.configured);
		assertNotNull(MainActivity.SOUND_GAMEPLAY);
		assertNotNull(MainActivity.SOUND_OJOS_PLANOS);
		File data = new File(player.phone.activity.getFilesDir(), "gamedata");
		// A fresh install writes five CRLF-separated keys with no line end after the last one.
		assertEquals("sushi_count=0\r\nrecord=0\r\nage=0\r\nwig=-1\r\nmustache=-1", new String(Files.readAllBytes(data.toPath())));

		player.until("logo", () -> GameEngine.currentGameState == MainActivity.gs_logo);
		// The logo's duration is timed from the first frame in which it is current.
		long logoShown = System.currentTimeMillis();
		assertEquals(View.INVISIBLE, loading.getVisibility());
		assertTrue(Komodo2DActivity.hidden_loadScreen);
		assertNotNull(MainActivity.gs_init.fa_sprites06);
		assertNotNull(MainActivity.gs_init.fa_gs_logo);
		// The logo sound is expected to have left ShadowMediaPlayer's PREPARED state.
		assertNotEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(MainActivity.SOUND_LOGO).getState());

		player.until("main menu", () -> GameEngine.currentGameState == MainActivity.gs_main);
		// The logo is expected to stay at least 2900 ms before the main menu takes over.
		assertTrue(System.currentTimeMillis() - logoShown >= 2900);
	}
}
