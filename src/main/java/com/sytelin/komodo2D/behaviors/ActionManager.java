/*
 * A global static registry of Action objects. registerAction appends an action and returns the
 * list index that getAction later takes.
 */
package com.sytelin.komodo2D.behaviors;

import com.sytelin.komodo2D.anim.Action;

import java.util.ArrayList;

public class ActionManager {

	public static ArrayList<Action> actions = new ArrayList<Action>();
	
	public static int registerAction(Action action)
	{
		actions.add(action);
		return (actions.size() - 1);
	}
	
	public static Action getAction(int id)
	{
		return actions.get(id);
	}
	
}
