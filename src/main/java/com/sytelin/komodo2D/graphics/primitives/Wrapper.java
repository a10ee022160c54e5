/*
 * Holds an ordered list of child Drawables and draws them inside its own transform. Each child
 * gets the wrapper's size when it is added. Each frame, update advances the wrapper's own scale
 * and translate effects, then pushes a GL matrix. It then translates by the rotated, scaled p1
 * offset plus position, scales and rotates. Before calling each child's update it passes down
 * fScale, fAngle, fTranslate and a scaled p1, then pops the matrix.
 */
package com.sytelin.komodo2D.graphics.primitives;

import android.opengl.GLES10;
import android.util.FloatMath;

import com.sytelin.komodo2D.GameEngine;
import com.sytelin.komodo2D.K;
import com.sytelin.komodo2D.util.Function;

import java.util.ArrayList;

/**
 * <p>Primitiva encapsuladora de objetos primitivos del tipo Drawable, permite el guardado y
 * renderizado de los mismos así como la ejecución de los cambios que estos sufran.
 * Gestiona las transformaciones a aplicar en el propio wrapper a todos los objetos hijos del
 * mismo.</p>
 */
public class Wrapper extends Drawable{

    public ArrayList<Drawable> drawables;
    public int indexNewObject;
    public int entitiesSize;
    public Point o;

    public Wrapper(){
        this(GameEngine.WIDTH, GameEngine.HEIGHT);
    }

    public Wrapper(float w, float h){
        // A wrapper built without a count starts with list capacity 10.
        this(w, h, 10);
    }

    public Wrapper(float w, float h, int drawablesSize){
        super(w, h);
        // This sets only the initial capacity; the list starts empty and grows as needed.
        drawables = new ArrayList<Drawable>(drawablesSize);
        indexNewObject = 0;
        entitiesSize = 0;
    }

    /**
     * Parent dimensions are copied at add time, so children added earlier keep these values if the
     * wrapper's size changes later. No duplicate check is made, and a drawable added twice is
     * updated twice per frame.
     */
    public Drawable addDrawableEntity(Drawable drawable){
        drawable.widthParent = width;
        drawable.heightParent = height;
        drawable.halfWidthParent = halfWidth;
        drawable.halfHeightParent = halfHeight;
        drawables.add(drawable);
        return drawable;
    }

    public Sprite addSprite(Sprite sprite){
        addDrawableEntity(sprite);
        return sprite;
    }

    public Wrapper addWrapper(Wrapper wrapper){
        addDrawableEntity(wrapper);
        return wrapper;
    }

    /**
     * Removing by index shifts every later child down by one.
     */
    public Drawable removeDrawableEntity(int index){
        return drawables.remove(index);
    }

    public Sprite removeSprite(int index){
        // If the child at that index is not a Sprite, the cast throws ClassCastException after the
        // child has already been taken out of the list.
        return (Sprite) drawables.remove(index);
    }

    public Wrapper removeWrapper(int index){
        return (Wrapper) drawables.remove(index);
    }

    public void update(){
        super.updateRelative();

        //Si estamos haciendo efectos hacemos run.
        if(doingEffects) doEffects();

        //Guardamos la referencia a la matriz anterior a aplicar los cambios.
        GLES10.glPushMatrix();

        // The p1 offset is scaled and then rotated by angle degrees. For example, p1 = (10, 0),
        // scale 2 and angle 90 give ox = 20, oy = 0, then tx ≈ 0 and ty = 20, before position is
        // added.
        float ox = p1.x*scale;
        float oy = p1.y*scale;
        float tx,ty;
        tx = (FloatMath.cos((float) (angle * Math.PI / 180)) * ox - FloatMath.sin((float) (angle * Math.PI / 180)) * oy);
        ty = (FloatMath.sin((float) (angle * Math.PI / 180)) * ox + FloatMath.cos((float) (angle * Math.PI / 180)) * oy);
        ox = tx;
        oy = ty;
        ox += position.x;
        oy += position.y;
        // With fixed-function matrices, child vertices are rotated first, then scaled, then
        // translated.
        GLES10.glTranslatef(ox, oy, 0);
        GLES10.glScalef(scale, scale, scale);
        GLES10.glRotatef(angle, 0.0f, 0.0f, 1.0f);
        // Children are updated in list order, and each child's reference fields are overwritten on
        // every frame just before its own update.
        for(Drawable v : drawables){
            v.refScale = (this.fScale);
            v.refAngle = (this.fAngle);
            v.refTranslate.x = (this.fTranslate.x);
            v.refTranslate.y = (this.fTranslate.y);
            v.oParent.x = (this.p1.x * this.fScale);
            v.oParent.y = (this.p1.y * this.fScale);
            v.update();
        }
        // Popping restores the matrix, so drawables updated after this wrapper do not inherit its
        // transform.
        GLES10.glPopMatrix();
    }

    public boolean doingEffects = false;
    public boolean fx_translate = false;
    public boolean fx_scale;
    public Point2D o_position;
    public float o_scale;
    public long t_position;
    public long t_scale;
    public Point2D v_position;
    public float v_scale;
    public long to_position;
    public long to_scale;
    public Function f_translate = null;
    public Function f_scale;

    /**
     * For FX_SCALE, ps[0] is the target scale; for FX_TRANSLATE, ps[0] and ps[1] are the target x
     * and y. For example, scale 1 to 3 over 200 gives 0.01 per unit.
     */
    public void effect(int property, long duration, float[] ps) {
        doingEffects = true;
        switch (property) {
            case K.FX_SCALE:
                fx_scale = true;
                o_scale = scale;
                t_scale = duration;
                // Only FX_SCALE and FX_TRANSLATE exist here; other codes still set doingEffects but
                // start no effect. The rate is per GameEngine.time unit.
                v_scale = (ps[0] - o_scale) / t_scale;
                to_scale = GameEngine.time;
                f_scale = null;
                break;

            case K.FX_TRANSLATE:
                fx_translate = true;
                o_position = new Point2D(position.x, position.y);
                t_position = duration;
                v_position = new Point2D((ps[0] - o_position.x) / t_position, (ps[1] - o_position.y) / t_position);
                to_position = GameEngine.time;
                f_translate = null;
                break;

            default:
                break;
        }
    }

    public void effect(int property, long duration, float[] ps, Function f) {
        // The callback is set after the base call because that call resets it to null.
        effect(property, duration, ps);
        switch (property) {
            case K.FX_SCALE:
                f_scale = f;
                break;

            case K.FX_TRANSLATE:
                f_translate = f;
                break;

            default:
                break;
        }
    }

    /**
     * Translate is applied before scale. Each effect holds at its target once its duration is
     * reached and ends only once the elapsed time exceeds it, and its callback then runs once.
     * Only scale is set here, not scaleX or scaleY.
     */
    public void doEffects() {
        //---------------- TRANSLATE ------------------
        if (fx_translate) {
            position.x = o_position.x + v_position.x * Math.min(GameEngine.time - to_position, t_position);
            position.y = o_position.y + v_position.y * Math.min(GameEngine.time - to_position, t_position);
            if (GameEngine.time - to_position > t_position) {
                fx_translate = false;
                if (f_translate != null) {
                    f_translate.run();
                }
            }
        }

        //---------------- SCALE ------------------
        if (fx_scale) {
            scale = o_scale + v_scale * Math.min(GameEngine.time - to_scale, t_scale);
            if (GameEngine.time - to_scale > t_scale) {
                fx_scale = false;
                if (f_scale != null) {
                    f_scale.run();
                }
            }
        }
    }
}
