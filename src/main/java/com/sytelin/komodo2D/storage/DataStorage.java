/*
 * Reads and writes plain-text files in the app's internal files directory, and saves or loads
 * GameParameters as key=value lines. writeFile only overwrites a file that already exists, so
 * createFile has to run first, and createFile never replaces an existing file. The read and write
 * methods catch exceptions and report them as a false result.
 */
package com.sytelin.komodo2D.storage;

import android.content.Context;

import com.sytelin.komodo2D.Komodo2DActivity;
import com.sytelin.komodo2D.StaticLogger;
import com.sytelin.komodo2D.TextureManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.StringTokenizer;

public class DataStorage {
	public static HashMap<String, File> files = new HashMap<String, File>();

	public static Context context;
	public static FileOutputStream outputStream;

	public static boolean createFile(String fileName, String initialData) {
		boolean success = true;
		// The existence check uses TextureManager.context, while the write goes through
		// Komodo2DActivity.theactivity.openFileOutput, which writes into that same app files
		// directory. Both must be non-null.
		File file = new File(TextureManager.context.getFilesDir(), fileName);
		// An existing file is left as it is and success stays true.
		if (!file.exists()) {
			try {
				OutputStreamWriter fout = new OutputStreamWriter(
						Komodo2DActivity.theactivity.openFileOutput(fileName,
								Context.MODE_PRIVATE));
				fout.write(initialData);
				fout.close();
			} catch (Exception ex) {
				StaticLogger.log
						.println("Error al escribir fichero a memoria interna");
				success = false;
			}
		}
		return success;
	}

	public static boolean deleteFile(String fileName) {
		StaticLogger.log.println("++++++deleteFile(\"" + fileName + "\")++++++");
		File file = new File(TextureManager.context.getFilesDir(), fileName);
		// Whether the file was really removed shows only in the log, because the method returns
		// true in every case.
		if (file.delete()) {
			StaticLogger.log.println("deleted file");
		}
		return true;
	}

	public static boolean readFile(String fileName) {
		boolean correctRead = false;
		try {
			File file = new File(TextureManager.context.getFilesDir(), fileName);
			if (file.exists()) {
				FileReader fr = new FileReader(file);
				BufferedReader bf = new BufferedReader(fr);
				String cad = "";
				// Each line goes to the log and the content is not returned; the result only tells
				// whether the file existed and could be read.
				while ((cad = bf.readLine()) != null) {
					StaticLogger.log.println(cad);
				}
				bf.close();
				correctRead = true;
			}
		} catch (Exception e) {
			correctRead = false;
		}
		return correctRead;
	}

	public static boolean writeFile(String fileName, String cad) {
		boolean correctWrite = false;
		try {
			File file = new File(TextureManager.context.getFilesDir(), fileName);
			// A missing file gives false and no file is created.
			if (file.exists()) {
				// Passing false truncates the file, so cad replaces its whole content.
				FileWriter fw = new FileWriter(file, false);
				PrintWriter pw = new PrintWriter(fw);
				pw.print(cad);
				pw.flush();
				pw.close();
				correctWrite = true;
			}
		} catch (Exception e) {
			correctWrite = false;
		}
		return correctWrite;
	}
	
	public static boolean saveParameters(String fileName, GameParameters gameParameters) {
		// Writes one key=value line per key in the order of gameParameters.keys, and the file must
		// already exist.
		return writeFile(fileName, gameParameters.toString());
	}
	
	public static boolean loadParameters(String fileName, GameParameters gameParameters) {
		boolean correctRead = false;
		try {
			File file = new File(TextureManager.context.getFilesDir(), fileName);
			if (file.exists()) {
				// The reader is closed however the loop ends.
				try (BufferedReader bf = new BufferedReader(new FileReader(file))) {
					String cad = "";
					while ((cad = bf.readLine()) != null) {
						// A line such as "speed=3" splits into the tokens "speed" and "3".
						StringTokenizer token = new StringTokenizer(cad, "=");
						while (token.hasMoreTokens()) {
							// Two tokens are consumed on each pass, so a line with an odd number
							// of '='-separated pieces makes the second nextToken throw. The load
							// then returns false, and any parameters added before that point stay
							// in gameParameters.
							gameParameters.addParameter(token.nextToken(), token.nextToken());
						}
						StaticLogger.log.println(cad);
					}
				}
				// Set only when the file existed and every line was parsed.
				correctRead = true;
			}
		} catch (Exception e) {
			correctRead = false;
		}
		return correctRead;
	}
}
