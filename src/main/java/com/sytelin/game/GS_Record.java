/*
 * Shows the results screen after a round: the round's score, the running sushi total and the best
 * score, plus a level bar whose two heads change with the age stage. init builds the sprite tree
 * under wr_scene once, and reset then reads sushi_count, record and age from
 * MainActivity.gamedata, updates the record and starts f_barIncrement. That function adds the
 * round's score to the bar one level at a time, calling itself again through effect callbacks, and
 * at the end writes the new total and age back to gamedata and saves it. The fields score, count
 * and level are the working state that reset and those chained calls share. run only polls the ad
 * timer and updates the two wrappers each frame.
 */
package com.sytelin.game;

import com.sytelin.komodo2D.GameEngine;
import com.sytelin.komodo2D.GameState;
import com.sytelin.komodo2D.K;
import com.sytelin.komodo2D.Komodo2DActivity;
import com.sytelin.komodo2D.StaticLogger;
import com.sytelin.komodo2D.graphics.primitives.ColorLayer;
import com.sytelin.komodo2D.graphics.primitives.Point2D;
import com.sytelin.komodo2D.graphics.primitives.Sprite;
import com.sytelin.komodo2D.graphics.primitives.Wrapper;
import com.sytelin.komodo2D.storage.DataStorage;
import com.sytelin.komodo2D.util.Function;
import com.sytelin.komodo2D.util.Timer;

public class GS_Record extends GameState {
    public Sprite sp_background;
    public Sprite bt_reset;
    public Sprite bt_menu;

    public Sprite sp_bar_level;
    public Sprite sp_bar_level_interior;
    public Sprite sp_bar_level_interior_right;
    public Point2D p_bar_level_interior;
    public Point2D p_bar_level_interior_right;
    public Sprite sp_head_left;
    public Sprite sp_head_right;
    public Sprite sp_score_sushi;
    public Sprite sp_global_score_sushi;
    public Sprite sp_record_sushi;
    public Sprite sp_new_record;
    public Sprite sp_record;

    public Wrapper wr_scene;

    public Wrapper wr_background;

    public ColorLayer blackLayer;

    public Wrapper wr_bar_level;
    public int bar_size = 12;
    /**
     * Current target scaleX of the bar interior; 0 is empty and 32.25 is a full level.
     */
    float bar_width;

    public int record;
    public int current_score;
    public float scalefactor;

    /**
     * Written only by calculateAge, with the total reduced below COUNT_OLD.
     */
    public int sushi_count;
    public int sushi_count_last;
    public int remaining_count=0;

    public int age;
    /**
     * One row per age index 0 to 3, holding the left and right head animation ids; reset indexes
     * it with the stored age, so a stored age outside 0 to 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    public int[][] head_bar_animations =
        {{1,4}, //Baby (left and right animation)
         {4,0},  //Young
         {0,5}, //Adult
         {5,1},  //Old
        };

    /**
     * Upper threshold of each of the four age levels.
     */
    public int[] limit_level = { MainActivity.COUNT_BABY,
                                 MainActivity.COUNT_YOUNG,
                                 MainActivity.COUNT_ADULT,
                                 MainActivity.COUNT_OLD};


    /**
     * Lower threshold of each age level, the first starting at 0.
     */
    public int[] count_rest = {  0,
                                 MainActivity.COUNT_BABY,
                                 MainActivity.COUNT_YOUNG,
                                 MainActivity.COUNT_ADULT};

    /**
     * Size of each level, the gap between its lower and upper thresholds.
     */
    public int[] count_level = { MainActivity.COUNT_BABY,
                                 (MainActivity.COUNT_YOUNG - MainActivity.COUNT_BABY),
                                 (MainActivity.COUNT_ADULT - MainActivity.COUNT_YOUNG),
                                 (MainActivity.COUNT_OLD - MainActivity.COUNT_ADULT)};

    public float bar_with = 36;

    public Sprite sp_digit_1;
    public Sprite sp_digit_2;
    public Sprite sp_digit_3;
    public Sprite sp_digit_4;
    public Wrapper wr_score;
    public Wrapper wr_digit_1;
    public Wrapper wr_digit_2;
    public Wrapper wr_digit_3;
    public Wrapper wr_digit_4;

    public Sprite sp_r_digit_1;
    public Sprite sp_r_digit_2;
    public Sprite sp_r_digit_3;
    public Sprite sp_r_digit_4;
    public Wrapper wr_record_score;
    public Wrapper wr_r_digit_1;
    public Wrapper wr_r_digit_2;
    public Wrapper wr_r_digit_3;
    public Wrapper wr_r_digit_4;

    public Sprite sp_g_digit_1;
    public Sprite sp_g_digit_2;
    public Sprite sp_g_digit_3;
    public Sprite sp_g_digit_4;
    public Wrapper wr_global_score;
    public Wrapper wr_g_digit_1;
    public Wrapper wr_g_digit_2;
    public Wrapper wr_g_digit_3;
    public Wrapper wr_g_digit_4;

    /**
     * Completion callback of the new-record scale effect; zero alpha hides both the dark layer and
     * the banner again.
     */
    public Function f_hideNewRecord = new Function(){
        public void run() {
            blackLayer.alpha = 0;
            sp_new_record.alpha = 0;


        }
    };

    /**
     * Recreated in reset and again when the bar settles; run shows the interstitial once now()
     * reports true.
     */
    public Timer timerAd;

    /**
     * Returns 1 for a positive input and 0 for zero or a negative one, so each call adds 1 only
     * when a threshold is strictly passed.
     */
    public int signo(float numero) {
        if(numero>0)     return 1;
        else     return 0;
    }

    /**
     * Maps a sushi total to an age index 0 to 3 by counting the thresholds it strictly exceeds;
     * totals of COUNT_OLD or more are first reduced modulo COUNT_OLD and that remainder is also
     * stored in sushi_count.
     */
    public int calculateAge(float sushi_count) {

        // A total exactly equal to COUNT_OLD also enters this branch and becomes 0.
        if(sushi_count/MainActivity.COUNT_OLD >=1) {

            // Taking the fractional part of the ratio and scaling it back up gives the remainder.
            // Rounding takes away the float error, which is well below one half.
            sushi_count = sushi_count/MainActivity.COUNT_OLD%1;
            sushi_count = Math.round(sushi_count*MainActivity.COUNT_OLD);
            this.sushi_count = (int)sushi_count;
        }

        // A value equal to a threshold stays below it: at exactly COUNT_BABY, signo(0) is 0, so
        // the result is 0. After the reduction above the value is below COUNT_OLD, so the last
        // term adds 1 only when that branch was skipped.
        return    signo(sushi_count-MainActivity.COUNT_BABY    )
        +signo(sushi_count-MainActivity.COUNT_YOUNG   )
        +signo(sushi_count-MainActivity.COUNT_ADULT   )
        +signo(sushi_count-MainActivity.COUNT_OLD     );
    }




    /**
     * initBasics must run first because every later step uses scalefactor and wr_scene.
     * initWoodBoard must precede the panels, since it creates the sushi icons and the record label
     * that they attach. initNewRecord must precede reset, which drives the overlay.
     */
    public void init() {
        initBasics();
        initBackground();
        initWoodBoard();
        initButtons();
        initScorePanel();
        initGlobalScorePanel();
        initRecordScorePanel();
        initNewRecord();
        reset();
    }

    /**
     * Runs each time the screen is shown; gs_play.score must already hold the finished round's
     * score.
     */
    public void reset() {
        timerAd = new Timer(2000);
        // parseInt throws NumberFormatException if a stored value is missing or not numeric.
        sushi_count_last = Integer.parseInt(MainActivity.gamedata.getParameter("sushi_count"));
        record = Integer.parseInt(MainActivity.gamedata.getParameter("record"));
        age = Integer.parseInt(MainActivity.gamedata.getParameter("age"));

        // The global panel first shows the old total; f_barIncrement moves it up as the bar fills.
        changeScore(MainActivity.gs_play.score);
        changeGlobalScore(sushi_count_last);

        // Shrinks the banner back to a quarter of screen scale so each new-record animation grows
        // from the same small size.
        sp_new_record.scale(scalefactor/4);
        blackLayer.alpha = 0;
        sp_new_record.alpha = 0;

        // Only a strictly higher score counts, so tying the record shows no banner.
        if (record < MainActivity.gs_play.score) {
            // Only gamedata in memory is updated here; the sole DataStorage.saveParameters call is
            // at the end of f_barIncrement.
            MainActivity.gamedata.setParameter("record", ""+MainActivity.gs_play.score);
            blackLayer.alpha = 0.65f;
            sp_new_record.effect(K.FX_ALPHA, 1000, new float[]{1});
            // Grows the banner to slightly over screen scale over 2000, then f_hideNewRecord hides
            // it along with the layer.
            sp_new_record.effect(K.FX_SCALE, 2000, new float[]{scalefactor*1.05f}, f_hideNewRecord);
            record = MainActivity.gs_play.score;
        }

        changeRecordScorePanel(record);

        StaticLogger.print("record : "+record);

        sp_head_left.changeAnimation(head_bar_animations[age][0]);
        sp_head_right.changeAnimation(head_bar_animations[age][1]);

        // Seeds the shared working state: score is the amount still to add, count the total
        // reached so far and level the age index being filled.
        score = MainActivity.gs_play.score;
        count = sushi_count_last;
        level = age;


        // A zero total is given an empty bar directly, without the formula below.
        if(sushi_count_last == 0) {
            bar_width = 0;
        }
        else {
            // The fraction of the current level already reached, times the full width. E.g. a
            // level running from 10 to 30 with a total of 20 gives (20-10)/20*32.25 = 16.125.
            bar_width = ((float)sushi_count_last-o_level[level])/c_level[level]*32.25f;
        }

        // Puts the bar at its saved start before widening it, so earlier moves on a previous visit
        // do not accumulate.
        sp_bar_level_interior.move(p_bar_level_interior.x,p_bar_level_interior.y);
        sp_bar_level_interior.scaleX = bar_width;
        // Offsets x by half the scaled width, bar_width*width/2, the same target f_barIncrement
        // uses for its translate effect.
        sp_bar_level_interior.position.x+= bar_width/2*sp_bar_level_interior.width;


        // Called directly once; any further calls come from the completion callback of its own
        // effects.
        f_barIncrement.run();
        Komodo2DActivity.showAdView();
    }

    /**
     * Called every frame while this state is active.
     */
    public void run() {
        if(timerAd.now()) {
            MainActivity.showInterstitialAd = true;
            MainActivity.showInterstitialAd();
        }
        // wr_background is updated on its own because it is not a child of wr_scene.
        wr_background.update();
        wr_scene.update();
    }


    public void inTransition() {
    }
    public void pause() {
    }
    public void resume() {
    }

    public void initBasics() {
        // The background sprite is 288 units tall, so this factor fits it to the screen height; a
        // 1080-high screen gives 3.75.
        scalefactor = GameEngine.HEIGHT/288f;
        wr_scene = new Wrapper();
        wr_scene.move(GameEngine.WIDTH/2,GameEngine.HEIGHT/2);
    }

    public void initBackground() {
        wr_background = new Wrapper();
        wr_background.move(GameEngine.WIDTH/2,GameEngine.HEIGHT/2);

        sp_background = new Sprite(512,288, MainActivity.gs_init.fa_bg_record, 0);
        wr_background.addDrawableEntity(sp_background);
        sp_background.setAlign(K.D_CENTER,K.D_CENTER);
        sp_background.scale(scalefactor);
    }

    public void initNewRecord() {
        // Full-screen black layer at 0.65 alpha to dim the results behind the banner; it starts
        // hidden.
        blackLayer = new ColorLayer(0,0,GameEngine.WIDTH, GameEngine.HEIGHT, 0f, 0f, 0f, 0.65f );
        blackLayer.move(GameEngine.WIDTH/2,GameEngine.HEIGHT/2);

        sp_new_record = new Sprite(0,0, 286.5f,54.25f, MainActivity.TEX_SPRITES06, MainActivity.gs_init.fa_sprites06, 6, 0, false);

        // Added after the panels and buttons, since initNewRecord runs after them in init.
        wr_scene.addDrawableEntity(blackLayer);
        wr_scene.addDrawableEntity(sp_new_record);
        sp_new_record.setAlign(K.D_CENTER,K.D_CENTER);
        sp_new_record.scale(scalefactor/4);
        blackLayer.alpha = 0;
        sp_new_record.alpha = 0;

    }

    // Fills the level bar step by step, chaining itself while the score crosses age levels
    public Function f_barIncrement = new Function() {
        // Each call either finishes the current level and chains itself, or adds what is left of
        // score and stops. Example with a level running from 0 to 10: count 5 and score 10 give 15
        // > 10, so score becomes 10-(10-5) = 5, count 10 and level 1, and the next call places 5
        // in level 1.
        public void run() {
            // Refreshes the total and the heads on every step so they follow each level crossed.
            changeGlobalScore(count);
            sp_head_left.changeAnimation(head_bar_animations[level][0]);
            sp_head_right.changeAnimation(head_bar_animations[level][1]);
            StaticLogger.print("count = "+count+" & o_level = "+o_level[level]);
            // After a level change count equals the new level's lower threshold, because
            // o_level[i] is f_level[i-1] and a wrap sets count and level to 0; the bar is then
            // emptied and put back at its start.
            if( count == o_level[level]) {
                sp_bar_level_interior.scaleX = 0;
                sp_bar_level_interior.move(p_bar_level_interior.x,p_bar_level_interior.y);
            }

            // The test is strict: reaching a level's end exactly goes to the else branch, leaving
            // a full bar with no level change.
            if( (count+score) > f_level[level]) {
                bar_width = 32.25f;
                // Takes off only the part needed to finish this level; the rest carries to the
                // next call.
                score = score - (f_level[level]-count);
                // With five entries this is index 3, the last age level; going past it wraps to
                // the first level with the count back at 0.
                if(level == (f_level.length-2)) {
                    count = 0;
                    level = 0;

                }
                else {
                    // The new count is this level's upper threshold, which is the next level's
                    // lower threshold, so the reset check at the start of the next call matches.
                    count = f_level[level];
                    level++;
                }


                sp_bar_level_interior.effect(K.FX_SCALE_X,1200, new float[]{bar_width});
                // Passing f_barIncrement as the completion callback makes the next step wait until
                // this fill animation ends.
                sp_bar_level_interior.effect(K.FX_TRANSLATE_X,1200, new float[]{p_bar_level_interior.x+bar_width/2*sp_bar_level_interior.width},f_barIncrement);
            }
            else {
                // The level fraction already reached plus the fraction still to add, both times
                // 32.25. E.g. a level of size 20 from 10, with count 15 and score 5, gives
                // 5/20*32.25 + 5/20*32.25 = 16.125.
                bar_width = ((float)(count-o_level[level]))/c_level[level]*32.25f + ((float)score)/(c_level[level])*32.25f;
                count = count+score;
                score = 0;
                // The total and age are stored as strings, matching how reset parses them.
                MainActivity.gamedata.setParameter("sushi_count", ""+count);
                MainActivity.gamedata.setParameter("age",""+level);
                // Writes all of gamedata, including any new record set in reset.
                DataStorage.saveParameters("gamedata", MainActivity.gamedata);

                sp_bar_level_interior.effect(K.FX_SCALE_X,1200, new float[]{bar_width});
                // f_changeGlobalCount refreshes the total only after the final fill animation
                // ends.
                sp_bar_level_interior.effect(K.FX_TRANSLATE_X,1200, new float[]{p_bar_level_interior.x+bar_width/2*sp_bar_level_interior.width},f_changeGlobalCount);
                // A fresh timer here means run's ad check starts again from this point and not
                // from reset.
                timerAd = new Timer(2000);

            }
        }
    };

    /**
     * The amount of the round's score still to be added to the bar.
     */
    int score;
    /**
     * The running sushi total reached so far during the animation.
     */
    int count;
    /**
     * Age index of the level being filled, kept between 0 and 3 by the wrap in f_barIncrement.
     */
    int level;
    boolean reset_level = false;
    /**
     * Lower threshold of each level.
     */
    int[] o_level = new int[]{0,MainActivity.COUNT_BABY,MainActivity.COUNT_YOUNG,MainActivity.COUNT_ADULT,MainActivity.COUNT_OLD};
    /**
     * Size of each level, used as the divisor for the bar fraction.
     */
    int[] c_level = new int[]{MainActivity.COUNT_BABY,(MainActivity.COUNT_YOUNG - MainActivity.COUNT_BABY),(MainActivity.COUNT_ADULT - MainActivity.COUNT_YOUNG),(MainActivity.COUNT_OLD - MainActivity.COUNT_ADULT  ),(MainActivity.COUNT_NEW_BABY - MainActivity.COUNT_OLD)};
    /**
     * Upper threshold of each level; f_barIncrement compares count+score against it.
     */
    int[] f_level = new int[]{MainActivity.COUNT_BABY,MainActivity.COUNT_YOUNG,MainActivity.COUNT_ADULT,MainActivity.COUNT_OLD,MainActivity.COUNT_NEW_BABY};


    /**
     * Shows the final count on the global panel after the last fill.
     */
    public Function f_changeGlobalCount = new Function() {
        public void run(){
            changeGlobalScore(count);
        }
    };

    /**
     * Builds the level board. It also creates the sushi icons and the record label, which the
     * score panels later attach.
     */
    public void initWoodBoard() {
        wr_bar_level = new Wrapper(261.5f, 79.125f);
        wr_bar_level.scale(scalefactor);

        sp_bar_level = new Sprite(189,56,MainActivity.gs_init.fa_sprites06,15);
        sp_bar_level_interior = new Sprite(4,47.75f,MainActivity.gs_init.fa_sprites06,16);
        sp_head_left = new Sprite(68, 68, MainActivity.gs_init.fa_sprites06, 1);
        sp_head_right = new Sprite(68, 68, MainActivity.gs_init.fa_sprites06, 4);

        sp_score_sushi = new Sprite(0,0,20,21, MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 0, 0, false);
        sp_global_score_sushi = new Sprite(0,0,20,21, MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 0, 0, false);
        sp_record_sushi = new Sprite(0,0,20,21, MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 0, 0, false);

        sp_record = new Sprite(0,0,81,19.5f, MainActivity.TEX_SPRITES06 ,MainActivity.gs_init.fa_sprites06, 17, 0, false);

        wr_scene.addWrapper(wr_bar_level);

        wr_bar_level.addDrawableEntity(sp_bar_level);
        wr_bar_level.addDrawableEntity(sp_bar_level_interior);
        wr_bar_level.addDrawableEntity(sp_head_left);
        wr_bar_level.addDrawableEntity(sp_head_right);


        wr_bar_level.setAlign(K.D_LEFT,K.D_TOP);
        // Shifts the board right and up from its aligned position by amounts in unscaled units
        // multiplied by scalefactor.
        wr_bar_level.move(wr_bar_level.position.x+scalefactor*20,wr_bar_level.position.y-scalefactor*132.5f);


        sp_head_left.setAlign(K.D_LEFT,K.D_TOP);
        sp_head_right.setAlign(K.D_RIGHT,K.D_TOP);


        sp_bar_level.setAlign(K.D_LEFT,K.D_TOP);
        sp_bar_level.move(sp_bar_level.position.x+28,sp_bar_level.position.y-6);
        sp_bar_level_interior.setAlign(K.D_LEFT,K.D_TOP);

        // The bar's empty start point, saved so reset and f_barIncrement can move the interior
        // back to it.
        p_bar_level_interior = new Point2D(sp_bar_level_interior.position.x+66,sp_bar_level_interior.position.y-9);
        sp_bar_level_interior.move(p_bar_level_interior.x, p_bar_level_interior.y);

    }



    public void initButtons() {
        // Touch-down and touch-up swap animations 16 and 17 as the pressed look.
        bt_reset = new Sprite(96.475f,96.475f,MainActivity.gs_init.fa_sprites04, 16) {
            public void onTouchDown() {
                this.changeAnimation(17);
            }
            public void onTouchUp() {
                this.changeAnimation(16);
            }

            // Hides the banner ad before leaving, then starts a new round in GS_PLAY.
            public void onTouch() {
                Komodo2DActivity.hideAdView();
                GameEngine.changeGameState(MainActivity.GS_PLAY);
                MainActivity.SOUND_POM.start();
            }
        };

        bt_menu = new Sprite(96.475f,96.475f,MainActivity.gs_init.fa_sprites04, 12) {
            public void onTouchDown() {
                this.changeAnimation(13);
            }
            public void onTouchUp() {
                this.changeAnimation(12);
            }

            // Hides the banner ad, then returns to the main menu without a sound.
            public void onTouch() {
                Komodo2DActivity.hideAdView();
                GameEngine.changeGameState(MainActivity.GS_MAIN);
            }
        };

        bt_reset.scale(scalefactor);
        bt_menu.scale(scalefactor);

        wr_scene.addSprite(bt_reset);
        wr_scene.addSprite(bt_menu);

        bt_reset.setAlign(K.D_RIGHT,K.D_TOP);
        // Enabling D_TOUCH_DETECTION and G_TOUCH gives the buttons their press and release
        // handlers.
        bt_reset.enable(K.D_TOUCH_DETECTION);
        bt_reset.enable(K.G_TOUCH);

        bt_menu.setAlign(K.D_RIGHT,K.D_TOP);
        bt_menu.enable(K.D_TOUCH_DETECTION);
        bt_menu.enable(K.G_TOUCH);

        // Stacks the two right-aligned buttons vertically at different scaled offsets.
        bt_reset.move(bt_reset.position.x,bt_reset.position.y-scalefactor*11);
        bt_menu.move(bt_menu.position.x,bt_menu.position.y-scalefactor*107);


    }
    /**
     * Builds four digit cells and a sushi icon for the round's score; sp_score_sushi must already
     * exist from initWoodBoard.
     */
    public void initScorePanel() {
        wr_score = new Wrapper(96, 30, 4);
        wr_digit_1 = new Wrapper(24, 30, 1);
        wr_digit_2 = new Wrapper(24, 30, 1);
        wr_digit_3 = new Wrapper(24, 30, 1);
        wr_digit_4 = new Wrapper(24, 30, 1);

        sp_digit_1 = new Sprite(0,0,22,30, MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 16, 0, false);
        sp_digit_2 = new Sprite(0,0,22,30, MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 16, 0, false);
        sp_digit_3 = new Sprite(0,0,22,30, MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 16, 0, false);
        sp_digit_4 = new Sprite(0,0,22,30, MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 17, 0, false);

        wr_digit_1.addDrawableEntity(sp_digit_1);
        wr_digit_2.addDrawableEntity(sp_digit_2);
        wr_digit_3.addDrawableEntity(sp_digit_3);
        wr_digit_4.addDrawableEntity(sp_digit_4);

        wr_score.addWrapper(wr_digit_1);
        wr_score.addWrapper(wr_digit_2);
        wr_score.addWrapper(wr_digit_3);
        wr_score.addWrapper(wr_digit_4);
        wr_score.addDrawableEntity(sp_score_sushi);

        wr_digit_1.setAlign(K.D_RIGHT,K.D_TOP);
        wr_digit_2.setAlign(K.D_RIGHT,K.D_TOP);
        wr_digit_3.setAlign(K.D_RIGHT,K.D_TOP);
        wr_digit_4.setAlign(K.D_RIGHT,K.D_TOP);

        sp_score_sushi.setAlign(K.D_RIGHT,K.D_TOP);

        // Each cell moves left by one 24-wide cell, so digit 1 ends up rightmost as the ones
        // place.
        wr_digit_2.position.x-=wr_digit_1.width;
        wr_digit_3.position.x-=wr_digit_1.width*2;
        wr_digit_4.position.x-= wr_digit_1.width*3;
        // Puts the icon 10 units past the four cells, at x = 4*24+10 = 106.
        sp_score_sushi.position.x = wr_digit_1.width*4+10;
        sp_score_sushi.position.y = sp_score_sushi.height/2;

        sp_digit_1.setAlign(K.D_CENTER,K.D_CENTER);
        sp_digit_2.setAlign(K.D_CENTER,K.D_CENTER);
        sp_digit_3.setAlign(K.D_CENTER,K.D_CENTER);
        sp_digit_4.setAlign(K.D_CENTER,K.D_CENTER);

        wr_scene.addDrawableEntity(wr_score);

        // Drawn 1.4 times larger than the other two panels.
        wr_score.scale(scalefactor*1.4f);
        wr_score.move(scalefactor*164,scalefactor*192);

        changeScore(MainActivity.gs_play.score);
    }

    // Digit animations start at 16; digit 1 is the lowest place
    public void changeScore(int newScore) {
        // Fills places from lowest to highest by taking %10 and then dividing by 10. E.g. 1234
        // sets the digits to 4, 3, 2, 1, i.e. animations 20, 19, 18, 17. Values above 9999 show
        // only their last four digits.
        for(int i=0;i<4;i++) {
            switch(i) {
                case 0: sp_digit_1.currentAnimation = newScore%10+16; break;
                case 1: sp_digit_2.currentAnimation = newScore%10+16; break;
                case 2: sp_digit_3.currentAnimation = newScore%10+16; break;
                case 3: sp_digit_4.currentAnimation = newScore%10+16; break;
            }
            newScore/=10;
        }
    }

    /**
     * Same layout as the score panel, plus the record label placed to the left of the digits.
     */
    public void initRecordScorePanel() {
        wr_record_score = new Wrapper(96, 30, 4);
        wr_r_digit_1 = new Wrapper(24, 30, 1);
        wr_r_digit_2 = new Wrapper(24, 30, 1);
        wr_r_digit_3 = new Wrapper(24, 30, 1);
        wr_r_digit_4 = new Wrapper(24, 30, 1);

        sp_r_digit_1 = new Sprite(0,0,22,30, MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 16, 0, false);
        sp_r_digit_2 = new Sprite(0,0,22,30, MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 16, 0, false);
        sp_r_digit_3 = new Sprite(0,0,22,30, MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 16, 0, false);
        sp_r_digit_4 = new Sprite(0,0,22,30, MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 17, 0, false);

        wr_r_digit_1.addDrawableEntity(sp_r_digit_1);
        wr_r_digit_2.addDrawableEntity(sp_r_digit_2);
        wr_r_digit_3.addDrawableEntity(sp_r_digit_3);
        wr_r_digit_4.addDrawableEntity(sp_r_digit_4);

        wr_record_score.addWrapper(wr_r_digit_1);
        wr_record_score.addWrapper(wr_r_digit_2);
        wr_record_score.addWrapper(wr_r_digit_3);
        wr_record_score.addWrapper(wr_r_digit_4);
        wr_record_score.addDrawableEntity(sp_record_sushi);
        wr_record_score.addDrawableEntity(sp_record);

        wr_r_digit_1.setAlign(K.D_RIGHT,K.D_TOP);
        wr_r_digit_2.setAlign(K.D_RIGHT,K.D_TOP);
        wr_r_digit_3.setAlign(K.D_RIGHT,K.D_TOP);
        wr_r_digit_4.setAlign(K.D_RIGHT,K.D_TOP);
        sp_record_sushi.setAlign(K.D_RIGHT,K.D_TOP);
        sp_record.setAlign(K.D_LEFT,K.D_TOP);

        wr_r_digit_2.position.x-=wr_r_digit_1.width;
        wr_r_digit_3.position.x-=wr_r_digit_1.width*2;
        wr_r_digit_4.position.x-= wr_r_digit_1.width*3;
        sp_record_sushi.position.x = wr_r_digit_1.width*4+10;
        sp_record_sushi.position.y = sp_record_sushi.height/2;
        // Moves the record label left by its own width so it sits before the first cell.
        sp_record.position.x-=sp_record.width;
        sp_record.position.y = sp_record.height/2;

        sp_r_digit_1.setAlign(K.D_CENTER,K.D_CENTER);
        sp_r_digit_2.setAlign(K.D_CENTER,K.D_CENTER);
        sp_r_digit_3.setAlign(K.D_CENTER,K.D_CENTER);
        sp_r_digit_4.setAlign(K.D_CENTER,K.D_CENTER);

        wr_scene.addDrawableEntity(wr_record_score);

        wr_record_score.scale(scalefactor);
        wr_record_score.setAlign(K.D_LEFT,K.D_TOP);
        wr_record_score.position.x = scalefactor*247;

        // Shows the play score for now; reset replaces it with the stored or new record.
        changeRecordScorePanel(MainActivity.gs_play.score);
    }

    /**
     * Same digit split as changeScore, into the record panel's sprites.
     */
    public void changeRecordScorePanel(int newScore) {
        for(int i=0;i<4;i++) {
            switch(i) {
                case 0: sp_r_digit_1.currentAnimation = newScore%10+16; break;
                case 1: sp_r_digit_2.currentAnimation = newScore%10+16; break;
                case 2: sp_r_digit_3.currentAnimation = newScore%10+16; break;
                case 3: sp_r_digit_4.currentAnimation = newScore%10+16; break;
            }
            newScore/=10;
        }
    }

    /**
     * Panel for the running sushi total; f_barIncrement and f_changeGlobalCount update it.
     */
    public void initGlobalScorePanel() {
        wr_global_score = new Wrapper(96, 30, 4);
        wr_g_digit_1 = new Wrapper(24, 30, 1);
        wr_g_digit_2 = new Wrapper(24, 30, 1);
        wr_g_digit_3 = new Wrapper(24, 30, 1);
        wr_g_digit_4 = new Wrapper(24, 30, 1);

        sp_g_digit_1 = new Sprite(0,0,22,30, MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 16, 0, false);
        sp_g_digit_2 = new Sprite(0,0,22,30, MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 16, 0, false);
        sp_g_digit_3 = new Sprite(0,0,22,30, MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 16, 0, false);
        sp_g_digit_4 = new Sprite(0,0,22,30, MainActivity.TEX_SPRITES00, MainActivity.gs_init.fa_sprites00, 17, 0, false);

        wr_g_digit_1.addDrawableEntity(sp_g_digit_1);
        wr_g_digit_2.addDrawableEntity(sp_g_digit_2);
        wr_g_digit_3.addDrawableEntity(sp_g_digit_3);
        wr_g_digit_4.addDrawableEntity(sp_g_digit_4);

        wr_global_score.addWrapper(wr_g_digit_1);
        wr_global_score.addWrapper(wr_g_digit_2);
        wr_global_score.addWrapper(wr_g_digit_3);
        wr_global_score.addWrapper(wr_g_digit_4);
        wr_global_score.addDrawableEntity(sp_global_score_sushi);

        wr_g_digit_1.setAlign(K.D_RIGHT,K.D_TOP);
        wr_g_digit_2.setAlign(K.D_RIGHT,K.D_TOP);
        wr_g_digit_3.setAlign(K.D_RIGHT,K.D_TOP);
        wr_g_digit_4.setAlign(K.D_RIGHT,K.D_TOP);

        sp_global_score_sushi.setAlign(K.D_RIGHT,K.D_TOP);

        wr_g_digit_2.position.x-=wr_g_digit_1.width;
        wr_g_digit_3.position.x-=wr_g_digit_1.width*2;
        wr_g_digit_4.position.x-= wr_g_digit_1.width*3;
        sp_global_score_sushi.position.x = wr_g_digit_1.width*4+10;
        sp_global_score_sushi.position.y = sp_global_score_sushi.height/2;

        sp_g_digit_1.setAlign(K.D_CENTER,K.D_CENTER);
        sp_g_digit_2.setAlign(K.D_CENTER,K.D_CENTER);
        sp_g_digit_3.setAlign(K.D_CENTER,K.D_CENTER);
        sp_g_digit_4.setAlign(K.D_CENTER,K.D_CENTER);

        wr_scene.addDrawableEntity(wr_global_score);

        wr_global_score.scale(scalefactor);
        wr_global_score.setAlign(K.D_LEFT,K.D_TOP);

        // Shows the play score for now; reset replaces it with the stored total.
        changeGlobalScore(MainActivity.gs_play.score);
    }

    /**
     * Same digit split as changeScore, into the global panel's sprites.
     */
    public void changeGlobalScore(int newScore) {
        for(int i=0;i<4;i++) {
            switch(i) {
                case 0: sp_g_digit_1.currentAnimation = newScore%10+16; break;
                case 1: sp_g_digit_2.currentAnimation = newScore%10+16; break;
                case 2: sp_g_digit_3.currentAnimation = newScore%10+16; break;
                case 3: sp_g_digit_4.currentAnimation = newScore%10+16; break;
            }
            newScore/=10;
        }
    }
}
