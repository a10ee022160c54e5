/*
 * Static holders for a global score, a record and item values.
 */
package com.sytelin.game;

import java.util.ArrayList;

public class SaveGame {
	public static int global_score = 0;
	public static int record_game = 0;
	public static ArrayList<Integer> dragon_items = new ArrayList<Integer>();
}
