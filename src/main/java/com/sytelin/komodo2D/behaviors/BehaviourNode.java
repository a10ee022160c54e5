/*
 * Holds the node indices it may switch to and a NextInstant timer built from min_interval and
 * max_interval.
 */
package com.sytelin.komodo2D.behaviors;

import com.sytelin.komodo2D.util.NextInstant;

public class BehaviourNode {

	public int[] node_list;

	public long min_interval;
	public long max_interval;
	public NextInstant change_time;

	/**
	 * Nodo
	 * 
	 * @param node_list
	 * @param min_interval
	 * @param max_interval
	 */
	public BehaviourNode(int node_list[], long min_interval, long max_interval) {

		this.node_list = node_list;
		this.min_interval = min_interval;
		this.max_interval = max_interval;
		this.change_time = new NextInstant(min_interval, max_interval);

	}

	public int nextNode() {

		int action = -1;

		if (change_time.now()) {
			// The index runs from 0 to 9, so node_list needs ten entries; rounding makes 0 and 9
			// half as likely as the others.
			int index = Math.round((float) (Math.random() * 9));
			action = node_list[index];
		}

		return action;
	}

	public void reset() {
		this.change_time.reset(this.min_interval, this.max_interval);
	}

}
