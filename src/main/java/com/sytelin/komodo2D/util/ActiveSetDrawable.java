package com.sytelin.komodo2D.util;

import com.sytelin.komodo2D.graphics.primitives.Drawable;

public class ActiveSetDrawable {
	
	public Drawable[] full_set;
	public int active_set_index[];
	public int inactive_set_index[];	
	public int n_active; // número de elementos activos
	public int i_next_active; // siguiente posición donde escribir el próximo indice activo
	public int n_inactive; // número de elementos no activos
	public int i_last_inactive; // último indice inactivo
	public int size;
	
	/**
	 * Overwrites the id of every Drawable with its position in originalSet.
	 */
	public ActiveSetDrawable(Drawable[] originalSet){
		full_set = originalSet;
		size = full_set.length;
		
		active_set_index = new int[size];
		inactive_set_index = new int[size];
		
		for(int i = 0; i < full_set.length; i++){ 
			full_set[i].id = i;
			inactive_set_index[i] = i;
		}
		
		
		n_active = 0;
		i_next_active = 0;
		n_inactive = size;
		i_last_inactive = n_inactive - 1;		
	}
	
	public Drawable enableOne() {
		if(n_inactive > 0) {			
			/*
			 * locate a ramdom entry in the inactive set
			 */
			int randomInactiveIndex = (int) (Math.random() * n_inactive);
			
			/*
			 * bring that entry into the active set
			 */
			active_set_index[i_next_active] = inactive_set_index[randomInactiveIndex];
			inactive_set_index[randomInactiveIndex] = inactive_set_index[i_last_inactive];
			
			/*
			 * tunning the params
			 */
			i_next_active ++;
			i_last_inactive--;
			n_inactive--;
			n_active++;
			// i_next_active was already advanced, so the element just enabled sits at
			// i_next_active-1.
			return full_set[active_set_index[i_next_active-1]];
		}
		return null;
	}
	
	/**
	 * Scans only the live inactive slots, so an index that is already active or out of range
	 * returns null and changes nothing.
	 */
	public Drawable enableElement(int indexToEnable){
		if(n_inactive > 0) {				
			boolean index_finded = false;
			for(int i = 0; i < n_inactive && !index_finded; i++){
				if(inactive_set_index[i] == indexToEnable){
					/*
					 * bring that entry into the active set
					 */
					active_set_index[i_next_active] = indexToEnable;
					inactive_set_index[i] = inactive_set_index[i_last_inactive];
					
					/*
					 * tunning the params
					 */
					i_next_active ++;
					i_last_inactive--;
					n_inactive--;
					n_active++;
					return full_set[indexToEnable];
				}
			}			
		}
		return null;
	}
	
	
	public void disableOne(int noActiveIndex) {				
		if (n_active > 0) {
			/*
			 * bring the entry back into the inactive set by replacing 
			 * the entry with the last entry in the active set
			 */
			i_last_inactive++;
			inactive_set_index[i_last_inactive] = active_set_index[noActiveIndex];
			// Fills the freed slot with the last active index; positions after a removed slot are
			// not stable.
			active_set_index[noActiveIndex] = active_set_index[n_active - 1];
			
			/*
			 * tunning the params
			 */
			i_next_active--;
			n_active--;
			n_inactive++;
		}
	}
	
	
	/**
	 * Makes every element inactive again without touching the Drawables.
	 */
	public void reset(){ 
		for(int i = 0; i < inactive_set_index.length; i++) {
			inactive_set_index[i] = i;
		}
		n_active = 0;
		i_next_active = 0;
		n_inactive = size; // número de elementos no activos
		i_last_inactive = n_inactive - 1; // último indice inactivo
	}
	
}
