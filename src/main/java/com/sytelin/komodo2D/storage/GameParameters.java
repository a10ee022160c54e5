/*
 * Holds string settings in a map, together with a keys list that records the order in which keys
 * were first added. toString walks that list to produce one "key=value\r\n" line per key, which is
 * the format DataStorage.loadParameters reads back.
 */
package com.sytelin.komodo2D.storage;

import java.util.ArrayList;
import java.util.HashMap;

public class GameParameters {
	public HashMap<String, String> parameters;
	public ArrayList<String> keys;
	
	public GameParameters() {
		parameters = new HashMap<String, String>();
		keys = new ArrayList<String>();
	}
	
	public GameParameters(HashMap<String, String> parameters) {
		this.parameters = parameters;
		// Entries already in the given map are not put in keys, so toString leaves them out.
		keys = new ArrayList<String>();
	}
	
	public void addParameter(String key, String value) {
		// Adding a key a second time replaces its value without listing the key twice.
		if (!parameters.containsKey(key)) {
			keys.add(key);
		}
		parameters.put(key, value);
	}
	
	public String getParameter(String key) {
		return parameters.get(key);
	}
	
	public void setParameter(String key, String value) {
		// The keys list is left unchanged, so a key that is first introduced here is stored but
		// does not appear in toString.
		parameters.remove(key);
		parameters.put(key, value);
	}
	
	public void removeParameter(String key) {
		if (parameters.containsKey(key)) {
			keys.remove(key);
		}
		parameters.remove(key);
	}
	
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < keys.size(); i++) {
			result.append(keys.get(i) + "=" + parameters.get(keys.get(i)) + "\r\n");
		}
		return result.toString();
	}
}
