/*
 * State shared with a KomodoSurfaceView.KGLThread: public flags record pause, surface, EGL context
 * and size conditions, and threadOwner marks which thread holds the EGL surface. Ownership changes
 * and the driver check call notifyAll, so threads waiting on this object's monitor can recheck the
 * flags. The GLES version check runs once per object and leaves multiple contexts disallowed, so a
 * second thread cannot acquire the surface while another owns it.
 */
package com.sytelin.komodo2D;

import javax.microedition.khronos.opengles.GL10;

public class GraphicEngine {
	public static int ids = 0;
	private int mGLESVersion;
	private boolean mGLESVersionCheckComplete;
    private boolean mGLESDriverCheckComplete;
    private int mGLContextCount;
    private boolean mMultipleGLESContextsAllowed;
	
	
	public KomodoSurfaceView.KGLThread threadOwner;
    public int width = 0;
    public int height = 0;
    public boolean shouldExit = false;
    public boolean exited = false;
    public boolean paused = false;
    public boolean requestPaused = false;
    public boolean waitingForSurface = false;
    public boolean haveEglContext = false;
    public boolean haveEglSurface = false;
    public boolean shouldReleaseEglContext = false;
    public boolean requestRender = false;
    public boolean renderComplete = false;
    public boolean hasFocus = false;
    public boolean haveRenderer = false;
    public boolean sizeChanged = false;
    public boolean detached = true;
    public boolean appHasSurface = false;
    public boolean lostEglContext = false;
    public boolean needCreateSurface = false;
    public boolean needCallRendererOnSurfaceCreated = false;
    public boolean needCallRendererOnSurfaceChanged = false;
    public boolean releaseAll  = false;
    public boolean checkingPhase = true;
    
    /**
     * Field initializers run before the constructor body, so id takes the count before ids++: the
     * first engine gets 0 and leaves ids at 1.
     */
    public int id = ids;
    
	
	public GraphicEngine(){
		ids++;
		log("GraphicEngine constructor: id = "+id);
		
	}
	
	
	public void reset(){
		shouldExit = false;
		exited = false;
	}
	
	/**
	 * Needs a surface from the app and a positive size, while ableToDraw below needs the EGL
	 * context and surface to exist.
	 */
	public boolean readyToDraw(){
		return       !paused 
				   && appHasSurface
				   && width > 0
				   && height > 0;
	}
	
	public boolean ableToDraw(){
		return !paused && haveEglContext && haveEglSurface;
	}
	
	
	// true unless the new size equals the current one, possibly rotated
	public boolean windowResized(int w, int h){
		return     ( (width  != w) || (height != h) ) 
				&& ( (width  != h) || (height != w) );
	}
	
	
	
    /**
     * notifyAll requires the caller to hold this object's monitor, since this method does not take
     * it itself.
     */
    public void releaseEglSurface(KomodoSurfaceView.KGLThread thread){
    	if( threadOwner  == thread){
    		threadOwner = null;
    	}
    	notifyAll();
    }
    
	public synchronized void exitThread(KomodoSurfaceView.KGLThread thread) {
	    	log("exitThread");
	        exited = true;
	        if (threadOwner == thread) {
	            threadOwner = null;
	        }
	        notifyAll();
	}
	
	/**
	 * Like releaseEglSurface, this must be called with the monitor held. Returns true and takes
	 * ownership when the thread already owns the surface or nobody does; otherwise it returns
	 * mMultipleGLESContextsAllowed, which stays false.
	 */
	public boolean tryAcquireEglSurfaceLocked(KomodoSurfaceView.KGLThread thread) {
        if (threadOwner == thread || threadOwner == null) {
            threadOwner = thread;
            notifyAll();
            return true;
        }
        checkGLESVersion();
        return mMultipleGLESContextsAllowed;
    }
	
	public synchronized void checkGLDriver(GL10 gl) {
        if (!mGLESDriverCheckComplete) {
            checkGLESVersion();
            // With the version always 0, this branch runs on the first call, clearing
            // multi-context support once and waking waiters.
            if (mGLESVersion < kGLES_20) {
                gl.glGetString(GL10.GL_RENDERER);
                mMultipleGLESContextsAllowed = false;
                notifyAll();
            }
            mGLESDriverCheckComplete = true;
        }
    }

    /**
     * GLES 2.0 as the version is encoded: the major number in the high 16 bits.
     */
    private static final int kGLES_20 = 0x20000;

    private void checkGLESVersion() {
        if (!mGLESVersionCheckComplete) {
            // the version is not queried, so it is treated as below GLES 2.0
            mGLESVersion = 0;
            if (mGLESVersion >= kGLES_20) {
                mMultipleGLESContextsAllowed = true;
            }
            mGLESVersionCheckComplete = true;
        }
    }
	
    public void log(String msg){
    	StaticLogger.log.println("GraphicEngine : Thread "+Thread.currentThread() +" "+msg);
    }
}
