/*
 * Walks a set of BehaviourNodes, moving from the current node to one that node picks once its
 * timer fires. Each node that becomes current is reset, so its timer starts again.
 */
package com.sytelin.komodo2D.behaviors;

import com.sytelin.komodo2D.StaticLogger;

public class BehaviourGraph {

	public BehaviourNode[] nodes;
	public BehaviourNode current_node;
	public int current_node_response;

	/**
	 * Construye Grafo
	 * 
	 * @param nodes
	 * @param index_current_node
	 */
	public BehaviourGraph(BehaviourNode[] nodes, int index_current_node) {
		this.nodes = nodes;
		this.current_node = this.nodes[index_current_node];
		this.current_node_response = -1;
		this.current_node.reset();
	}

	public int getCurrentBehaviour() {
		// si ha habido cambio...
		this.current_node_response = this.current_node.nextNode();

		// ...reset en current_node si hay que realizar alguna acción
		if (this.current_node_response != -1) {

			// A response of -1 means no switch; any other value is an index into nodes and is also
			// what the caller gets back.
			this.current_node = nodes[this.current_node_response];
			this.current_node.reset();

		}

		return current_node_response;
	}

	public void setCurrentBehaviour(int index_current_node) {

		StaticLogger.log.println("setCurrentBehaviour : " + index_current_node);

		this.current_node.reset();
		this.current_node = this.nodes[index_current_node];
		this.current_node.reset();

	}

}
