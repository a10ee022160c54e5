/*
 * Stand-in for the phone the game runs on, on Robolectric. It does what a phone's GL thread does
 * for the GLSurfaceView: gives the renderer its surface (onSurfaceCreated, then onSurfaceChanged
 * with the laid-out view's size) and calls onDrawFrame once per frame with a GL10 that draws
 * nothing, running the main thread's pending work between frames. Its sounds play on SoundDevice,
 * and it has a finger that touches the screen at screen coordinates (origin top left, as on the
 * device).
 */
package host;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.sytelin.game.MainActivity;
import com.sytelin.game.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import static org.robolectric.Shadows.shadowOf;

public class Phone {

	/** A GL10 on which every call does nothing, as GL calls have no device to reach here. */
	private static final GL10 NO_GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[]{GL10.class}, (proxy, method, args) -> null);

	/** A display refreshing 60 times a second. */
	private static final long FRAME_MILLIS = 16;

	public ActivityController<MainActivity> controller;
	public MainActivity activity;
	private GLHost glView;
	private long lastFrame;
	private long downTime;

	/**
	 * Launches MainActivity as the launcher does and gives its GL view a surface.
	 */
	public static Phone start() {
		Phone phone = new Phone();
		SoundDevice.load();
		phone.controller = Robolectric.buildActivity(MainActivity.class).setup();
		phone.surface();
		return phone;
	}

	/**
	 * Destroys the activity and builds a new one, as on a configuration change.
	 */
	public void recreate() {
		controller.recreate();
		surface();
	}

	private void surface() {
		activity = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
		GLSurfaceView view = (GLSurfaceView) activity.findViewById(R.id.glSurfaceView);
		glView = Shadow.extract(view);
		// Passes a null EGLConfig, where the GL thread gives a real one.
		glView.getRenderer().onSurfaceCreated(NO_GL, null);
		glView.getRenderer().onSurfaceChanged(NO_GL, view.getWidth(), view.getHeight());
		lastFrame = System.currentTimeMillis();
	}

	/**
	 * Draws one frame, unless the activity has paused the GL view, then lets the main thread run
	 * what was posted until now.
	 */
	public void frame() {
		if (!glView.isPaused()) {
			glView.getRenderer().onDrawFrame(NO_GL);
		}
		long now = System.currentTimeMillis();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - lastFrame));
		lastFrame = now;
	}

	/**
	 * Plays frames until the condition holds or capMillis of wall-clock time have passed, and
	 * tells whether it holds.
	 */
	public boolean playUntil(BooleanSupplier condition, long capMillis) {
		long end = System.currentTimeMillis() + capMillis;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			frame();
			try {
				Thread.sleep(FRAME_MILLIS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return false;
			}
		}
		return true;
	}

	public void down(float x, float y) {
		downTime = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	public void move(float x, float y) {
		touch(MotionEvent.ACTION_MOVE, x, y);
	}

	public void up(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private void touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}
}
