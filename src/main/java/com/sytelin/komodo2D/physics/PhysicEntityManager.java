/*
 * Keeps the list of moving entities. A global pause stores each entity's remaining and elapsed
 * time; resume rebuilds to and tf around the current clock from those stored values, so resume
 * depends on pause having run first.
 */
package com.sytelin.komodo2D.physics;

import java.util.LinkedList;

public class PhysicEntityManager {
	public static LinkedList<PhysicEntity> physicEntities = new LinkedList<PhysicEntity>();
	public static long pauseInTime;

	public static void addEntity(PhysicEntity ph) {
		physicEntities.add(ph);
	}

	public static boolean removeEntity(PhysicEntity ph) {
		return physicEntities.remove(ph);
	}

	public static void pause() {
		pauseInTime = System.currentTimeMillis();
		for (PhysicEntity ph : physicEntities) {
			ph.remainingMilliseconds = ph.tf - pauseInTime;
			ph.differenceTo = pauseInTime - ph.to;
		}
	}

	public static void resume() {
		long currentTimeMillis = System.currentTimeMillis();
		for (PhysicEntity ph : physicEntities) {
			// Example: with to=1000 and tf=3000, a pause at 2000 and a resume at 5000 give tf=6000
			// and to=4000.
			ph.tf = ph.remainingMilliseconds + currentTimeMillis;
			ph.to = currentTimeMillis - ph.differenceTo;
		}
	}
}
