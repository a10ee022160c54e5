package com.sytelin.komodo2D.graphics.primitives;

import android.util.FloatMath;

import com.sytelin.komodo2D.GameEngine;
import com.sytelin.komodo2D.K;
import com.sytelin.komodo2D.StaticLogger;
import com.sytelin.komodo2D.graphics.Color;
import com.sytelin.komodo2D.touch.TouchManager;

/**
 * This class is an abstract class from which all elements must be inherited with the intention of being drawn.
 */
abstract public class Drawable{
	/**
	 * The id of this object.
	 */
	public int id; //identificador
	
	/**
	 * The type of this object.
	 */
	public int type;
	
	/**
	 * The width of this object.
	 */
	public float width;
	/**
	 * The height of this object.
	 */
	public float height;
	
	/**
	 * The half width value of this object.
	 */
	public float halfWidth;
	/**
	 * The half height value of this object.
	 */
	public float halfHeight;
	
	/**
	 * Display points of this object (also used for collisions detection).
	 */
	public Point2D p1,p2,p3,p4;
	/**
	 * Auxiliary points for the transformations on points.
	 */
	public Point2D t1,t2,t3,t4;
	
	/**
	 * The scale value of this object.
	 */
	public float scale;
	public float scaleX;
	public float scaleY;
	public float scaleZ;
	
	/**
	 * The angle value of this object.
	 */
	public float angle;
	
	/**
	 * The 2D point position of this object.
	 */
	public Point2D position;
	
	//TODO: Implementar la componente z.
	/**
	 * The z value of this object.
	 */
	public float z;
	
	//Relacional data.
	/**
	 * The relational scale value of this object respect the parent object.
	 */
	public float refScale;
	/**
	 * The relational angle value of this object respect the parent object.
	 */
	public float refAngle;
	/**
	 * The translate relational value of this object respect the parent object.
	 */
	public Point2D refTranslate;
	/**
	 * The 2D position of parent.
	 */
	public Point2D oParent;	
	
	/*variables for update()*/
	//x' = cos(angle)*x - sin(angle)*y 
	//y' = sin(angle)*x + cos(angle)*y
	
	/**
	 * Auxiliary value for scale.
	 */
	public float fScale; //Indica la escala final resultante.
	/**
	 * Auxiliary value for angle.
	 */
	public float fAngle; //angulo final.
	/**
	 * Auxiliary value for final translate.
	 */
	public Point2D fTranslate; //Indica el translate final resultante de sumar componentes translate y rotacion.
	/**
	 * Auxiliary value for cos functions.
	 */
	public float cosFAngle,sinFAngle;
	/**
	 * Auxiliary value for cos functions.
	 */
	public float cosREFAngle,sinREFAngle;
	
	//Parent sizes.
	public float widthParent,heightParent; 
	public float halfWidthParent,halfHeightParent;
	
	//Principal checkPoints
	/**
	 * Auxiliary point for display purposes only.
	 */
	public Point point1,point2,point3,point4;
	public Point pointOParent;
	
	//touch
	public int[] idTouches = {-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
	
	public boolean inTouchDown = false;
	public boolean inTouchMove = false;
	public boolean inTouchUp   = false;
	
	public boolean isTouchable;
	public boolean isCollisionable;
	
	public int nTouches;
	public int idTouch1;
	public int idTouch2;
	public boolean isEnabledTouch;
	public boolean isEnabledLongPress;
	public boolean isEnabledDoubleTouch;
	public boolean isEnabledZoom;
	public boolean isEnabledZoomIn;
	public boolean isEnabledZoomOut;
	public boolean isEnabledSwipe;
	public boolean isEnabledTransform;
	
	public boolean isEnabledSwipeLeft;
	public boolean isEnabledSwipeRight;
	public boolean isEnabledSwipeTop;
	public boolean isEnabledSwipeBottom;
	
	int halign;
	int valign;
	
	public float zoomScale;
	public float distanceTouches;
	public float angleTouches;
	public Point2D poSwipe;
	public Point2D positionSwipe;
	
	/**
	 * Default constructor to the use of this class.
	 * @param x The x axle of the position.
	 * @param y The y axle of the position.
	 * @param width The width of this object.
	 * @param height The height of this object.
	 */
	public Drawable(float x,float y,float width,float height){
		this.width = width;
		this.height = height;
		
		// The half sizes and corner points are computed only here. Assigning width or height later
		// does not update halfWidth, halfHeight or p1..p4.
		halfWidth = this.width/2.0f;
		halfHeight = this.height/2.0f;
		
		//Cuatro puntos en el centro.
		p1 = new Point2D(-halfWidth,-halfHeight);
		p2 = new Point2D(halfWidth,-halfHeight);
		p3 = new Point2D(halfWidth,halfHeight);
		p4 = new Point2D(-halfWidth,halfHeight);
		t1 = new Point2D();
		t2 = new Point2D();
		t3 = new Point2D();
		t4 = new Point2D();
		
		//a defecto
		scale = 1.0f;
		scaleX = 1.0f;
		scaleY = 1.0f;
		scaleZ = 1.0f;
		angle = 0.0f;
		
		position = new Point2D(x,y);
		z = 0.0f;
		
		//relational data and parent values.
		refScale = 1.0f;
		refAngle = 0.0f;
		refTranslate = new Point2D();
		
		oParent = new Point2D();
		
		fScale = 1.0f;
		fAngle = 0.0f;
		fTranslate = new Point2D();
		
		cosFAngle = sinFAngle = 0.0f;
		cosREFAngle = sinREFAngle = 0.0f;
		
		//parent data.
		widthParent = GameEngine.WIDTH;
		heightParent = GameEngine.HEIGHT;
		halfWidthParent = widthParent/2.0f;
		halfHeightParent = heightParent/2.0f;
		
		//checkpoints
		Color c_green = new Color(0.0f,255.0f,0.0f);
		Color c_white = new Color(255.0f,255.0f,255.0f);
		
		point1 = new Point(0.0f,0.0f,c_white);
		point2 = new Point(0.0f,0.0f,c_green);
		point3 = new Point(0.0f,0.0f,c_green);
		point4 = new Point(0.0f,0.0f,c_green);
		pointOParent = new Point();
		
		//variables para eventos tactiles.
		isTouchable = false;
		isCollisionable = false;
		
		inTouchDown = false;
		inTouchMove = false;
		inTouchUp   = false;
		
		nTouches = 0;
		idTouch1 = -1;
		idTouch2 = -1;
		isEnabledTouch = false;
		isEnabledLongPress = false;
		isEnabledDoubleTouch = false;
		isEnabledZoom = false;
		isEnabledZoomIn = false;
		isEnabledZoomOut = false;
		isEnabledSwipe = false;
		isEnabledTransform = false;
		
		isEnabledSwipeLeft   = false;
		isEnabledSwipeRight  = false;
		isEnabledSwipeTop    = false;
		isEnabledSwipeBottom = false;
		
		zoomScale = 0.0f;
		distanceTouches = 0.0f;
		angleTouches = 0.0f;
		poSwipe = new Point2D();
		positionSwipe = new Point2D();
		
		//Default values
		id = 0;
		type = 0;
	}
	
	/**
	 * Default constructor to the use of this class (without position).
	 * @param width The width of this object.
	 * @param height The height of this object.
	 */
	public Drawable(float width,float height){
		this(0.0f,0.0f,width,height);
	}
	
	/********************************************************************************************************************/
	/**
	 * This function enables or disables the condition for this object to accept a touch event.
	 * @param isTouchable Set this Boolean value as true to accept touches and false for else.
	 */
	public void isTouchable(Boolean isTouchable){
		this.isTouchable = isTouchable;
	}
	
	/**
	 * Splits the transformed quad into triangles t1-t2-t3 and t1-t3-t4, and reports a hit if the
	 * point lies in either. It reads the t points, so updateRelative() must have run first. It
	 * always returns false while isTouchable is false.
	 */
	public boolean isTouched(Point2D p){
		boolean result = false;
		float or1,or11,or12,or13;
		float or2,or21,or22,or23;
		
		if (isTouchable == true){
			
			//Cara 1.
			or1  = ((t1.x - t3.x) * (t2.y - t3.y) - (t1.y - t3.y) * (t2.x - t3.x));
			or11 = ((t1.x - p.x) * (t2.y - p.y) - (t1.y - p.y) * (t2.x - p.x));
			or12 = ((t2.x - p.x) * (t3.y - p.y) - (t2.y - p.y) * (t3.x - p.x));
			or13 = ((t3.x - p.x) * (t1.y - p.y) - (t3.y - p.y) * (t1.x - p.x));
			
			// With non-negative winding, a point exactly on an edge (a zero product) counts as
			// inside. With negative winding the tests are strict, so edge points are excluded.
			if (or1 >= 0){
				if (or11 >= 0 && or12 >= 0 && or13 >= 0){
					result = true; //dentro
				}
			}
			else {
				if (or11 < 0 && or12 < 0 && or13 < 0){
					result = true; //dentro
				}
			}
			
			//Cara 2.
			or2  = ((t1.x - t4.x) * (t3.y - t4.y) - (t1.y - t4.y) * (t3.x - t4.x));
			or21 = ((t1.x - p.x)  * (t3.y - p.y)  - (t1.y - p.y)  * (t3.x - p.x));
			or22 = ((t3.x - p.x)  * (t4.y - p.y)  - (t3.y - p.y)  * (t4.x - p.x));
			or23 = ((t4.x - p.x)  * (t1.y - p.y)  - (t4.y - p.y)  * (t1.x - p.x));
			
			if (or2 >= 0){
				if (or21 >= 0 && or22 >= 0 && or23 >= 0){
					result = true; //dentro
				}
			}
			else {
				if (or21 < 0 && or22 < 0 && or23 < 0){
					result = true; //dentro
				}
			}
			
		}
		
		return result;
	}
	
	/**
	 * This is the same two-triangle test as isTouched() but without the isTouchable check, so
	 * isCollision() can use it whatever the touch state.
	 */
	public boolean isPointAbove(Point2D p){
		boolean result = false;
		
		float or1,or11,or12,or13;
		float or2,or21,or22,or23;
		
		//Cara 1.
		or1  = ((t1.x - t3.x) * (t2.y - t3.y) - (t1.y - t3.y) * (t2.x - t3.x));
		or11 = ((t1.x - p.x) * (t2.y - p.y) - (t1.y - p.y) * (t2.x - p.x));
		or12 = ((t2.x - p.x) * (t3.y - p.y) - (t2.y - p.y) * (t3.x - p.x));
		or13 = ((t3.x - p.x) * (t1.y - p.y) - (t3.y - p.y) * (t1.x - p.x));
		
		if (or1 >= 0){
			if (or11 >= 0 && or12 >= 0 && or13 >= 0){
				result = true; //dentro
			}
		}
		else {
			if (or11 < 0 && or12 < 0 && or13 < 0){
				result = true; //dentro
			}
		}
		
		//Cara 2.
		or2  = ((t1.x - t4.x) * (t3.y - t4.y) - (t1.y - t4.y) * (t3.x - t4.x));
		or21 = ((t1.x - p.x)  * (t3.y - p.y)  - (t1.y - p.y)  * (t3.x - p.x));
		or22 = ((t3.x - p.x)  * (t4.y - p.y)  - (t3.y - p.y)  * (t4.x - p.x));
		or23 = ((t4.x - p.x)  * (t1.y - p.y)  - (t4.y - p.y)  * (t1.x - p.x));
		
		if (or2 >= 0){
			if (or21 >= 0 && or22 >= 0 && or23 >= 0){
				result = true; //dentro
			}
		}
		else {
			if (or21 < 0 && or22 < 0 && or23 < 0){
				result = true; //dentro
			}
		}
		
		return result;
	}
	
	/**
	 * Runs a cheap axis-aligned bounding-box check first, and only if that passes tests whether
	 * any corner of either quad lies inside the other or their edges cross. Both objects need
	 * current t points. Only this object's isCollisionable flag is checked, not e's.
	 */
	public boolean isCollision(Drawable e){
		boolean result = false;
		float xmin;
		float xmax;
		float ymin;
		float ymax;
		
		float exmin;
		float exmax;
		float eymin;
		float eymax;
		
		if (isCollisionable){
			//this
			if (t1.x <= t4.x && t1.x <= t3.x && t1.x <= t2.x){
				xmin = t1.x;
			}
			else if (t4.x <= t3.x && t4.x <= t2.x){
				xmin = t4.x;
			}
			else if (t2.x <= t3.x){
				xmin = t2.x;
			}
			else {
				xmin = t3.x;
			}
			
			if (t2.x >= t3.x && t2.x >= t1.x && t2.x >= t4.x){
				xmax = t2.x;
			}
			else if (t3.x >= t1.x && t3.x >= t4.x){
				xmax = t3.x;
			}
			else if (t1.x >= t4.x){
				xmax = t1.x;
			}
			else {
				xmax = t4.x;
			}
			
			if (t1.y <= t4.y && t1.y <= t3.y && t1.y <= t2.y){
				ymin = t1.y;
			}
			else if (t4.y <= t3.y && t4.y <= t2.y){
				ymin = t4.y;
			}
			else if (t2.y <= t3.y){
				ymin = t2.y;
			}
			else {
				ymin = t3.y;
			}
			
			if (t2.y >= t3.y && t2.y >= t1.y && t2.y >= t4.y){
				ymax = t2.y;
			}
			else if (t3.y >= t1.y && t3.y >= t4.y){
				ymax = t3.y;
			}
			else if (t1.y >= t4.y){
				ymax = t1.y;
			}
			else {
				ymax = t4.y;
			}
			
			//eCall
			if (e.t1.x <= e.t4.x && e.t1.x <= e.t3.x && e.t1.x <= e.t2.x){
				exmin = e.t1.x;
			}
			else if (e.t4.x <= e.t3.x && e.t4.x <= e.t2.x){
				exmin = e.t4.x;
			}
			else if (e.t2.x <= e.t3.x){
				exmin = e.t2.x;
			}
			else {
				exmin = e.t3.x;
			}
			
			if (e.t2.x >= e.t3.x && e.t2.x >= e.t1.x && e.t2.x >= e.t4.x){
				exmax = e.t2.x;
			}
			else if (e.t3.x >= e.t1.x && e.t3.x >= e.t4.x){
				exmax = e.t3.x;
			}
			else if (e.t1.x >= e.t4.x){
				exmax = e.t1.x;
			}
			else {
				exmax = e.t4.x;
			}
			
			if (e.t1.y <= e.t4.y && e.t1.y <= e.t3.y && e.t1.y <= e.t2.y){
				eymin = e.t1.y;
			}
			else if (e.t4.y <= e.t3.y && e.t4.y <= e.t2.y){
				eymin = e.t4.y;
			}
			else if (e.t2.y <= e.t3.y){
				eymin = e.t2.y;
			}
			else {
				eymin = e.t3.y;
			}
			
			if (e.t2.y >= e.t3.y && e.t2.y >= e.t1.y && e.t2.y >= e.t4.y){
				eymax = e.t2.y;
			}
			else if (e.t3.y >= e.t1.y && e.t3.y >= e.t4.y){
				eymax = e.t3.y;
			}
			else if (e.t1.y >= e.t4.y){
				eymax = e.t1.y;
			}
			else {
				eymax = e.t4.y;
			}
			
			//combinaciones para el recuadro de colisión.
			if (xmax >= exmin && xmin <= exmax && ymax >= eymin && ymin <= eymax){
							
				// Exact test: a corner of e inside this quad, a corner of this quad inside e, or (for
				// two quads laid across each other) an edge of this quad crossing an edge of e.
				result = (isPointAbove(e.t1) || isPointAbove(e.t2) || isPointAbove(e.t3) || isPointAbove(e.t4) ||
						  e.isPointAbove(t1) || e.isPointAbove(t2) || e.isPointAbove(t3) || e.isPointAbove(t4));
				Point2D[] q = {t1, t2, t3, t4};
				Point2D[] eq = {e.t1, e.t2, e.t3, e.t4};
				for (int i = 0; i < 4 && !result; i++){
					for (int j = 0; j < 4 && !result; j++){
						result = isCrossing(q[i], q[(i+1)%4], eq[j], eq[(j+1)%4]);
					}
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Whether segment a-b crosses segment c-d: the ends of each lie on opposite sides of the other.
	 */
	private static boolean isCrossing(Point2D a, Point2D b, Point2D c, Point2D d){
		float ac = (b.x - a.x) * (c.y - a.y) - (b.y - a.y) * (c.x - a.x);
		float ad = (b.x - a.x) * (d.y - a.y) - (b.y - a.y) * (d.x - a.x);
		float ca = (d.x - c.x) * (a.y - c.y) - (d.y - c.y) * (a.x - c.x);
		float cb = (d.x - c.x) * (b.y - c.y) - (d.y - c.y) * (b.x - c.x);
		return ac * ad < 0 && ca * cb < 0;
	}
	
	/********************************************************************************************************************/
	//eventos a sobrecargar.
	
	public void enable(int capability){
		switch(capability){
			case K.D_TOUCH_DETECTION:
				isTouchable = true;
				TouchManager.registerTouchableElement(this);
			break;
			case K.D_COLLISION_DETECTION:
				isCollisionable = true;
			break;
			case K.G_TOUCH:
				isEnabledTouch = true;
			break;
			case K.G_LONG_PRESS:
				isEnabledLongPress = true;
			break;
			case K.G_DOUBLE_TOUCH:
				isEnabledDoubleTouch = true;
			break;
			case K.G_SWIPE:
				isEnabledSwipe = true;
			break;
			case K.G_ZOOM_IN:
				isEnabledZoomIn = true;
			break;
			case K.G_ZOOM_OUT:
				isEnabledZoomOut = true;
			break;
			case K.G_TRANSFORM:
				isEnabledTransform = true;
			break;
			case K.G_ZOOM:
				isEnabledZoom = true;
			break;
			case K.G_SWIPE_LEFT:
				isEnabledSwipeLeft = true;
			break;
			case K.G_SWIPE_RIGHT:
				isEnabledSwipeRight = true;
			break;
			case K.G_SWIPE_TOP:
				isEnabledSwipeTop = true;
			break;
			case K.G_SWIPE_BOTTOM:
				isEnabledSwipeBottom = true;
			break;
		}
	}
	
	/**
	 * Uses the same codes as enable(); unknown values are ignored.
	 */
	public void disable(int capability){
		switch(capability){
			case K.D_TOUCH_DETECTION:
				isTouchable = false;
			break;
			case K.D_COLLISION_DETECTION:
				isCollisionable = false;
			break;
			case K.G_TOUCH:
				isEnabledTouch = false;
			break;
			case K.G_LONG_PRESS:
				isEnabledLongPress = false;
			break;
			case K.G_DOUBLE_TOUCH:
				isEnabledDoubleTouch = false;
			break;
			case K.G_SWIPE:
				isEnabledSwipe = false;
			break;
			case K.G_ZOOM_IN:
				isEnabledZoomIn = false;
			break;
			case K.G_ZOOM_OUT:
				isEnabledZoomOut = false;
			break;
			case K.G_TRANSFORM:
				isEnabledTransform = false;
			break;
			case K.G_ZOOM:
				isEnabledZoom = false;
			break;
			case K.G_SWIPE_LEFT:
				isEnabledSwipeLeft = false;
			break;
			case K.G_SWIPE_RIGHT:
				isEnabledSwipeRight = false;
			break;
			case K.G_SWIPE_TOP:
				isEnabledSwipeTop = false;
			break;
			case K.G_SWIPE_BOTTOM:
				isEnabledSwipeBottom = false;
			break;
		}
	}
	
	/**
	 * onTouchDown() is called when the touch begins over this button.
	 */
	public void onTouchDown(){
	}
	
	/**
	 * onTouchMove() is called when the finger is in move mode over this button.
	 */
	public void onTouchMove(){
	}
	
	/**
	 * onTouchUp() is called when the user releases the finger.
	 */
	public void onTouchUp(){
	}
	
	/**
	 * onTouch() is called when a release and touch occurs on this button.
	 */
	public void onTouch(){
	}
	
	/**
	 * onLongPress() is called when a long press occurs on this button.
	 */
	public void onLongPress(){
	}
	
	/**
	 * Stores the object's position and the finger position at swipe start. Later offsets are
	 * measured against these, not applied step by step.
	 */
	public void onInitiateSwiping(Point2D p){
		positionSwipe.x = position.x;
		positionSwipe.y = position.y;
		
		poSwipe.x = p.x;
		poSwipe.y = p.y;
	}
	
	/**
	 * dx is positive when the finger has moved to smaller x. For example, with start 300 and
	 * current 250, dx is 50 and onSwipingLeft gets 50. dx or dy of exactly 0 takes the right or
	 * top branch. Both axes can fire on the same call.
	 */
	public void onSwiping(Point2D p){
		float dx = poSwipe.x - p.x;
		float dy = poSwipe.y - p.y;
		
		if (dx > 0){
			if (isEnabledSwipeLeft){
				onSwipingLeft(dx);
			}
		}
		else {
			if (isEnabledSwipeRight){
				onSwipingRight(dx);
			}
		}
		
		if (dy > 0){
			if (isEnabledSwipeBottom){
				onSwipingBottom(dy);
			}
		}
		else {
			if (isEnabledSwipeTop){
				onSwipingTop(dy);
			}
		}
	}
	
	/**
	 * The direction comes from the total displacement since onInitiateSwiping(). Horizontal and
	 * vertical handlers are chosen independently, so one swipe may trigger two.
	 */
	public void onFinalizeSwiping(Point2D p, long initialTime, long finalTime){
		float dx = poSwipe.x - p.x;
		float dy = poSwipe.y - p.y;
		
		if (dx > 0){
			if (isEnabledSwipeLeft){
				onSwipeLeft(p,initialTime,finalTime);
			}
		}
		else {
			if (isEnabledSwipeRight){
				onSwipeRight(p,initialTime,finalTime);
			}
		}
		
		if (dy > 0){
			if (isEnabledSwipeBottom){
				onSwipeBottom(p,initialTime,finalTime);
			}
		}
		else {
			if (isEnabledSwipeTop){
				onSwipeTop(p,initialTime,finalTime);
			}
		}
	}
	
	/**
	 * Puts the object at its start position minus the offset; repeated calls do not add up.
	 */
	public void onSwipingLeft(float offsetX){
		position.x = positionSwipe.x - offsetX;
	}
	
	public void onSwipingRight(float offsetX){
		position.x = positionSwipe.x - offsetX;
	}
	
	public void onSwipingTop(float offsetY){
		position.y = positionSwipe.y - offsetY;
	}
	
	public void onSwipingBottom(float offsetY){
		position.y = positionSwipe.y - offsetY;
	}
	
	public void onSwipeLeft(Point2D pf,long initialTime,long finalTime){
		StaticLogger.log.println("SWIPE_LEFT");
	}
	
	public void onSwipeRight(Point2D pf,long initialTime,long finalTime){
		StaticLogger.log.println("SWIPE_RIGHT");
	}
	
	public void onSwipeTop(Point2D pf,long initialTime,long finalTime){
		StaticLogger.log.println("SWIPE_TOP");
	}
	
	public void onSwipeBottom(Point2D pf,long initialTime,long finalTime){
		StaticLogger.log.println("SWIPE_BOTTOM");
	}
	
	public void onDrag(){
		
	}
	
	public void onDoubleTouch(){
		
	}
	
	/**
	 * zoomScale and distanceTouches must hold the scale and finger distance from the gesture
	 * start. For zoomScale 1, a start distance of 100 and a new distance of 150, scale becomes
	 * 1.5. If distanceTouches is 0, the result is infinite or NaN.
	 */
	public void onZoom(float newDistance){
		scale = zoomScale * newDistance/distanceTouches;
	}
	
	public void onTransform(float proportion,float rotation){
		
	}
	
	/**
	 * onCollision() is called whenever the object collides with another object (must have enabled the collisions).
	 */
	public void onCollision(){
	}
	
	/********************************************************************************************************************/
	/**
	 * Rescale the object.
	 * @param scale The scale of this object.
	 */
	public void scale(float scale){
		this.scale = scale;
		
		scaleX = this.scale;
		scaleY = this.scale;
		scaleZ = this.scale;
	}
	
	/**
	 * Rotate this object.
	 * @param rad Angle in radious.
	 */
	public void rotateRad(float rad){
	}
	
	/**
	 * Rotate this object.
	 * @param deg Angle in deg.
	 */
	public void rotateDeg(float deg){
		this.angle = deg;
	}
	
	/**
	 * Setting the position of this object.
	 * @param x The x axle of the position.
	 * @param y The y axle of the position.
	 */
	public void move(float x, float y) {
		position.x = x;
		position.y = y;
	}
	
	/**
	 * Setting the aligns.
	 * @param halign The horizontal align (left, center, right).
	 * @param valign The vertical align (top, center, bottom).
	 */
	public void setAlign(int halign,int valign){
		setHAlign(halign);
		setVAlign(valign);
	}
	
	/**
	 * Setting the horizontal align.
	 * @param halign The horizontal align (left, center, right).
	 */
	public void setHAlign(int halign){
		this.halign = halign;
		
		switch(halign){
			case K.D_CENTER:
				position.x = halfWidthParent*refScale;
				break;
			case K.D_RIGHT:
				position.x = widthParent*refScale-halfWidth*scale;
				break;
			case K.D_LEFT:
				position.x = halfWidth*scale;
				break;
		}
	}
	
	/**
	 * Setting the vertical align.
	 * @param valign The vertical align (top, center, bottom).
	 */
	public void setVAlign(int valign){
		this.valign = valign;
		
		switch(valign){
			case K.D_TOP:
				position.y = heightParent*refScale-halfHeight*scale;
				break;
			case K.D_CENTER:
				position.y = halfHeightParent*refScale;
				break;
			case K.D_BOTTOM:
				position.y = halfHeight*scale;
				break;
		}
	}
	
	/********************************************************************************************************************/
	/**
	 * Updating relacional data.
	 */
	public void updateRelative(){
		fScale = scale*refScale;
		fAngle = angle+refAngle;
		
		// Angles are in degrees, hence the multiplication by PI/180. For a total of 90, cos is
		// about 0 and sin is 1.
		cosFAngle = FloatMath.cos((float)(((angle+refAngle)*Math.PI)/180.0f));
		sinFAngle = FloatMath.sin((float)(((angle+refAngle)*Math.PI)/180.0f));		
		
		// A parent origin of exactly (0,0) is treated as no parent, so refScale, refAngle and
		// refTranslate do not affect the translation.
		if (oParent.x == 0 && oParent.y == 0){
			fTranslate.x = position.x;
			fTranslate.y = position.y;
		}
		else {
			// The position is scaled by refScale and offset by the parent origin. That sum is
			// rotated about the world origin by refAngle, and refTranslate is added last.
			fTranslate.x = oParent.x+position.x*refScale;
			fTranslate.y = oParent.y+position.y*refScale;
		
			cosREFAngle = FloatMath.cos((float)((refAngle*Math.PI)/180.0f));
			sinREFAngle = FloatMath.sin((float)((refAngle*Math.PI)/180.0f));
		
			float tx = fTranslate.x*cosREFAngle - fTranslate.y*sinREFAngle; 
			float ty = fTranslate.x*sinREFAngle + fTranslate.y*cosREFAngle; 

			fTranslate.x = refTranslate.x+tx;
			fTranslate.y = refTranslate.y+ty;
		}
		
		t1.x = p1.x*fScale;
		t1.y = p1.y*fScale;
		
		t2.x = p2.x*fScale;
		t2.y = p2.y*fScale;
		
		t3.x = p3.x*fScale;
		t3.y = p3.y*fScale;
		
		t4.x = p4.x*fScale;
		t4.y = p4.y*fScale;
		
		// The results go into temporaries so each corner's x is not overwritten before its y is
		// computed from the old value.
		float x1 = t1.x*cosFAngle - t1.y*sinFAngle;
		float y1 = t1.x*sinFAngle + t1.y*cosFAngle;
		
		float x2 = t2.x*cosFAngle - t2.y*sinFAngle;
		float y2 = t2.x*sinFAngle + t2.y*cosFAngle;
		
		float x3 = t3.x*cosFAngle - t3.y*sinFAngle;
		float y3 = t3.x*sinFAngle + t3.y*cosFAngle;
		
		float x4 = t4.x*cosFAngle - t4.y*sinFAngle;
		float y4 = t4.x*sinFAngle + t4.y*cosFAngle;
		
		t1.x = x1;
		t1.y = y1;
		
		t2.x = x2;
		t2.y = y2;
		
		t3.x = x3;
		t3.y = y3;
		
		t4.x = x4;
		t4.y = y4;
		
		t1.x = t1.x + fTranslate.x;
		t1.y = t1.y + fTranslate.y;
		
		t2.x = t2.x + fTranslate.x;
		t2.y = t2.y + fTranslate.y;
		
		t3.x = t3.x + fTranslate.x;
		t3.y = t3.y + fTranslate.y;
		
		t4.x = t4.x + fTranslate.x;
		t4.y = t4.y + fTranslate.y;
	}
	
	/**
	 * Drawable must update its own representation and will be drawn with the last data of the update().
	 */
	public abstract void update();
}
