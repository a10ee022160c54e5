package com.sytelin.komodo2D.util;

/**
 * Splits the elements into active and inactive index arrays, so picking or dropping one is
 * constant time, with no shifting of entries.
 */
public class ActiveSet<E> {
	
	public E[] original_set;
	public ActiveNode full_set[];
	public int active_set_index[];
	public int inactive_set_index[];
	
	public int n_active; // número de elementos activos
	public int i_next_active; // siguiente posición donde escribir el próximo indice activo
	public int n_inactive; // número de elementos no activos
	public int i_last_inactive; // último indice inactivo
	public int size;
	
	public ActiveSet(E[] originalSet){
		this.original_set = originalSet;
		size = original_set.length;
		
		full_set = new ActiveNode[size];
		active_set_index = new int[size];
		inactive_set_index = new int[size];
		
		for(int i = 0; i < size; i++) 
			inactive_set_index[i] = i;
		
		for(int i = 0; i < original_set.length; i++) 
			full_set[i] = new ActiveNode(original_set[i], i);
		
		n_active = 0;
		i_next_active = 0;
		n_inactive = size;
		i_last_inactive = n_inactive - 1;		
	}
	
	public void enableOne() {
		
		if(n_inactive > 0) {
			
			/*
			 * locate a ramdom entry in the inactive set
			 */
			int randomInactiveIndex = (int) (Math.random() * n_inactive);
			
			/*
			 * bring that entry into the active set
			 */
			active_set_index[i_next_active] = inactive_set_index[randomInactiveIndex];
			// Swaps the last inactive index into the slot just taken, so the inactive entries stay
			// packed in positions 0 to n_inactive-1.
			inactive_set_index[randomInactiveIndex] = inactive_set_index[i_last_inactive];
			full_set[ active_set_index[i_next_active] ].index_active_set = i_next_active;
			
			/*
			 * tunning the params
			 */
			i_next_active ++;
			i_last_inactive--;
			n_inactive--;
			n_active++;			
			
		}		
	}
	
	/**
	 * noActiveIndex is a position in active_set_index, not an element id, and must be below
	 * n_active.
	 */
	public void disableOne(int noActiveIndex) {
		
		if (n_active > 0) {
			/*
			 * bring the entry back into the inactive set by replacing 
			 * the entry with the last entry in the active set
			 */
			i_last_inactive++;
			inactive_set_index[i_last_inactive] = active_set_index[noActiveIndex];
			// Moves the last active index into the freed slot so the active entries stay packed;
			// with noActiveIndex equal to n_active-1 it copies the entry onto itself.
			active_set_index[noActiveIndex] = active_set_index[n_active - 1];
			// Keeps the node's back-pointer in step with the slot it was moved to.
			full_set[ active_set_index[noActiveIndex] ].index_active_set = noActiveIndex;
			
			/*
			 * tunning the params
			 */
			i_next_active--;
			n_active--;
			n_inactive++;
		}
	}
	
}
