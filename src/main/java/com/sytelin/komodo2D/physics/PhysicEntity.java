/*
 * Moves a sprite in a straight line at constant speed toward a target point, either on both axes
 * or on one. An mru* call records the start and target, splits the speed into per-tick components,
 * stamps the start time in to, and adds the entity to PhysicEntityManager the first time it moves.
 * update then recomputes the position every frame from the time elapsed since to. pause and resume
 * shift that time origin so the motion carries on from where it stopped.
 */
package com.sytelin.komodo2D.physics;

import android.util.FloatMath;

import com.sytelin.komodo2D.Constants;
import com.sytelin.komodo2D.EntityManager;
import com.sytelin.komodo2D.FrameArray;
import com.sytelin.komodo2D.GameEngine;
import com.sytelin.komodo2D.graphics.primitives.Sprite;

public class PhysicEntity extends Sprite {
	/**
	 * Chooses which branch of update runs; PH_NO_MOTION, set by stopMotion, matches none of them.
	 */
	public int motionType;
	/**
	 * xo/yo hold the start position, xf/yf the target, and vx/vy the displacement per tick of
	 * GameEngine.time.
	 */
	public float xf, vx, xo, yf, vy, yo;
	public float velocity;
	/**
	 * to is the time origin that update measures from; tf is to plus the motion's duration.
	 */
	public long to, tf;
	/**
	 * Keeps the entity from being added to PhysicEntityManager's list more than once.
	 */
	public boolean registered = false;
	public boolean inMotion = false, pauseMotion = false;
	/**
	 * remainingMilliseconds and differenceTo are also written by PhysicEntityManager.pause.
	 */
	public long remainingMilliseconds, differenceTo, timePrevious, pauseTime;

	public PhysicEntity(float x, float y, float width, float height,
			int idImage, FrameArray frameArray,
			int currentAnimation, int currentFrame, boolean loop) {
		super(x, y, width, height, idImage, frameArray,
				currentAnimation, currentFrame, loop);
		// Every instance joins EntityManager here, but it joins PhysicEntityManager only when its
		// first motion starts.
		EntityManager.addPhysicEntity(this);
	}

	public void mruTo(float x, float y, float velocity) {
		// Asking to move to the current position does nothing, and any earlier motion state stays
		// as it was.
		if (x != position.x || y != position.y) {
			pauseMotion = false;
			inMotion = true;
			xo = position.x;
			yo = position.y;
			xf = x;
			yf = y;
			float Ax = xf - position.x;
			float Ay = yf - position.y;
			// Example: a move from (0,0) to (30,40) at velocity 0.5 gives distance 50 and a
			// duration of 100 ticks.
			float distance = FloatMath.sqrt(Ax * Ax + Ay * Ay);
			// Truncated to whole milliseconds, but at least one, so a distance shorter than one
			// velocity step is covered in 1 ms instead of dividing by zero below.
			this.remainingMilliseconds = Math.max(1, (long) (distance / velocity));
			// Continuing the example, vx = 30/100 = 0.3 and vy = 0.4 per tick.
			this.vx = Ax / remainingMilliseconds;
			this.vy = Ay / remainingMilliseconds;
			this.motionType = Constants.PH_MRU;
			to = GameEngine.time;
			tf = to + remainingMilliseconds;
			this.timePrevious = GameEngine.time;
			if (!registered) {
				PhysicEntityManager.addEntity(this);
				registered = true;
			}
		}
	}

	/**
	 * Only the x-axis state is set here, so yo and vy keep whatever values they had before.
	 */
	public void mruToX(float x, float velocity) {
		if (x != position.x) {
			pauseMotion = false;
			inMotion = true;
			xo = position.x;
			xf = x;
			float Ax = xf - position.x;
			float distance = Math.abs(Ax);
			this.remainingMilliseconds = Math.max(1, (long) (distance / velocity));
			this.vx = Ax / remainingMilliseconds;
			this.motionType = Constants.PH_MRUX;
			to = GameEngine.time;
			tf = to + remainingMilliseconds;
			this.timePrevious = GameEngine.time;
			if (!registered) {
				PhysicEntityManager.addEntity(this);
				registered = true;
			}
		}
	}

	public void mruToY(float y, float velocity) {
		if (y != position.y) {
			pauseMotion = false;
			inMotion = true;
			yo = position.y;
			yf = y;
			float Ay = yf - position.y;
			float distance = Math.abs(Ay);
			this.remainingMilliseconds = Math.max(1, (long) (distance / velocity));
			this.vy = Ay / remainingMilliseconds;
			this.motionType = Constants.PH_MRUY;
			to = GameEngine.time;
			tf = to + remainingMilliseconds;
			this.timePrevious = GameEngine.time;
			if (!registered) {
				PhysicEntityManager.addEntity(this);
				registered = true;
			}
		}
	}

	@Override
	public void update() {
		super.update();
		switch (motionType) {
		case Constants.PH_MRU: // uniform motion on both axes
			if (inMotion && !pauseMotion) {
				// The position is recomputed from the start point and the elapsed time rather than
				// stepped from the last frame, so a skipped frame causes no drift. Example: with
				// to=1000, xo=0 and vx=0.3, at time 1050 x is 15.
				float differenceT = GameEngine.time - to;
				// Both-axis motion goes through move, while the single-axis branches below write
				// the position field directly.
				this.move(xo + vx * differenceT, yo + vy * differenceT);
			}
			break;
		case Constants.PH_MRUX: // uniform motion on the x axis only
			if (inMotion && !pauseMotion) {
				float differenceT = GameEngine.time - to;
				position.x = xo + vx * differenceT;
			}
			break;
		case Constants.PH_MRUY: // uniform motion on the y axis only
			if (inMotion && !pauseMotion) {
				float differenceT = GameEngine.time - to;
				position.y = yo + vy * differenceT;
			}
			break;
		}
	}

	public void stopMotion() {
		// The entity stays in PhysicEntityManager's list and registered stays true, so the next
		// mru* call does not add it again.
		this.motionType = Constants.PH_NO_MOTION;
		inMotion = false;
		this.pauseMotion = false;
	}

	public void pause() {
		if (inMotion) {
			pauseTime = GameEngine.time;
			pauseMotion = true;
		}
	}

	public void resume() {
		if (inMotion && pauseMotion) {
			// The pause length moves both to and tf forward. Example: with to=1000, a pause at
			// 1500 and a resume at 2500 give to=2000, so at 2500 the elapsed time is 500 again.
			long delayPause = GameEngine.time - pauseTime;
			tf += delayPause;
			to += delayPause;
		}
		// Cleared even when nothing was moving, so a stray resume leaves no pause pending.
		pauseMotion = false;
	}
}
