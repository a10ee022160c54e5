/*
 * Checks the progress file's round trip through DataStorage and GameParameters on a Robolectric
 * activity. createFile writes the defaults, loadParameters fills a GameParameters from the file,
 * and saveParameters writes it back in the order it was loaded. Missing files and malformed lines
 * make a load fail.
 */
package com.sytelin.komodo2D;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sytelin.komodo2D.storage.DataStorage;
import com.sytelin.komodo2D.storage.GameParameters;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** GameParameters and DataStorage: the progress file. */
@RunWith(RobolectricTestRunner.class)
public class StorageRulesTest {

	/**
	 * Five pairs joined by CRLF, with no terminator after the last one.
	 */
	static final String DEFAULTS = "sushi_count=0\r\nrecord=0\r\nage=0\r\nwig=-1\r\nmustache=-1";

	File file;

	@Before
	public void activity() {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		Komodo2DActivity.theactivity = activity;
		TextureManager.context = activity;
		// The tests read and write this path directly to check what the "gamedata" storage calls
		// did.
		file = new File(activity.getFilesDir(), "gamedata");
	}

	@Test
	public void savedParametersLoadBackInTheirOrder() {
		assertTrue(DataStorage.createFile("gamedata", DEFAULTS));
		GameParameters parameters = new GameParameters();
		assertTrue(DataStorage.loadParameters("gamedata", parameters));
		parameters.setParameter("record", "12");
		assertTrue(DataStorage.saveParameters("gamedata", parameters));

		GameParameters loaded = new GameParameters();
		assertTrue(DataStorage.loadParameters("gamedata", loaded));
		assertEquals("12", loaded.getParameter("record"));
		// toString ends every pair with CRLF, so the saved text is the defaults with record
		// changed, plus a trailing CRLF.
		assertEquals(DEFAULTS.replace("record=0", "record=12") + "\r\n", loaded.toString());
	}

	@Test
	public void defaultsDoNotOverwriteAnExistingFileAndAMissingOneIsNotWritten() throws Exception {
		// Neither writing nor loading creates the file when it is missing.
		assertFalse(DataStorage.writeFile("gamedata", "x=1"));
		assertFalse(DataStorage.loadParameters("gamedata", new GameParameters()));
		assertFalse(file.exists());

		Files.write(file.toPath(), "record=7".getBytes());
		// createFile reports success but leaves the existing content untouched.
		assertTrue(DataStorage.createFile("gamedata", DEFAULTS));
		assertEquals("record=7", new String(Files.readAllBytes(file.toPath())));
	}

	@Test
	public void aBadLineStopsTheLoadAfterTheLinesBeforeIt() throws Exception {
		// The middle line has no '=', so the load returns false after keeping sushi_count=5 and
		// never reaches record.
		Files.write(file.toPath(), "sushi_count=5\r\nbroken\r\nrecord=3".getBytes());
		GameParameters parameters = new GameParameters();
		assertFalse(DataStorage.loadParameters("gamedata", parameters));
		assertEquals("5", parameters.getParameter("sushi_count"));
		assertNull(parameters.getParameter("record"));
	}
}
