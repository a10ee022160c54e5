package com.sytelin.komodo2D;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

/**
 * A SurfaceView that manages its own EGL context and render thread, like GLSurfaceView.
 * Rendering is continuous; setting a render mode is not implemented.
 */ 
public class KomodoSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

	
	/**
	 * this surface view is to be rendered onto a surface
	 */
	public SurfaceHolder holder;
	
	public final Context context;
	
	/**
	 * Shared by every instance of this view, and all UI-thread and render-thread handshakes lock
	 * and wait on it. Every flag read below belongs to this one object, not to a single view.
	 */
	private static GraphicEngine ge = new GraphicEngine();
	
	public KGLThread kglThread;
	
	public static Renderer renderer;
	
	private static final boolean DRAW_TWICE_AFTER_SIZE_CHANGED = true;
	
	public static EGLConfig eglConfig;
    
    public static EGLDisplay eglDisplay;

    public static EGLSurface eglSurface;
    
	public static EGLContext eglContext;

    public static EGL10 egl;

    public static GL10 gl;
    
    public static KGLConfigChooser kglConfigChooser;
    
    public static KGLHelper kglHelper = new KGLHelper();
    
    public static int contextClientVersion = 1;
    
    public static boolean KomodoSurfaceViewCreated = false;
    
    public static final int RENDERMODE_WHEN_DIRTY = 0;
    public static final int RENDERMODE_CONTINUOUSLY = 1;
    
	/**
	 * allocates<br>
	 * (do) assign context to field<br>
	 * (do) get surface holder<br>
	 * (do) register callback for implementing surface changes<br>
	 * 
     * @param context of app
     */
    public KomodoSurfaceView(Context context) {
		super(context);
		this.context = context;
		init();
	}
    
    /**
     * allocates<br>
	 * (do) assign context to field<br>
	 * (do) get surface holder<br>
	 * (do) register callback for implementing surface changes<br>
	 * 
     * @param context of app
     * @param attrs
     */
    public KomodoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }
	
	/**
     * get surface holder and register this view for surface callbacks
     */
    public void init() {
    	
    	// get surface holder
		holder = getHolder();
		
    	// tell android to use this implementation for surface
		holder.addCallback(this);
	}
    
    /**
     * required before rendering<br>
	 * (do) create the default config chooser if none is set<br>
	 * (required) input a concrete Renderer object, kept only the first time<br>
	 * (do) start {@link KGLThread}
     */
    public void setRenderer(Renderer komodoRenderer) {
    	
    	// One render thread per instance: a second call on the same view throws before any state
    	// is touched.
    	if (kglThread != null) {
            throw new IllegalStateException(
                    "setRenderer has already been called for this intance.");
        }
    	
    	if (kglConfigChooser == null) {
    		kglConfigChooser = new KGLConfigChooser(true);
    	}
    	// Only the first renderer ever passed in is kept, because the static flag outlives the
    	// instance. Later calls log and keep the earlier renderer, but still reset the engine and
    	// start a new thread.
    	if(!ge.haveRenderer){
    		log("!ge.haveRenderer");
    		renderer = komodoRenderer;
    		ge.haveRenderer = true;
    	} else {
    		log("ge.haveRenderer");
    	}
    	// Reset happens before the thread starts, so the new thread never sees flags left over
    	// from a previous run.
    	ge.reset();
    	
    	// start KGLThread as a new stream
    	kglThread = new KGLThread();
    	kglThread.start();
    }
    
    public void startThread() {
    	ge.reset();
    	
    	// start KGLThread as a new stream
    	kglThread = new KGLThread();
    	kglThread.start();
    }

	public static boolean haveRenderer(){
		return ge.haveRenderer;
	}
	
	// ------------------------------------------------------------------------
	// SurfaceView, Callback Implementations
	// ------------------------------------------------------------------------
	
	/**
	 * forwards surface creation to the render thread
	 * tied to the main UI thread
	 * @param holder the holder for this surface view
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		log("KomodoSurfaceView.surfaceCreated");
		kglThread.onSurfaceCreated();
	}
	
	/**
	 * stops the render thread
	 * tied to the main UI thread
	 */
	@Override
	protected void onDetachedFromWindow() {
		log("KomodoSurfaceView.onDetachedFromWindow");
		
		// locks current thread for following atomically clause
		synchronized(ge) {
			if (kglThread != null) {
	            kglThread.onDetachedFromWindow();
	        }
			ge.detached = true;
		}
		super.onDetachedFromWindow();
	}
	
	/**
	 * restarts the render thread if the view was detached
	 * tied to the main UI thread
	 */
	@Override
	protected void onAttachedToWindow() {
		log("KomodoSurfaceView.onAttachedToWindow");
		super.onAttachedToWindow();
		
		synchronized (ge) {
           // The thread is restarted only when all three hold: the view was detached earlier, this
           // instance has no running thread (none yet, or it exited on detach), and a renderer
           // exists. The detached flag is cleared in every case.
           if (ge.detached && (kglThread == null || ge.exited) && renderer != null) {
                startThread();
                kglThread.onAttachedToWindow();
            }
            ge.detached = false;
        }
	}

	/**
	 * forwards the new surface size to the render thread
	 * tied to the main UI thread
	 * @param w
	 * @param h
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder,int format,
			int w,int h) {
		log("KomodoSurfaceView.surfaceChanged");
		kglThread.onSurfaceChanged(w, h);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		log("KomodoSurfaceView.onWindowFocusChanged");
		super.onWindowFocusChanged(hasWindowFocus);
		kglThread.onWindowFocusChanged(hasWindowFocus);
     	
    }

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		log("KomodoSurfaceView.surfaceDestroyed");
		kglThread.onSurfaceDestroyed();
	}
	
	public void onDestroy() {
		log("KomodoSurfaceView.onDestroy");
        kglThread.onDestroy();
    }

    public void onPause() {
        kglThread.onPause();
    }
    
    /**
     * resume GL context onto self
     */
    public void onResume() {
        kglThread.onResume();
    }
	
	// ------------------------------------------------------------------------
	// Interfaces
	// ------------------------------------------------------------------------
    
    /**
	 * A generic egl config chooser
	 */
	public class KGLConfigChooser {

		/**
		 * An array of integers that contain the required attributes followed by their corresponding values 
		 */
		public int[] configSpec;
		
		/**
		 * temporary store
		 */
		private int[] mValue;

		protected int mRedSize;
		protected int mGreenSize;
		protected int mBlueSize;
		protected int mAlphaSize;
		protected int mDepthSize;
		protected int mStencilSize;
		
		/**
		 * {@link #KGLConfigChooser(int, int, int, int, int, int)
		 * KGLConfigChooser( 5, 6, 5, 0, withDepthBuffer ? 16 : 0, 0)}
		 */
		public KGLConfigChooser(boolean withDepthBuffer) {
			this(5, 6, 5, 0, withDepthBuffer ? 16 : 0, 0);
		}
		
		/**
		 * @param r store red bit count
		 * @param g green bit count
		 * @param b blue bit count
		 * @param a alpha bit count
		 * @param d depth bit count
		 * @param s stencil bit count
		 */
		public KGLConfigChooser(int r, int g, int b, int a, int d, int s) {
			// configSpec is a flat list of key and value pairs ending with EGL_NONE. With the
			// boolean constructor and depth enabled it asks for red 5, green 6, blue 5, alpha 0,
			// depth 16 and stencil 0.
			this(new int[]
				{ 
					EGL10.EGL_RED_SIZE, r, 
					EGL10.EGL_GREEN_SIZE, g,
					EGL10.EGL_BLUE_SIZE, b, 
					EGL10.EGL_ALPHA_SIZE, a,
					EGL10.EGL_DEPTH_SIZE, d, 
					EGL10.EGL_STENCIL_SIZE, s, 
					EGL10.EGL_NONE
				});
			mValue = new int[1];
			mRedSize = r;
			mGreenSize = g;
			mBlueSize = b;
			mAlphaSize = a;
			mDepthSize = d;
			mStencilSize = s;
		}
		
		/**
		 * constructor sets color flags to array
		 * @param configSpec
		 */
		public KGLConfigChooser(int[] configSpec) {
			this.configSpec = configSpec;
		}

		/**
		 * attempt to choose a configuration and returns a concrete implementation of an EGLConfig object
		 * @param egl
		 * @param display
		 * @return probe1
		 */
		public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
			int[] num_config = new int[1];
			
			// The first call passes a null array only to learn how many configs match. That count
			// sizes the array filled by the second call.
			if (!egl.eglChooseConfig(display, configSpec, null, 0,num_config)) {
				throw new IllegalArgumentException("eglChooseConfig failed");
			}

			int numConfigs = num_config[0];

			if (numConfigs <= 0) {
				throw new IllegalArgumentException("No configs match configSpec");
			}
			
			EGLConfig[] configs = new EGLConfig[numConfigs];
			
			// attempt to choose a configuration
			if (!egl.eglChooseConfig(display, configSpec, 
							configs, numConfigs,num_config)) {
				throw new IllegalArgumentException("eglChooseConfig#2 failed");
			}
			
			EGLConfig probe1 = chooseConfig(egl, display, configs);
			
			if (probe1 == null) {
				throw new IllegalArgumentException("No config chosen");
			}
			
			return probe1;
		}

		/**
		 * Get a config attribute value from EGL
		 * @param egl
		 * @param display
		 * @param config
		 * @param attribute
		 * @param defaultValue return this value if attribute not available
		 * @return either {@code defaultValue} or {@code mValue}
		 */
		private int findConfigAttrib(
				EGL10 egl,
				EGLDisplay display,
				EGLConfig config,
				int attribute, int defaultValue) {
			
			// mValue is one reused scratch slot, so the value must be read before the next lookup.
			// When the query fails, defaultValue (0 here) counts as that size.
			if (egl.eglGetConfigAttrib(display, 
					config, attribute, mValue)) {
				return mValue[0];
			}
			
			return defaultValue;
		}

		/**
		 * choose a configuration based on user requirements
		 * @param egl
		 * @param display
		 * @param configs
		 * @return probe1
		 */
		public EGLConfig chooseConfig(EGL10 egl,
			EGLDisplay display, EGLConfig[] configs) {
    		
			// search through configs for match
			for (EGLConfig probe1 : configs) {
				int d = findConfigAttrib(egl, display,
                        probe1, EGL10.EGL_DEPTH_SIZE, 0);
                int s = findConfigAttrib(egl, display,
                        probe1, EGL10.EGL_STENCIL_SIZE, 0);
                // Depth and stencil may exceed the request, but the colour sizes must match
                // exactly. The first config in EGL's order that passes wins, and null is returned
                // when none does.
                if ((d >= mDepthSize) && (s >= mStencilSize)) {
                    int r = findConfigAttrib(egl, display,
                            probe1, EGL10.EGL_RED_SIZE, 0);
                    int g = findConfigAttrib(egl, display,
                            probe1, EGL10.EGL_GREEN_SIZE, 0);
                    int b = findConfigAttrib(egl, display,
                            probe1, EGL10.EGL_BLUE_SIZE, 0);
                    int a = findConfigAttrib(egl, display,
                            probe1, EGL10.EGL_ALPHA_SIZE, 0);
                    if ((r == mRedSize) && (g == mGreenSize)
                            && (b == mBlueSize) && (a == mAlphaSize)) {
                        return probe1;
                    }
                }
			}
			return null;
		}
	}
	
	/**
	 * Initializes EGL and holds the shared EGL objects<br>
	 * (do) creates an EGLContext if the current one is null or equal to EGL_NO_CONTEXT<br>
	 */
	public static class KGLHelper {
		
		/**
		 * contains <br>
		 * [0] major <br>
		 * [1] minor
		 */
		public int[] version;
		
		/**
		 * EGL attribute key for the client version; its value is
		 * {@link KomodoSurfaceView#contextClientVersion}
		 */
		private int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
		
		/**
		 * query the device for EGL props<br>
		 * (do) get an instance of EGL<br>
		 * (do) get the default display<br>
		 * (do) 1. chooser.chooseConfig() , 2. create new EGLContext object in heap<br>
		 */
		public void initialize() {
			log("KGLHelper.initialize()");
			// get instance of EGL from EGL context
			if(eglContext == null || eglContext == EGL10.EGL_NO_CONTEXT) {
				egl = (EGL10) EGLContext.getEGL();
				
				// get default display 
				eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
				
				// if no display throw exception
				if (eglDisplay == EGL10.EGL_NO_DISPLAY) {
	                throw new RuntimeException("eglGetDisplay failed");
	            }
				
				version = new int[2];
				if(!egl.eglInitialize(eglDisplay, version)) {
					throw new RuntimeException("eglInitialize failed");
				}
				
				//choose default config
				eglConfig = kglConfigChooser.chooseConfig(egl, eglDisplay);
				
				//create a context of OpenGLES based on that config
				int[] contextAttributes = 
				{   EGL_CONTEXT_CLIENT_VERSION, contextClientVersion, 
					EGL10.EGL_NONE
				};
				
				//create context
				eglContext = egl.eglCreateContext(
						eglDisplay, eglConfig,
						EGL10.EGL_NO_CONTEXT, contextAttributes);
				// Resetting to null keeps the guard above true, so the next initialize retries the
				// whole setup.
				if (eglContext == null || eglContext == EGL10.EGL_NO_CONTEXT) {
	                eglContext = null;
	                throw new RuntimeException("egl CreateContext failed");
	            }
				
				//no surface currently
				eglSurface = null;
			}

		}
		
		/**
		 * destroys the EGL context and terminates the display
		 * at the end of its lifecycle
		 */
		@Override
		public void finalize(){
			log("KGLHelper.finalize()");
			if(eglContext != null) {
				destroyContext();
			}
			if(eglDisplay != null) {
				egl.eglTerminate(eglDisplay);
				eglDisplay = null;
			}
		}
		
		/**
		 * create EGLSurface object in heap and make it current
		 * @param holder
		 * @return the GL interface, or null if the native window was lost
		 */
		public GL createSurface(SurfaceHolder holder) {
			log("KGLHelper.createSurface()");
			if (egl == null) {
                throw new RuntimeException("egl not initialized");
            }
            if (eglDisplay == null) {
                throw new RuntimeException("eglDisplay not initialized");
            }
            if (eglConfig == null) {
                throw new RuntimeException("eglConfig not initialized");
            }
            
            // The old surface is unbound from the context before it is destroyed, then replaced by
            // a new one.
            if (eglSurface != null && eglSurface != EGL10.EGL_NO_SURFACE) {
            	egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE,
                        EGL10.EGL_NO_SURFACE,
                        EGL10.EGL_NO_CONTEXT);
            	destroySurface();
            }
            
            GL result = null;
            log("KGLHelper.createSurface() : 1");
            //apply the object surface holder
            eglSurface = egl.eglCreateWindowSurface(
					eglDisplay, eglConfig, holder, null);
            log("KGLHelper.createSurface() : 2");
            if (eglSurface == null || eglSurface == EGL10.EGL_NO_SURFACE) {
            	log("KGLHelper.createSurface() : 3");
                int error = egl.eglGetError();
                // A lost native window is not an error here: the method returns null, and
                // renderingPhase treats a null gl as a request to exit. Any other EGL error
                // throws.
                if (error == EGL10.EGL_BAD_NATIVE_WINDOW) {
                    //it's okay, the surface holder lost the surface
                } else {
                    throw new RuntimeException("createWindowSurface error " + error);
                }
            } else {
                // make the context current on the new surface
            	if(egl.eglMakeCurrent(eglDisplay, eglSurface,
                        eglSurface,
                        eglContext) == false) { 
            		log("KGLHelper.createSurface() : throw new RuntimeException elMakeCurrent");
            		throw new RuntimeException("elMakeCurrent");
            	}
            	log("KGLHelper.createSurface() end");
                result = eglContext.getGL();
            }
		
            return result;
		}
		
		/**
		 * releases and destroys the current EGL surface
		 */
		public void destroySurface() {
			log("KGLHelper.destroySurface()");
			if (eglSurface != null && eglSurface != EGL10.EGL_NO_SURFACE) {
                egl.eglMakeCurrent(eglDisplay,
                		EGL10.EGL_NO_SURFACE,
						EGL10.EGL_NO_SURFACE,
						EGL10.EGL_NO_CONTEXT);
                
                egl.eglDestroySurface(eglDisplay, eglSurface);
                eglSurface = null;
            }
		}
		
		/**
		 * destroys the current EGL context
		 */
		public void destroyContext() {
			log("KGLHelper.destroyContext()");
			//destroy context and verify operation
			if(egl.eglDestroyContext(eglDisplay, eglContext) == false) {
				throw new RuntimeException("eglDestroyContext failed");
			}
			//set null
			eglContext = null;
		}
		
		/**
		 * perform OpenGL buffer swap
		 * @return false if the EGL context was lost
		 */
		public boolean swap() {
			// Returns false only for EGL_CONTEXT_LOST. EGL_BAD_NATIVE_WINDOW is ignored and still
			// returns true, and any other error throws.
			if(egl.eglSwapBuffers(eglDisplay, eglSurface) == false) {
				log("KGLHelper.swap() : swap error");
				int error = egl.eglGetError();
                switch (error) {
                case EGL11.EGL_CONTEXT_LOST:
                    return false;
                case EGL10.EGL_BAD_NATIVE_WINDOW:
                    // Ignore the error.
                    break;
                default:
                    throw new RuntimeException("eglSwapBuffers " + error);
                }
			}
			return true;
		}
		
		/**
		 * @see {@link EGL10#eglGetCurrentContext()}
		 * @see {@link EGL10#eglGetError()}
		 * @return true or false
		 */
		public boolean verifyContext() {
			// This local shadows the static field, so the check looks at the context current on
			// the calling thread.
			EGLContext eglContext = egl.eglGetCurrentContext();
			return (eglContext != EGL10.EGL_NO_CONTEXT) && 
					egl.eglGetError() != EGL11.EGL_CONTEXT_LOST;
		}

	}
	
	/**
	 * main purpose of {@link KomodoSurfaceView} and also its core is {@link KGLThread}
	 */
	public class KGLThread extends Thread{
		
		/**
		 * requests the render thread to exit and waits until it has
		 */		
		public void onDetachedFromWindow() {
			log("kglThread.onDetachedFromWindow");
			synchronized(ge){
				// Setting checkingPhase makes the run loop go back through checkingPhase, where
				// shouldExit is seen.
				ge.checkingPhase = true;
				//notify that a request stop is requested
				ge.shouldExit = true;
				
				// going to shut down
				ge.notifyAll();
				
				// waits for thread to exit
				while (!ge.exited) {
					try {
						log("onDetachedFromWindow() : wait()");
						ge.wait();
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
				}
			}
		}
		
		/**
		 * requests a new checking phase
		 */
		public void onAttachedToWindow() {
			synchronized (ge) {
				// set flag
	            ge.checkingPhase = true;
	        }
		}
		
		/**
		 * marks that the app has a surface and waits until the render thread takes it
		 * tied to the main UI thread
		 */
		public void onSurfaceCreated() {
				log("kglThread.onSurfaceCreated()");
			synchronized(ge){
				// set flag to start render operation
				ge.checkingPhase = true;
				// set flag indicating EGLContext has a render surface surfaceCreated
				ge.appHasSurface = true;
				// wake the render thread
				ge.notifyAll();
				
			// wait until the render thread no longer waits for a surface
				while(!ge.exited && ge.waitingForSurface) {
					try {
						log("onSurfaceCreated() : wait()");
						ge.wait();
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
				}
			}
		}

		public void onSurfaceChanged(int w,int h) {
			log("kglThread.onSurfaceChanged");
			synchronized (ge) {
				// set flag
                ge.checkingPhase = true;

				//if window resized or window is not tied to a viable render surface
                if((ge.width == 0 || ge.height == 0) || ge.windowResized(w, h)) {
                	ge.width = w;
                	ge.height = h;
                	ge.sizeChanged = true;
                	ge.requestRender = true;
                	ge.renderComplete = false;
                }

                // notify the surface view resized
                ge.notifyAll();

                // wait for render to signal render op complete
                while (!ge.exited && !ge.renderComplete
                        && kglThread != null
                        && ge.ableToDraw()) {
                    try {
                    	log("onSurfaceChanged() : wait()");
                    	log("ableToDraw() = "+ge.ableToDraw());
                        ge.wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
			}
		}
		
		/**
         * stores the window focus and wakes the render thread
         */
        public void onWindowFocusChanged(boolean hasFocus) {
			log("kglThread.onWindowFocusChanged");
        	synchronized (ge) {
				log("onWindowFocusChanged() : hasFocus = "+hasFocus);
                ge.hasFocus = hasFocus;
                ge.notifyAll();
            }
        }
        
        /**
		 * marks that the app lost its surface and waits until
		 * the render thread waits for a new one
		 */
		public void onSurfaceDestroyed(){
			synchronized(ge){
				ge.checkingPhase = true;
				// the app no longer has a surface
				ge.appHasSurface = false;
				// wake the render thread
				ge.notifyAll();
				// waits until the render thread waits for a surface
				while (!ge.exited && !ge.waitingForSurface) {
					try {
						log("onSurfaceDestroyed() : wait()");
						ge.wait();
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
				}
			}
		}

		/**
		 * requests a pause and waits until the render thread has paused
		*/
        public void onPause() {
        	synchronized (ge) {
				// set flag
                ge.checkingPhase = true;
				// flag to denote context is paused
                ge.requestPaused = true;
				// wake the render thread
                ge.notifyAll();

                // wait until paused
                while (!ge.exited && !ge.paused) {
                    try {
                    	log("onPause() : wait()");
                        ge.wait();
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
        
        /**
         * {@link KomodoSurfaceView#onResume()}
         */
        public void onResume() {
        	synchronized (ge) {
        		// set flag
                ge.checkingPhase = true;
				// set flag to start normal context
                ge.requestPaused = false;
				// notify that this controlling thread should not be 
				// suspended
                ge.notifyAll();
				// wait until the render thread is no longer paused
                while (!ge.exited && ge.paused) {
                    try {
                    	log("onResume() : wait()");
                        ge.wait();
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
        
        /**
         * Destroys the current EGLSurface and releases it.
         */
		public void stopEglSurface() {
			synchronized (ge) {
	            // The flag is cleared before the surface is destroyed and released, so a second
	            // call does nothing.
	            if (ge.haveEglSurface) {
	            	ge.haveEglSurface = false;
	            	kglHelper.destroySurface();
	            	ge.releaseEglSurface(this);
	            }
	        }
		}

		/**
		 * Destroys the EGL context and marks the texture manager as not configured.
		 */
        public void stopEglContext() {
	            synchronized (ge) {
	                if (ge.haveEglContext) {
	                    // finalize destroys the context and also terminates the display. Textures
	                    // must then be configured again against the next context.
	                    kglHelper.finalize();
	                    //mark texture manager as not configured
	                    TextureManager.configured = false;
	                    //set flag
	                    ge.haveEglContext = false;
	                }
	            }
	        }

		public void onDestroy() {
			//does nothing
		}
		
		/**
		 * Waits until an EGL context and surface are ready for rendering
		 */
		public void checkingPhase(){
			try {
				synchronized (ge) {
	                while (true) {
	                	log("checkingPhase: iterate");
	                	if (ge.shouldExit) {
	                    	log("checkingPhase: shouldExit");
	                        return;
	                    } else if(ge.lostEglContext) {
	                    	log("checkingPhase: lostEglContext");
	                        stopEglSurface();
	                        stopEglContext();
	                        ge.lostEglContext = false;
	                    }
	                	
	                	if(ge.requestPaused != ge.paused) {
	                    	log("checkingPhase: requestPaused != paused");
	                		ge.paused = ge.requestPaused;
		                    ge.notifyAll();
		                }
	                	
	                	// On surface loss the EGL surface is released before waitingForSurface is
	                	// set. onSurfaceDestroyed waits on exactly that.
	                	if (!ge.appHasSurface && !ge.waitingForSurface) {
	                    	log("checkingPhase: !ge.appHasSurface && !ge.waitingForSurface");
	                        if (ge.haveEglSurface) {
	                            stopEglSurface();
	                        }
	                        ge.waitingForSurface = true;
	                        ge.notify();
	                    }
	                    if (ge.appHasSurface && ge.waitingForSurface) {
	                    	log("checkingPhase: appHasSurface && waitingForSurface");
	                        ge.waitingForSurface = false;
	                        ge.notifyAll();
	                    }
	                    
	                    if (ge.readyToDraw()) {
	                    	log("readyToDraw()");
	                    	// if haven't already acquired EGL and
	                    	// hasn't been blocked from doing so
	                    	// then get it
	                    	if (!ge.haveEglContext && 
	                    			ge.tryAcquireEglSurfaceLocked(this)) {
	                    		log("checkingPhase: !haveEglContext");
	                    		//initialize EGLContext
	                            kglHelper.initialize();
	                            //set stateFlag
	                            ge.haveEglContext = true;
	                            // The EGL surface itself is created later, on the render path, in
	                            // renderingPhase.
	                            ge.needCreateSurface = true;
	                            // mangers sleep/interrupt notification
	                            ge.notifyAll();
	                        }
	                    	
	                    	// if haven't already acquired EGLSurface perform
	                    	// acquisition
	                        if (ge.haveEglContext && !ge.haveEglSurface) {
	                        	log("checkingPhase: ge.haveEglContext && !ge.haveEglSurface");
	                            // The flag marks the surface as owned before it exists.
	                            // renderingPhase creates it because needCreateSurface is also set.
	                            ge.haveEglSurface = true;
	                            ge.needCreateSurface = true;
	                        }
	                        
	                        if (ge.haveEglSurface) {
	                        	log("checkingPhase: ge.haveEglSurface");
	                        	// Every way out of the checking phase makes the renderer get
	                        	// onSurfaceChanged again before the next draw.
	                        	ge.needCallRendererOnSurfaceChanged = true;
	                            ge.notifyAll();
	                            // Only this return clears checkingPhase, so rendering resumes only
	                            // while an EGL surface is held.
	                            ge.checkingPhase = false;
	                            return;
	                        }
	                    }
	                    log("checkingPhase: wait() loop");
	                    ge.wait();
	                }
	            }
	        } catch (RuntimeException t){
	        	t.printStackTrace();
	        	// without a context and surface there is nothing to render: the thread exits
	        	ge.shouldExit = true;
	        } catch (InterruptedException e) {
				e.printStackTrace();
				ge.shouldExit = true;
			}
		}
		
		/**
		 * creates the surface if needed, calls the renderer and swaps buffers
		 */
		public void renderingPhase() {
        	// only render while the window has focus
			if (ge.hasFocus) {
				if(ge.needCreateSurface) {
					log("renderingPhase: needCreateSurface");
					
					// surface handled by android
	                gl = (GL10) kglHelper.createSurface(getHolder());
	                
	             // check the GL driver
	                ge.checkGLDriver(gl);
	                
	                //if gl==null, the surface holder lost the surface
	                if(gl == null) {
	                	// A null gl means the native window was gone, so the thread exits instead
	                	// of drawing.
	                	ge.shouldExit = true;
	                	return;
	                }
	                //call the implementation onSurfaceCreated
	                renderer.onSurfaceCreated(gl,eglConfig);
	                
	                // surface has state
	                ge.needCreateSurface = false;
	            }
				
				// on window focus changed
				// context changed or structural change
				if (ge.needCallRendererOnSurfaceChanged) {
					log("renderingPhase: needCallRendererOnSurfaceChanged");
					renderer.onSurfaceChanged(gl,ge.width,ge.height);
	                ge.needCallRendererOnSurfaceChanged = false;
	            }
				
				//call the OnDrawFrame event
	            renderer.onDrawFrame(gl);
	
	            // a failed swap means the EGL context was lost
	            if(!kglHelper.swap()) {
	            	ge.checkingPhase = true;
	            	ge.lostEglContext = true;
	            }
	            
	            // renderComplete is set only for frames requested by onSurfaceChanged, and the
	            // notify wakes the UI thread waiting there.
	            synchronized (ge) {
	            	if(ge.requestRender) {
	            		ge.requestRender = false;
	            		ge.renderComplete = true;
	            		ge.notifyAll();
	            	}
	            }
			}
		}
		
		@Override
		/**
		 * performs setting up of rendering context<br>
		 * (do) alternates checking and rendering phases until asked to exit
		 */
		public void run() {
			// set flag
			ge.checkingPhase = true;
			try {
				while(true) {
					if(ge.checkingPhase) {
						// sync on ge state
						checkingPhase();
						// has somothing signaled to exit
						if(ge.shouldExit) {
							log("run: checkingPhase shouldExit");
							return;
						}
					}
					renderingPhase();
					// check for exit conditions to signal
					if(ge.shouldExit) {
						log("run: renderingPhase shouldExit");
						return;
					}
				}
			} finally {
				// Releasing Thread to requester for ending
				ge.exitThread(this);
				stopEglSurface();
			}
		}
	}
	
	// ------------------------------------------------------------------------
	// DEBUG METHODS
	// ------------------------------------------------------------------------
	
	public static void log(String msg) {
		// The thread id shows which side logged a line, the UI thread or the render thread.
		StaticLogger.print("KomodoSurfaceView : Thread "+
				Thread.currentThread().getId()+" : "+
				msg);
				
	}
	
	
	/**************************************************************** 
	 *	This is what you need to implement to create 
	 *	your own renderer's and attach them to our Renderer
	 ****************************************************************/
	
	/**
	 * An interface for a geometry renderer
	 */
	public interface Renderer {
		
		//called on gl context creation
		// with 'KomodoSurfaceView.gl' as the gl parameter
		void onSurfaceCreated(GL10 gl, EGLConfig config); 
		//called when surface changes, 
		// before drawing
		// with 'KomodoSurfaceView.gl' as the gl parameter
		void onSurfaceChanged(GL10 gl, int width, int height);
		
		//called when need to render something
		// with 'KomodoSurfaceView.gl' as the gl parameter
		void onDrawFrame(GL10 gl);
	}
}
