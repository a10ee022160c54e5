/*
 * Android entry activity that loads every shared resource once per process and registers the game
 * states with the engine. On the first onCreate it creates the sound players, declares the 18
 * texture images, adds the five states in index order and loads the saved parameters into
 * gamedata. Everything lives in static fields so the states can reach it as MainActivity.x, and
 * the created flag keeps a later onCreate in the same process from loading it all again. The
 * loading screen shown here is hidden by GS_Logo once its scene is built.
 */
package com.sytelin.game;

import android.media.MediaPlayer;
import android.os.Bundle;

import com.sytelin.komodo2D.Komodo2DActivity;
import com.sytelin.komodo2D.StaticLogger;
import com.sytelin.komodo2D.storage.DataStorage;
import com.sytelin.komodo2D.storage.GameParameters;

public class MainActivity extends Komodo2DActivity{
	public static final int BABY = 	0;
	public static final int YOUNG = 1;
	public static final int ADULT = 2;
	public static final int OLD = 	3;
	public static GameParameters gamedata;
	/**
	 * Indexes of the states in the order they are added below, with gs_init first, ahead of
	 * GS_LOGO's 1.
	 */
	public static int GS_LOGO = 1;
	public static int GS_MAIN = 2;
	public static int GS_PLAY = 3;
	public static int GS_RECORD = 4;
	/**
	 * Texture slot numbers; each equals the position of its addImage call in onCreate, counting
	 * from 0.
	 */
	public static int TEX_BG00 = 0;
	public static int TEX_BG01 = 1;
	public static int TEX_SPRITES00 = 2;
	public static int TEX_SPRITES01 = 3;
	public static int TEX_SPRITES02 = 4;
	public static int TEX_SPRITES03 = 5;
	public static int TEX_SP_MAIN = 6;
	public static int TEX_EGG = 7;
	public static int TEX_BG_RECORD = 8;
	public static int TEX_SPRITES04 = 9;
	public static int TEX_SPRITES05 = 10;
	public static int TEX_SPRITES06 = 11;
	public static int TEX_BIGOTE_BOCA = 12;
	public static int TEX_BRAZOS = 13;
	public static int TEX_CUERPO_CARA = 14;
	public static int TEX_OJOS = 15;
	public static int TEX_PELUCA = 16;
	public static int TEX_GS_LOGO = 17;
	/**
	 * Static, so it outlives a recreated activity as long as the process lives.
	 */
	public static boolean created = false;
	public static int LANGUAGE = 0;
	/**
	 * Display density from the system metrics, read once on first creation.
	 */
	public static float pixel_ratio;
	public static int width, height;
	public static MediaPlayer SOUND_GAMEPLAY = null;
	public static MediaPlayer SOUND_POM = null;
	public static MediaPlayer SOUND_OHH = null;
	public static MediaPlayer SOUND_LOGO = null;
	public static MediaPlayer SOUND_NORMAL = null;
	public static MediaPlayer SOUND_ALEGRE = null;
	public static MediaPlayer SOUND_RIENDO = null;
	public static MediaPlayer SOUND_ENFADADO = null;
	public static MediaPlayer SOUND_TRISTE = null;
	public static MediaPlayer SOUND_LLORANDO = null;
	public static MediaPlayer SOUND_MAREADO = null;
	public static MediaPlayer SOUND_VOSTEZANDO = null;
	public static MediaPlayer SOUND_DORMIDO = null;
	public static MediaPlayer SOUND_SALUDANDO = null;
	public static MediaPlayer SOUND_COMIENDO = null;
	public static MediaPlayer SOUND_GAFAS_SOL = null;
	public static MediaPlayer SOUND_OJOS_PLANOS = null;
	public static GS_Init gs_init;
	public static GS_Logo gs_logo;
	public static GS_Main gs_main;
	public static GS_Play gs_play;
	public static GS_Record gs_record;
	public static int COUNT_BABY = 1500;
	public static int COUNT_YOUNG = 3000;
	public static int COUNT_ADULT = 4500;
	public static int COUNT_OLD = 6500;
	public static int COUNT_NEW_BABY = 8000;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shown on every onCreate, even when loading is skipped.
		showLoadingScreen();
		
		// Static state survives activity recreation, so this block runs once per process and
		// sounds and states are not added twice.
		if (!created){
			pixel_ratio = getResources().getDisplayMetrics().density;
			// Each create call makes its own player, even where the same raw file serves several
			// constants; MediaPlayer.create returns null if it fails, leaving that field null.
			MainActivity.SOUND_GAMEPLAY = MediaPlayer.create(MainActivity.this, R.raw.dragon10);
			MainActivity.SOUND_POM = MediaPlayer.create(MainActivity.this, R.raw.pom);
			MainActivity.SOUND_OHH = MediaPlayer.create(MainActivity.this, R.raw.ohh);
			MainActivity.SOUND_LOGO = MediaPlayer.create(MainActivity.this, R.raw.logo);
			MainActivity.SOUND_NORMAL = MediaPlayer.create(MainActivity.this, R.raw.mareado);
			MainActivity.SOUND_ALEGRE = MediaPlayer.create(MainActivity.this, R.raw.sonriendo);
			MainActivity.SOUND_RIENDO = MediaPlayer.create(MainActivity.this, R.raw.riendo);
			MainActivity.SOUND_ENFADADO = MediaPlayer.create(MainActivity.this, R.raw.enfadado);
			MainActivity.SOUND_TRISTE = MediaPlayer.create(MainActivity.this, R.raw.triste);
			MainActivity.SOUND_LLORANDO = MediaPlayer.create(MainActivity.this, R.raw.llorando);
			MainActivity.SOUND_MAREADO = MediaPlayer.create(MainActivity.this, R.raw.mareado);
			MainActivity.SOUND_VOSTEZANDO = MediaPlayer.create(MainActivity.this, R.raw.mareado);
			MainActivity.SOUND_DORMIDO = MediaPlayer.create(MainActivity.this, R.raw.mareado);
			MainActivity.SOUND_SALUDANDO = MediaPlayer.create(MainActivity.this, R.raw.saludando);
			MainActivity.SOUND_COMIENDO = MediaPlayer.create(MainActivity.this, R.raw.comiendo);
			MainActivity.SOUND_GAFAS_SOL = MediaPlayer.create(MainActivity.this, R.raw.comiendo);
			MainActivity.SOUND_OJOS_PLANOS = MediaPlayer.create(MainActivity.this, R.raw.comiendo);
			// The count must match the 18 addImage calls that follow; adding an image means
			// raising it and adding a TEX_ constant with the next index.
			amountOfImages(18);
			// Every image is declared as 512 by 512.
			addImage(R.drawable.bg00, 512, 512);
			addImage(R.drawable.bg_main, 512, 512);
			addImage(R.drawable.sprites00, 512, 512);			
			addImage(R.drawable.sprites01, 512, 512);	
			addImage(R.drawable.sprites02, 512, 512);
			addImage(R.drawable.sprites03, 512, 512);
			addImage(R.drawable.sp_main_00, 512, 512);
			addImage(R.drawable.egg, 512, 512);
			addImage(R.drawable.bg_record, 512, 512);
			addImage(R.drawable.sprites_04, 512, 512);
			addImage(R.drawable.sprites_05, 512, 512);
			addImage(R.drawable.sprites06, 512, 512);
			addImage(R.drawable.bigote_boca, 512, 512);
			addImage(R.drawable.brazos, 512, 512);
			addImage(R.drawable.cuerpo_cara, 512, 512);
			addImage(R.drawable.ojos, 512, 512);
			addImage(R.drawable.peluca, 512, 512);
			addImage(R.drawable.gs_logo, 512, 512);
	
			// These states must be added in the order that the GS_ constants expect.
			gs_init = new GS_Init();
			gs_logo = new GS_Logo();
			gs_main = new GS_Main();
			gs_play = new GS_Play();
			gs_record = new GS_Record();
			// Adding gs_init first, ahead of GS_LOGO's 1, makes GS_LOGO through GS_RECORD point at
			// the following states.
			addGameState(gs_init);
			addGameState(gs_logo);
			addGameState(gs_main);
			addGameState(gs_play);
			addGameState(gs_record);
			StaticLogger.log.println("************************* SUSHI DRAGON *************************");
			gamedata = new GameParameters();
			// The text is the default content: five key=value lines split by CRLF, with record and
			// age at 0 and wig and mustache at -1.
			DataStorage.createFile("gamedata", "sushi_count=0\r\nrecord=0\r\nage=0\r\nwig=-1\r\nmustache=-1");
			// Reading and loading come after createFile, so gamedata is filled from the stored
			// file with the same name.
			DataStorage.readFile("gamedata");
			DataStorage.loadParameters("gamedata", gamedata);
			// Set only once all setup has finished; an exception earlier leaves it false, so the
			// next onCreate runs the whole block again.
			created = true;
		}
	}
}
