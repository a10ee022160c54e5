/*
 * Static touch state shared app-wide: last screen coordinates plus touch-down and recent-touch
 * flags.
 */
package com.sytelin.komodo2D;

public class EventManager {
	
    //EVENTS///////
    public static float xscreen = 0.0f;
    public static float yscreen = 0.0f;
    public static boolean touchdown = false;
    public static boolean recentTouch = false;
    
    
}
