/*
 * Turns Android multi-touch events into callbacks on registered Drawables. onTouchEvent keeps
 * per-pointer state in arrays indexed by pointer id: the current position with y flipped to a
 * bottom-up origin, the down and up times, and the Drawable the pointer landed on. Each Drawable
 * in turn tracks up to two pointers in idTouch1 and idTouch2, with nTouches as their count. Down
 * events pick the first touched object in touchableObjects order, move events drive long press,
 * swipe and two-finger zoom, and up events fire tap and swipe-end callbacks before releasing the
 * pointer.
 */
package com.sytelin.komodo2D.touch;

import android.support.v4.view.MotionEventCompat;
import android.util.FloatMath;
import android.view.MotionEvent;

import com.sytelin.komodo2D.GameEngine;
import com.sytelin.komodo2D.StaticLogger;
import com.sytelin.komodo2D.graphics.primitives.Drawable;
import com.sytelin.komodo2D.graphics.primitives.Point2D;

public class TouchManager {
	public static Point2D p0onDown = new Point2D();
	public static Point2D p1onDown = new Point2D();
	public static Point2D p2onDown = new Point2D();
	public static Point2D p3onDown = new Point2D();
	public static Point2D p4onDown = new Point2D();
	public static Point2D p5onDown = new Point2D();
	public static Point2D p6onDown = new Point2D();
	public static Point2D p7onDown = new Point2D();
	public static Point2D p8onDown = new Point2D();
	public static Point2D p9onDown = new Point2D();
	public static Point2D p10onDown = new Point2D();
	public static Point2D p11onDown = new Point2D();
	public static Point2D p12onDown = new Point2D();
	public static Point2D p13onDown = new Point2D();
	public static Point2D p14onDown = new Point2D();
	public static Point2D p15onDown = new Point2D();
	public static Point2D p16onDown = new Point2D();
	public static Point2D p17onDown = new Point2D();
	public static Point2D p18onDown = new Point2D();
	public static Point2D p19onDown = new Point2D();
	public static Point2D p20onDown = new Point2D();
	
	public static Point2D p0 = new Point2D();
	public static Point2D p1 = new Point2D();
	public static Point2D p2 = new Point2D();
	public static Point2D p3 = new Point2D();
	public static Point2D p4 = new Point2D();
	public static Point2D p5 = new Point2D();
	public static Point2D p6 = new Point2D();
	public static Point2D p7 = new Point2D();
	public static Point2D p8 = new Point2D();
	public static Point2D p9 = new Point2D();
	public static Point2D p10 = new Point2D();
	public static Point2D p11 = new Point2D();
	public static Point2D p12 = new Point2D();
	public static Point2D p13 = new Point2D();
	public static Point2D p14 = new Point2D();
	public static Point2D p15 = new Point2D();
	public static Point2D p16 = new Point2D();
	public static Point2D p17 = new Point2D();
	public static Point2D p18 = new Point2D();
	public static Point2D p19 = new Point2D();
	public static Point2D p20 = new Point2D();
	public static Point2D[] touchPointsOnDown = { p0onDown, p1onDown,
			p2onDown, p3onDown, p4onDown, p5onDown, p6onDown, p7onDown,
			p8onDown, p9onDown, p10onDown, p11onDown, p12onDown, p13onDown,
			p14onDown, p15onDown, p16onDown, p17onDown, p18onDown, p19onDown,
			p20onDown };
	public static Point2D[] touchPoints = { p0, p1, p2, p3, p4, p5, p6, p7,
			p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20 };
	/**
	 * Twenty slots, for pointer ids 0 to 19, the same size as the time arrays; touchPoints has
	 * twenty-one. An id of 20 gets its position written and then throws at the next array access,
	 * ending that event in the catch below.
	 */
	public static Drawable[] touchedObjects = { null, null, null, null, null,
			null, null, null, null, null, null, null, null, null, null, null,
			null, null, null, null };
	public static long[] timeTouchDownPoints = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	public static long[] timeTouchUpPoints = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0 };
	/**
	 * Hold time, in GameEngine.time units, after which a single-pointer move on a long-press
	 * object counts as a long press.
	 */
	public static long TIME_LONG_PRESS = 1000;
	/**
	 * These hold values from the most recent event handled.
	 */
	public static int action = -1;
	public static int pointerCount = 0;
	public static int actionIndex = 0;
	public static int pointerId = 0;

	public static void registerTouchableElement(Drawable e) {
		GameEngine.currentGameState.addTouchableObject(e);
	}

	public static boolean onTouchEvent(MotionEvent event) {
		try {
			// The masked action drops the pointer-index bits, so POINTER_DOWN and POINTER_UP match
			// no matter which finger caused them.
			action = MotionEventCompat.getActionMasked(event);
			pointerCount = event.getPointerCount();
			switch (action) {
			case MotionEvent.ACTION_DOWN: {
				actionIndex = event.getActionIndex();
				pointerId = event.getPointerId(actionIndex);
				touchPoints[pointerId].x = event.getX(actionIndex);
				// Flips screen y, whose origin is at the top, to a bottom-up origin. Example: with
				// HEIGHT 800, a raw y of 100 becomes 700.
				touchPoints[pointerId].y = GameEngine.HEIGHT
						- event.getY(actionIndex);
				timeTouchDownPoints[pointerId] = GameEngine.time;
				// Cleared first so that a touch on empty space leaves no stale object from an
				// earlier gesture on this pointer id.
				touchedObjects[pointerId] = null;
				// Only the first matching object in list order gets the touch, so the order of
				// touchableObjects sets the priority.
				for (Drawable e : GameEngine.currentGameState.touchableObjects) {
					if (e.isTouched(touchPoints[pointerId])) {
						touchedObjects[pointerId] = e;
						e.idTouch1 = pointerId;
						e.nTouches = 1;
						if (e.isEnabledSwipe) {
							e.onInitiateSwiping(touchPoints[pointerId]);
						}
						e.onTouchDown();
						break;
					}
				}
				break;
			}
			// The last pointer leaving the screen.
			case MotionEvent.ACTION_UP: {
				actionIndex = event.getActionIndex();
				pointerId = event.getPointerId(actionIndex);
				touchPoints[pointerId].x = event.getX(actionIndex);
				touchPoints[pointerId].y = GameEngine.HEIGHT
						- event.getY(actionIndex);
				timeTouchUpPoints[pointerId] = GameEngine.time;
				if (touchedObjects[pointerId] != null) {
					// Tap, swipe-end and touch-up callbacks fire only when the finger is lifted
					// over the object; lifting elsewhere skips them but still resets the object
					// below.
					if (touchedObjects[pointerId]
							.isTouched(touchPoints[pointerId])) {
						if (touchedObjects[pointerId].isEnabledTouch) {
							touchedObjects[pointerId].onTouch();
						}
						if (touchedObjects[pointerId].isEnabledSwipe) {
							touchedObjects[pointerId].onFinalizeSwiping(
									touchPoints[pointerId],
									timeTouchDownPoints[pointerId],
									timeTouchUpPoints[pointerId]);
						}
						touchedObjects[pointerId].onTouchUp();
					}
					touchedObjects[pointerId].idTouch1 = -1;
					touchedObjects[pointerId].idTouch2 = -1;

					touchedObjects[pointerId].nTouches = 0;
					touchedObjects[pointerId] = null;
				}
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				// A move event carries every active pointer, so each one's position is refreshed.
				for (int i = 0; i < event.getPointerCount(); i++) {
					pointerId = event.getPointerId(i);
					touchPoints[pointerId].x = event.getX(i);
					touchPoints[pointerId].y = GameEngine.HEIGHT
							- event.getY(i);
					if (touchedObjects[pointerId] != null) {
						if (touchedObjects[pointerId]
								.isTouched(touchPoints[pointerId])) {
							switch (touchedObjects[pointerId].nTouches) {
							case 1: {
								// Long press takes precedence over swipe. After the threshold it
								// fires on every move event. Example: down at 5000 and a move at
								// 6200 gives 1200 ≥ 1000, so onLongPress fires.
								if (touchedObjects[pointerId].isEnabledLongPress) {
									if (GameEngine.time
											- timeTouchDownPoints[pointerId] >= TIME_LONG_PRESS) {
										touchedObjects[pointerId]
												.onLongPress();
									}
								} else if (touchedObjects[pointerId].isEnabledSwipe) {
									touchedObjects[pointerId]
											.onSwiping(touchPoints[pointerId]);
								}
								break;
							}
							case 2: {
								// Measures the current distance between the object's two pointers.
								// Example: (10,10) and (40,50) give a distance of 50. With two
								// fingers on the object this runs once per finger for each event,
								// and any failure is only logged as ZOOM_FAIL.
								if (touchedObjects[pointerId].isEnabledZoom) {
									try {
										float xm = touchPoints[touchedObjects[pointerId].idTouch2].x
												- touchPoints[touchedObjects[pointerId].idTouch1].x;
										float ym = touchPoints[touchedObjects[pointerId].idTouch2].y
												- touchPoints[touchedObjects[pointerId].idTouch1].y;
										float x2 = xm * xm;
										float y2 = ym * ym;
										float newDistance = FloatMath
												.sqrt(x2 + y2);
										touchedObjects[pointerId]
												.onZoom(newDistance);
									} catch (Exception e) {
										StaticLogger.log.println("ZOOM_FAIL");
									}
								}
								break;
							}
							}
							// Fires for any touch count while the pointer is still over the
							// object.
							touchedObjects[pointerId].onTouchMove();
						} else {
							// The pointer slid off the object, so only that pointer is released. A
							// remaining second pointer moves up to idTouch1, and no tap or up
							// callbacks fire.
							if (touchedObjects[pointerId].idTouch1 == pointerId) {
								touchedObjects[pointerId].idTouch1 = touchedObjects[pointerId].idTouch2;
								touchedObjects[pointerId].idTouch2 = -1;
							} else if (touchedObjects[pointerId].idTouch2 == pointerId) {
								touchedObjects[pointerId].idTouch2 = -1;
							}
							touchedObjects[pointerId].nTouches--;
							touchedObjects[pointerId] = null;
						}

					}
				}
				break;
			}
			// An extra finger touching down while others are already on the screen.
			case MotionEvent.ACTION_POINTER_DOWN: {
				actionIndex = event.getActionIndex();
				pointerId = event.getPointerId(actionIndex);
				touchPoints[pointerId].x = event.getX(actionIndex);
				touchPoints[pointerId].y = GameEngine.HEIGHT
						- event.getY(actionIndex);
				timeTouchDownPoints[pointerId] = GameEngine.time;
				touchedObjects[pointerId] = null;
				for (Drawable e : GameEngine.currentGameState.touchableObjects) {
					// Objects that already hold two pointers are skipped, so a third finger goes
					// on to the next candidate.
					if (e.isTouched(touchPoints[pointerId])
							&& e.nTouches < 2) {
						touchedObjects[pointerId] = e;

						switch (e.nTouches) {
						// The first pointer on this object is handled like ACTION_DOWN.
						case 0: {
							e.idTouch1 = pointerId;
							if (e.isEnabledSwipe) {
								e.onInitiateSwiping(touchPoints[pointerId]);
							}
							e.onTouchDown();
							break;
						}
						case 1: {
							e.idTouch2 = pointerId;
							// Records the starting distance, angle and scale so that later zoom or
							// transform steps can be measured against them. atan of the slope only
							// covers -π/2 to π/2, so swapping the fingers left to right gives the
							// same angle.
							if (e.isEnabledZoom||e.isEnabledTransform) {
								float xm = touchPoints[e.idTouch2].x
										- touchPoints[e.idTouch1].x;
								float ym = touchPoints[e.idTouch2].y
										- touchPoints[e.idTouch1].y;
								float x2 = xm * xm;
								float y2 = ym * ym;
								e.distanceTouches = FloatMath.sqrt(x2 + y2);
								e.angleTouches = (float) Math.atan(ym / xm);
								
								e.zoomScale=e.scale;
							}
							break;
						}
						}

						// The count goes up after the switch, so the switch above sees the count
						// from before this finger.
						e.nTouches++;
						break;
					}
				}
				break;
			}
			case MotionEvent.ACTION_POINTER_UP: {
				actionIndex = event.getActionIndex();
				pointerId = event.getPointerId(actionIndex);
				touchPoints[pointerId].x = event.getX(actionIndex);
				touchPoints[pointerId].y = GameEngine.HEIGHT
						- event.getY(actionIndex);

				timeTouchUpPoints[pointerId] = GameEngine.time;

				if (touchedObjects[pointerId] != null) {
					switch (touchedObjects[pointerId].nTouches) {
					// Unlike ACTION_UP, this fires tap and swipe-end without checking that the
					// finger is still over the object.
					case 1: {
						if (touchedObjects[pointerId].isEnabledTouch) {
							touchedObjects[pointerId].onTouch();
						}
						if (touchedObjects[pointerId].isEnabledSwipe) {
							touchedObjects[pointerId].onFinalizeSwiping(
									touchPoints[pointerId],
									timeTouchDownPoints[pointerId],
									timeTouchUpPoints[pointerId]);
						}
						touchedObjects[pointerId].onTouchUp();
						touchedObjects[pointerId].idTouch1 = -1;
						break;
					}
					case 2: {
						// If the first pointer lifts, the second becomes idTouch1, so the
						// remaining finger becomes the object's single pointer.
						if (touchedObjects[pointerId].idTouch1 == pointerId) {
							touchedObjects[pointerId].idTouch1 = touchedObjects[pointerId].idTouch2;
							touchedObjects[pointerId].idTouch2 = -1;
						} else if (touchedObjects[pointerId].idTouch2 == pointerId) {
							touchedObjects[pointerId].idTouch2 = -1;
						}
						break;
					}
					}
					touchedObjects[pointerId].nTouches--;
					touchedObjects[pointerId] = null;
				}
				break;
			}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Returned even after an exception was caught above.
		return true;
	}
}
