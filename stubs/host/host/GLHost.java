/*
 * Stand-in for the GL side of a phone, on Robolectric: a GLSurfaceView that keeps the renderer the
 * activity hands it instead of starting a GL thread, and knows whether the activity has paused it,
 * as that thread stops drawing then. Phone plays that thread's part.
 */
package host;

import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLSurfaceView;

@Implements(GLSurfaceView.class)
public class GLHost extends ShadowGLSurfaceView {

	private GLSurfaceView.Renderer renderer;
	private boolean paused = false;

	@Implementation
	protected void setRenderer(GLSurfaceView.Renderer renderer) {
		this.renderer = renderer;
	}

	@Implementation
	@Override
	protected void onPause() {
		// Only records the pause; no rendering thread exists to stop.
		paused = true;
	}

	@Implementation
	@Override
	protected void onResume() {
		paused = false;
	}

	public GLSurfaceView.Renderer getRenderer() {
		return renderer;
	}

	public boolean isPaused() {
		return paused;
	}
}
