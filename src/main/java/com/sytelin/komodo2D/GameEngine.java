/*
 * Static game-loop state: the registered game states, the screen size, the frame clock and a mode
 * that KomodoRenderer's onDrawFrame switches on. changeGameState only records the target and sets
 * MODE_INIT_GS. The next frame then calls init, which picks that state, runs its init the first
 * time or reset later, and returns to MODE_RUN.
 */
package com.sytelin.komodo2D;

import com.sytelin.game.MainActivity;

import java.util.ArrayList;

public class GameEngine {
    public static int WIDTH;
    public static int HEIGHT;
    public static int XCENTER;
    public static int YCENTER;
    public static long time;
    public static long timePreviousFrame;
    public static long timePause;
    public static int runState = 0;
    public static int nextState = 1;
    public static GameState currentGameState;
    public static ArrayList<GameState> gameStates = new ArrayList<GameState>();
    
   
    //MODE/////////
    public static final int MODE_INIT_GS = 0;
    public static final int MODE_RUN = 1;
    public static final int MODE_TRANSITION = 2;
    public static final int MODE_PAUSE = 3;
    public static final int MODE_RESUME = 4;
    public static final int MODE_FINISH = 5;
    public static int currentMode = MODE_INIT_GS;
    
    
    /**
     * gameStates must already contain index runState (0 at start), so at least one state has to be
     * added before the first frame is drawn.
     */
    public static void init(){  
    	MainActivity.hideLoadingScreen();
		GameEngine.time = System.currentTimeMillis();
		timePause = time;
	   	currentGameState = gameStates.get(GameEngine.runState);
        if( !currentGameState.initialized ){
        	currentGameState.init();
        	currentGameState.initialized = true;
        }else{
        	currentGameState.reset();
        }
        currentMode = MODE_RUN;
    }
    
    public static void addGameState(GameState gs){
    	gameStates.add( gs );
    }
    
    public static void run(){	
    	//set timer 
		GameEngine.time = System.currentTimeMillis();
		
		//run game state
		currentGameState.run();
    }
    
    public static void pause(){
    	timePause = System.currentTimeMillis(); 
    	currentGameState.pause();
    }
    
    public static void resume(){
		GameEngine.time = System.currentTimeMillis();
    	currentGameState.resume();
    }
    
    /**
     * idGameState is an index into gameStates, in the order the states were added.
     */
    public static void changeGameState(int idGameState){
        runState =  idGameState;
        currentMode = MODE_INIT_GS;
    }
}
