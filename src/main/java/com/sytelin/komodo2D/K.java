/*
 * The same code tables as Constants with the same values, plus separate x and y translate and
 * scale effect codes and two one-element alpha arrays; KomodoRenderer.enable switches on its
 * draw-mode codes. As in Constants, codes repeat across groups, and in the motion-law group
 * PH_GRAVITY shares 3 with PH_PARABOLIC.
 */
package com.sytelin.komodo2D;

public class K {
	    //Draw Mode
	    public static final int R_WIRE = 0;
	    public static final int R_TEXTURED = 1;
	    public static final int R_POINTS = 2;
	    //Detection
	    public static final int D_TOUCH_DETECTION = 0;
	    public static final int D_COLLISION_DETECTION = 1;
	    //Effects
	    public static final int FX_ALPHA = 0;
	    public static final int FX_SCALE = 1;
	    public static final int FX_TRANSLATE = 2;
	    public static final int FX_ROTATE = 3;
	    /**
	     * FX_TRANSLATE_Y comes before FX_TRANSLATE_X, while the scale pair runs X then Y.
	     */
	    public static final int FX_TRANSLATE_Y = 4;
	    public static final int FX_TRANSLATE_X = 5;
        public static final int FX_SCALE_X = 6;
        public static final int FX_SCALE_Y  = 7;

	    /**
	     * Public, non-final arrays: an element written through either reference changes it for
	     * every user, and the field itself can be reassigned.
	     */
	    public static float[] ALPHA_0 = new float[] {0.0f};
	    public static float[] ALPHA_1 = new float[] {1.0f};
	    //Touch Gesture
	    public static final int G_TOUCH = 2;
	    public static final int G_LONG_PRESS = 3;
	    public static final int G_DOUBLE_TOUCH = 4;
	    public static final int G_SWIPE = 5;
	    public static final int G_ZOOM_IN = 6;
	    public static final int G_ZOOM_OUT = 7;
	    public static final int G_TRANSFORM = 8;
	    
	    public static final int G_ZOOM = 9;
	    public static final int G_SWIPE_LEFT = 10;
	    public static final int G_SWIPE_RIGHT = 11;
	    public static final int G_SWIPE_TOP = 12;
	    public static final int G_SWIPE_BOTTOM = 13;
	    public static final int G_SWIPE_RIGHT_TOP = 14;
	    public static final int G_SWIPE_RIGHT_BOTTOM = 15;
	    public static final int G_SWIPE_LEFT_TOP = 16;
	    public static final int G_SWIPE_LEFT_BOTTOM = 17;

	    
	    //MOTION LAWS
	    public static final int PH_NO_MOTION = 0;
	    public static final int PH_MRU = 1;
	    public static final int PH_MRUA = 2;
	    public static final int PH_PARABOLIC = 3;
	    /**
	     * Here 4 belongs to PH_LATERAL_GRAVITY alone, unlike Constants, where PH_MRUX also has 4;
	     * K has no PH_MRUX or PH_MRUY.
	     */
	    public static final int PH_LATERAL_GRAVITY = 4;
	    public static final int PH_GRAVITY = 3;
	    public static final int PH_COLLISION_DETECTION= 5;
	    public static final int PH_ELASTIC_COLLISION = 6;
	    public static final int PH_PERFECT_PIXEL_COLLISION = 7;
	    public static final int PH_MASS = 8;
	    
		//ALIGN
		public static final int D_NO_ALIGN = 0;
		public static final int D_CENTER = 1;
		public static final int D_TOP = 2;
		public static final int D_BOTTOM = 3;
		public static final int D_LEFT = 4;
		public static final int D_RIGHT = 5;
		
		//BT_SHOW
		public static final int D_SHOW_TOP_TO_BOTTOM = 0;
		public static final int D_SHOW_LEFT_TO_RIGHT = 1;
		public static final int D_SHOW_CENTER = 2;
}
