/*
 * Base activity for the game: it builds a fullscreen landscape layout with a GLSurfaceView, a
 * banner ad and a loading image, attaches one renderer shared by all instances, and forwards
 * lifecycle and touch events to the engine. Static fields hold the live activity and views, so
 * static helpers called from other threads can post view changes to the UI thread with
 * runOnUiThread. theactivity is set only at the end of onCreate; a helper called earlier hits a
 * null reference, which its catch block prints rather than throws.
 */
package com.sytelin.komodo2D;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.sytelin.game.MainActivity;
import com.sytelin.game.R;
import com.sytelin.komodo2D.touch.TouchManager;

public class Komodo2DActivity extends Activity{
	public static Activity theactivity;
	public static FrameLayout frameLayout;
	public static ImageView view_loading;
	public static InterstitialAd interstitialAd;
	public static AdView adView;
	private GLSurfaceView GLView;
	/**
	 * Static, so a recreated activity reuses the first renderer; its constructor, and with it
	 * TextureManager.context, therefore sees only the first activity's context.
	 */
	private static GLSurfaceView.Renderer renderer = null;
	
	public static Boolean pause = false;
	
	public static String interstitialAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
	
	public static boolean showInterstitialAd = false;
	
	public static boolean hidden_loadScreen = false;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    	// setFlags(flags, mask) sets FLAG_FULLSCREEN and, because FLAG_FORCE_NOT_FULLSCREEN is in
    	// the mask but not in the flags, clears it.
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    	setContentView(R.layout.layout);
        GLView = (GLSurfaceView) findViewById(R.id.glSurfaceView);
        if(renderer == null){
        	renderer = new KomodoRenderer(this);
        }
        
        GLView.setRenderer(renderer);
        
        
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(interstitialAdUnitId);
        // The listener is attached before loadAd, so onAdLoaded is already in place when the first
        // load finishes.
        reloadInterstitials();
        
        AdRequest adRequestInterstitial = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequestInterstitial );
        
        adView = new AdView(this);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.SMART_BANNER);
         
        LinearLayout layout = ((LinearLayout) findViewById(R.id.adLayout));
        layout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        // The banner loads while hidden; showAdView and hideAdView toggle it later.
        adView.setVisibility(View.INVISIBLE);
        theactivity = this;
     }
    
    @Override
    protected void onPause() {
    	adView.pause();
        super.onPause();
        GLView.onPause();
        GameEngine.time = System.currentTimeMillis();
        EntityManager.pause();
        // currentGameState stays null until the first frame runs GameEngine.init, so a pause
        // before that skips the state.
        if(GameEngine.currentGameState != null ){
        	GameEngine.currentGameState.pause();
        }
        pause = true;
    }
    
    @Override
    protected void onResume() {
    	adView.resume();
        super.onResume();
        GLView.onResume();
        // Engine time is reset on pause and resume, so the next frame's delta, computed from
        // GameEngine.time in KomodoRenderer, does not include the time spent away.
        GameEngine.time = System.currentTimeMillis();
        EntityManager.resume();
        if(GameEngine.currentGameState != null ){
        	GameEngine.currentGameState.resume();
        }
    }
    
   
    
    @Override
	public boolean onTouchEvent(MotionEvent event) {
    	return TouchManager.onTouchEvent(event);
	}
    
    /**
     * Both forward to TextureManager, whose addImages is called from
     * KomodoRenderer.onSurfaceCreated.
     */
    public void amountOfImages(int amount){
    	TextureManager.amountOfImages(amount);
    }
    
    public void addImage(int resourceId, int width, int height){
    	TextureManager.addImage(resourceId, width, height);
    }
    
    
    public void addGameState(GameState gs){
    	GameEngine.addGameState(gs);
    }
    
    
    /**
     * Views may only be changed on the UI thread, so the change is posted with runOnUiThread, and
     * a caller on the GL thread returns at once.
     */
    public static void showAdView(){    	
    	
    	try{
     	    theactivity.runOnUiThread(new Runnable() {
       	     public void run() {   
       	    	adView.setVisibility(View.VISIBLE);
        	}
       	    });
     	 }catch( Exception e ){e.printStackTrace();} 
    }
    
    public static void hideAdView(){
    	try{
      	    theactivity.runOnUiThread(new Runnable() {
        	     public void run() {        
        	    	adView.setVisibility(View.INVISIBLE);
        	    	
         	}
        	    });
      	 }catch( Exception e ){e.printStackTrace();} 
    }
    
    private void reloadInterstitials(){
        // onAdLoaded calls showInterstitialAd, which shows the ad only if a show was requested
        // through MainActivity.showInterstitialAd.
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                super.onAdLoaded();
                showInterstitialAd();
            }

            // A failed load is retried with a fresh InterstitialAd.
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                interstitialAd = new InterstitialAd(MainActivity.theactivity);
                interstitialAd.setAdUnitId(MainActivity.interstitialAdUnitId);
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            public void onAdOpened() {
                super.onAdOpened();
            }

            // A shown interstitial is not reused; a new one, with this listener, is loaded for the
            // next show.
            public void onAdClosed() {
                super.onAdClosed();
                interstitialAd = new InterstitialAd(MainActivity.theactivity);
                interstitialAd.setAdUnitId(MainActivity.interstitialAdUnitId);
                reloadInterstitials();
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });  
   }
    
    
   
    public static void showInterstitialAd() { 	
    	
    	try{
     	    theactivity.runOnUiThread(new Runnable() {
       	     public void run() {   
       	    	// The request flag is cleared before the loaded check, so a request made while
       	    	// nothing is loaded is dropped, and a later onAdLoaded finds the flag false.
       	    	if(MainActivity.showInterstitialAd){
       	    	  MainActivity.showInterstitialAd = false;
       	    	  if( interstitialAd.isLoaded() ){
      	        	 interstitialAd.show();      	      	
       	    	  }
           	  }
        	}
       	    });
     	 }catch( Exception e ){e.printStackTrace();}
    }
    
    
    public  void hideInterstitialAd() {   
    	try{
      	    theactivity.runOnUiThread(new Runnable() {
        	     public void run() {        
        	    	 
         	}
        	    });
      	 }catch( Exception e ){e.printStackTrace();}
    }
    /**
     * Lock for showLoadingScreen; it covers only the posting of the runnable, since the view
     * changes run later on the UI thread, outside the lock.
     */
    private static LoadScreenSincronizer LSS = new LoadScreenSincronizer();
    public static class LoadScreenSincronizer{}
    
    
    public static void showLoadingScreen( ) {   
    	synchronized(LSS){ 
    		try{
          	    theactivity.runOnUiThread(new Runnable() {
            	     public void run() {        
        		    	FrameLayout fl = (FrameLayout)theactivity.findViewById(R.id.frameLayout);
        		    	// Moves the view to the top of the frame layout and shows it.
        		    	ImageView iv = (ImageView) theactivity.findViewById(R.id.imageView);
        		    	fl.removeView(iv);
        		    	fl.addView(iv);
        		    	iv.setVisibility(View.VISIBLE);
        		    	MainActivity.hidden_loadScreen  = false;
             	}
            	    });
          	 }catch( Exception e ){e.printStackTrace();} 
    		
    	}
    	
    }
    
    /**
     * INVISIBLE keeps the image's layout space; the hidden_loadScreen flag is updated on the UI
     * thread together with the view.
     */
    public static void hideLoadingScreen( ) {   
    	
    	try{
      	    theactivity.runOnUiThread(new Runnable() {
        	     public void run() {        
        	    	 theactivity.findViewById(R.id.imageView).setVisibility(View.INVISIBLE);
        	    	 MainActivity.hidden_loadScreen  = true;
     	}
    	    });
    	}catch( Exception e ){e.printStackTrace();}
  }
    
}
