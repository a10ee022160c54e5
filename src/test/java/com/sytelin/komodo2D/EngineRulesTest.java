/*
 * Checks engine rules directly on small objects without running the game: box() builds a placed
 * Wrapper and frames() a one-frame atlas, and each test sets GameEngine.time, WIDTH or HEIGHT by
 * hand, since the code under test reads those statics; the tests cover touch and collision tests
 * on quads, alignment, timed effects, stepped motion, active sets, behaviour timing across a
 * pause, and touch dispatch.
 */
package com.sytelin.komodo2D;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.sytelin.game.GS_Init;
import com.sytelin.komodo2D.behaviors.BehaviourGraph;
import com.sytelin.komodo2D.behaviors.BehaviourNode;
import com.sytelin.komodo2D.graphics.primitives.Drawable;
import com.sytelin.komodo2D.graphics.primitives.Point2D;
import com.sytelin.komodo2D.graphics.primitives.Sprite;
import com.sytelin.komodo2D.graphics.primitives.Wrapper;
import com.sytelin.komodo2D.graphics.primitives.WrapperActiveSet;
import com.sytelin.komodo2D.physics.PhysicEntity;
import com.sytelin.komodo2D.touch.TouchManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/**
 * The engine rules the jobs rest on: hits, collisions, alignment, effects, motion, active sets,
 * behaviours and touches.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineRulesTest {

	/**
	 * Wrappers are centred on their position; updateRelative() recomputes the corner points that
	 * isTouched and isCollision read.
	 */
	static Wrapper box(float x, float y, float width, float height) {
		Wrapper box = new Wrapper(width, height);
		box.move(x, y);
		box.updateRelative();
		return box;
	}

	/** A one-frame atlas on a 64 x 64 texture. */
	static FrameArray frames() {
		// Texture 0 is registered first because the FrameArray below refers to it by index.
		TextureManager.amountOfImages(1);
		TextureManager.textures[0] = new Texture(0, 64, 64);
		return new FrameArray(new float[][][]{{{0, 0, 64, 64}}}, 0);
	}

	@Test
	public void isTouchedCoversTheTurnedQuadOnlyWhileTouchable() {
		Wrapper box = box(100, 50, 40, 20);
		// A new Wrapper does not answer touches until isTouchable(true).
		assertFalse(box.isTouched(new Point2D(100, 50)));
		box.isTouchable(true);
		assertTrue(box.isTouched(new Point2D(100, 50)));
		// The box spans x 80 to 120 and y 40 to 60, so the corner (120, 60) counts as inside and
		// (121, 50) does not.
		assertTrue(box.isTouched(new Point2D(120, 60)));
		assertFalse(box.isTouched(new Point2D(121, 50)));

		// After turning 90 degrees the box spans x 90 to 110 and y 30 to 70, so (100, 69) is
		// inside and (115, 50) is not.
		box.rotateDeg(90);
		box.updateRelative();
		assertTrue(box.isTouched(new Point2D(100, 69)));
		assertFalse(box.isTouched(new Point2D(115, 50)));
	}

	@Test
	public void isCollisionFindsOverlapsAndHonoursOnlyItsOwnFlag() {
		// a spans x 80 to 120 and y 40 to 60; overlapping spans x 115 to 135 and y 55 to 75, so
		// they share a corner region.
		Wrapper a = box(100, 50, 40, 20);
		Wrapper overlapping = box(125, 65, 20, 20);
		Wrapper apart = box(200, 50, 20, 20);
		// Only the caller's D_COLLISION_DETECTION flag counts, so overlapping, without the flag,
		// reports no hit with a.
		assertFalse(a.isCollision(overlapping));
		a.enable(K.D_COLLISION_DETECTION);
		assertTrue(a.isCollision(overlapping));
		assertFalse(a.isCollision(apart));
		assertFalse(overlapping.isCollision(a));
		// across spans x 95 to 105 and y 20 to 80: it crosses a without any corner of either lying
		// inside the other, and is still expected to count as a collision.
		Wrapper across = box(100, 50, 10, 60);
		assertTrue(a.isCollision(across));
	}

	@Test
	public void centreAlignmentPlacesADrawableOutsideAnyWrapperAtTheScreenCentre() {
		// With no enclosing wrapper, D_CENTER aligns to the screen, so 480 by 320 gives the centre
		// (240, 160).
		GameEngine.WIDTH = 480;
		GameEngine.HEIGHT = 320;
		Wrapper box = new Wrapper(40, 20);
		box.setAlign(K.D_CENTER, K.D_CENTER);
		assertEquals(240, box.position.x, 0);
		assertEquals(160, box.position.y, 0);
	}

	@Test
	public void effectsOnOneAxisLeaveTheOtherAxisToItsOwnEffect() {
		Sprite sprite = new Sprite(100, 100, 10, 10, frames(), 0);
		// At 1750 the X effects, started at 1000, are 75% done: x goes 100 to 175 of 200 and
		// scaleX 1 to 2.5 of 3; the Y effects, started at 1500, are 25% done: y 150 of 300 and
		// scaleY 3 of 9.
		GameEngine.time = 1000;
		sprite.effect(K.FX_TRANSLATE_X, 1000, new float[]{200});
		sprite.effect(K.FX_SCALE_X, 1000, new float[]{3});
		GameEngine.time = 1500;
		sprite.effect(K.FX_TRANSLATE_Y, 1000, new float[]{300});
		sprite.effect(K.FX_SCALE_Y, 1000, new float[]{9});
		GameEngine.time = 1750;
		sprite.doEffects();
		assertEquals(175, sprite.position.x, 0.01f);
		assertEquals(150, sprite.position.y, 0.01f);
		assertEquals(2.5f, sprite.scaleX, 0.001f);
		assertEquals(3, sprite.scaleY, 0.001f);
	}

	@Test
	public void aMoveShorterThanOneStepArrives() {
		GameEngine.time = 1000;
		PhysicEntity entity = new PhysicEntity(100, 100, 10, 10, 0, frames(), 0, 0, false);
		// The distance to the target is far smaller than the step at speed 0.5, and the entity is
		// expected to land exactly on the target instead of passing it, for both axes together and
		// for each axis alone.
		entity.mruTo(100.2f, 100.1f, 0.5f);
		GameEngine.time = 1001;
		entity.update();
		assertEquals(100.2f, entity.position.x, 0.001f);
		assertEquals(100.1f, entity.position.y, 0.001f);
		entity.mruToX(100, 0.5f);
		GameEngine.time = 1002;
		entity.update();
		assertEquals(100, entity.position.x, 0.001f);
		entity.mruToY(100, 0.5f);
		GameEngine.time = 1003;
		entity.update();
		assertEquals(100, entity.position.y, 0.001f);
	}

	@Test
	public void wrapperActiveSetEnablesEachElementOnceAndDrawsOnlyActiveOnes() {
		Drawable[] elements = {box(0, 0, 10, 10), box(0, 0, 10, 10), box(0, 0, 10, 10)};
		WrapperActiveSet set = new WrapperActiveSet(300, 200, elements);
		// Each element's id is set to its index in the array.
		assertEquals(2, elements[2].id);

		// Enabling an element that is already active, or an index outside the array, returns null.
		assertSame(elements[1], set.enableElement(1));
		assertNull(set.enableElement(1));
		assertNull(set.enableElement(5));
		Set<Drawable> enabled = new HashSet<>();
		// enableOne picks among the inactive elements, so the other two come out in some order and
		// a third call finds none left.
		enabled.add(set.enableOne());
		enabled.add(set.enableOne());
		assertNull(set.enableOne());
		assertEquals(Set.of(elements[0], elements[2]), enabled);

		// disableOne takes a position in the active list; position 0 held element 1, enabled
		// first, so that is the one enableOne gets back.
		set.disableOne(0);
		assertEquals(2, set.set.n_active);
		assertSame(elements[1], set.enableOne());

		set.set.reset();
		set.enableElement(2);
		elements[0].refScale = 5;
		// After reset only element 2 is active, and the scale reaches only active elements on
		// update, so element 0 keeps its 5.
		set.scale(2);
		set.update();
		assertEquals(2, elements[2].refScale, 0);
		assertEquals(5, elements[0].refScale, 0);
	}

	@Test
	public void behaviourGraphMovesOnWhenItsNodeTimesOutAndPausedTimeDoesNotCount() {
		// Each node waits between its two times, here equal: 1000, 2000 and 500; node 0's table
		// holds 1 in every slot and the others 0, and the test expects node 0 to lead to 1 and
		// nodes 1 and 2 to lead to 0.
		BehaviourNode[] nodes = {
				new BehaviourNode(new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1}, 1000, 1000),
				new BehaviourNode(new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 2000, 2000),
				new BehaviourNode(new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 500, 500)};
		BehaviourGraph graph = new BehaviourGraph(nodes, 0);
		long start = nodes[0].change_time.lastNow;

		GameEngine.time = start + 999;
		// getCurrentBehaviour returns -1 until the current node's time has run out, then the new
		// node's index.
		assertEquals(-1, graph.getCurrentBehaviour());
		GameEngine.time = start + 1000;
		assertEquals(1, graph.getCurrentBehaviour());
		assertSame(nodes[1], graph.current_node);

		long next = nodes[1].change_time.lastNow;
		GameEngine.time = next + 500;
		// The 10000 paused between +500 and +10500 is not counted, so node 1's 2000 runs out at
		// +12000 rather than +2000.
		EntityManager.pause();
		GameEngine.time = next + 10500;
		EntityManager.resume();
		GameEngine.time = next + 11999;
		assertEquals(-1, graph.getCurrentBehaviour());
		GameEngine.time = next + 12000;
		assertEquals(0, graph.getCurrentBehaviour());

		// Setting the behaviour starts node 2's own 500 wait.
		graph.setCurrentBehaviour(2);
		GameEngine.time = nodes[2].change_time.lastNow + 500;
		assertEquals(0, graph.getCurrentBehaviour());
	}

	/**
	 * A 40 by 40 touch target that counts its down, up and tap callbacks.
	 */
	static class Target extends Wrapper {
		int downs, ups, taps;

		Target(float x, float y) {
			super(40, 40);
			move(x, y);
			enable(K.D_TOUCH_DETECTION);
			enable(K.G_TOUCH);
			updateRelative();
		}

		public void onTouchDown() {
			downs++;
		}

		public void onTouchUp() {
			ups++;
		}

		public void onTouch() {
			taps++;
		}
	}

	static void touch(int action, float x, float y) {
		// Tests give game coordinates with y growing upwards, and MotionEvent uses screen y from
		// the top, hence HEIGHT - y.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, GameEngine.HEIGHT - y, 0);
		TouchManager.onTouchEvent(event);
		event.recycle();
	}

	@Test
	public void aTapCountsOnlyWhenReleasedOnTheSpriteAndTheFirstTouchableSpriteWins() {
		// HEIGHT is fixed so that the flip in touch() matches.
		GameEngine.HEIGHT = 320;
		GameEngine.currentGameState = new GS_Init();
		// The targets span x 80 to 120 and 90 to 130, so x 105 hits both, and the test expects
		// only first to respond.
		Target first = new Target(100, 100);
		Target second = new Target(110, 100);

		touch(MotionEvent.ACTION_DOWN, 105, 100);
		touch(MotionEvent.ACTION_UP, 105, 100);
		assertEquals(1, first.taps);
		assertEquals(0, second.downs);

		// Releasing at x 300, off the sprite, counts a down and an up for first but no tap.
		touch(MotionEvent.ACTION_DOWN, 105, 100);
		touch(MotionEvent.ACTION_UP, 300, 100);
		assertEquals(2, first.downs);
		assertEquals(1, first.taps);
		assertEquals(1, first.ups);

		// With first no longer detecting touches, second is the first touchable sprite under the
		// point and gets the tap.
		first.disable(K.D_TOUCH_DETECTION);
		touch(MotionEvent.ACTION_DOWN, 105, 100);
		touch(MotionEvent.ACTION_UP, 105, 100);
		assertEquals(1, second.taps);
		assertEquals(2, first.downs);
	}
}
