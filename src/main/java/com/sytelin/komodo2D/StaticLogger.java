/*
 * Writes messages to the Android log at INFO level under the STATIC_LOG tag.
 */
package com.sytelin.komodo2D;

import android.util.Log;
import android.util.LogPrinter;

public class StaticLogger {

	public static LogPrinter log = new LogPrinter(Log.INFO, "STATIC_LOG");
	public static void print(String msg)
	{
		log.println(msg);
	}
	
}
