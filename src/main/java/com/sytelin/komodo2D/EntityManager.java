/*
 * Static registries of timers and physics entities, so the whole app can pause or resume them
 * together; Komodo2DActivity calls pause and resume from its lifecycle callbacks.
 */
package com.sytelin.komodo2D;

import com.sytelin.komodo2D.physics.PhysicEntity;
import com.sytelin.komodo2D.util.NextInstant;

import java.util.LinkedList;

public class EntityManager {
	public static LinkedList<NextInstant> instants = new LinkedList<NextInstant>();
	public static LinkedList<PhysicEntity> physicEntities = new LinkedList<PhysicEntity>();

    public static void addNextInstant(NextInstant timer){
    	instants.add( timer );
    }
    
    /**
     * Removes the first element equal to the argument and returns false when none is registered.
     */
    public static boolean removeNextInstant(NextInstant timer){
    	return instants.remove( timer);
    }
    
    public static void addPhysicEntity(PhysicEntity ph){
    	physicEntities.add( ph );
    }
    
    public static boolean removePhysicEntity(PhysicEntity ph){
    	return physicEntities.remove( ph );
    }
    
    /**
     * Every timer is handled before every physics entity; an entity added twice is paused twice,
     * and changing these lists from inside the callbacks would throw
     * ConcurrentModificationException during the loop.
     */
    public static void pause(){
    	 for (NextInstant timer: instants) {
    		 timer.pause();
         }    	 
    	 for (PhysicEntity ph: physicEntities) {
    		 ph.pause();
         }  
    }
    
    public static void resume(){
    	 for (NextInstant timer: instants) {
    		 timer.resume();
         }    	 
    	 for (PhysicEntity ph: physicEntities) {
    		 ph.resume();
         }  
    }
}
