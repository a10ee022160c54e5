/*
 * Draws a fixed array of drawables, of which only the currently active ones are updated. All
 * enabling and disabling is done by an ActiveSetDrawable. Each frame it builds the same translate,
 * scale and rotate matrix as Wrapper, with no effects step. It hands each active element the
 * parent's fScale, fAngle, fTranslate and scaled p1 before calling its update.
 */
package com.sytelin.komodo2D.graphics.primitives;

import android.opengl.GLES10;
import android.util.FloatMath;

import com.sytelin.komodo2D.GameEngine;
import com.sytelin.komodo2D.util.ActiveSetDrawable;

public class WrapperActiveSet extends Drawable{

    public ActiveSetDrawable set;

    public WrapperActiveSet(Drawable[] array_drawable){
        this(GameEngine.WIDTH, GameEngine.HEIGHT, array_drawable);
    }

    public WrapperActiveSet(float w, float h, Drawable[] array_drawable){
	super(w, h);
        // Every element, active or not, receives the parent size once, here in the constructor.
        for(int i=0; i<array_drawable.length; i++){
            array_drawable[i].widthParent = width;
            array_drawable[i].heightParent = height;
            array_drawable[i].halfWidthParent = halfWidth;
            array_drawable[i].halfHeightParent = halfHeight;
        }
        set = new ActiveSetDrawable(array_drawable);
    }

    public Drawable enableOne(){
        return set.enableOne();
    }

    public void disableOne(int index_active){
        set.disableOne(index_active);
    }

    public Drawable enableElement(int index_to_enable){
        return set.enableElement(index_to_enable);
    }

    public void update(){
        super.updateRelative();
        //Guardamos la referencia a la matriz anterior a aplicar los cambios.
        GLES10.glPushMatrix();

        // This is the same rotated, scaled p1 offset as in Wrapper, added to position.
        float ox = p1.x*scale;
        float oy = p1.y*scale;
        float tx,ty;
        tx = (FloatMath.cos((float) (angle * Math.PI / 180)) * ox - FloatMath.sin((float) (angle * Math.PI / 180)) * oy);
        ty = (FloatMath.sin((float) (angle * Math.PI / 180)) * ox + FloatMath.cos((float) (angle * Math.PI / 180)) * oy);
        ox = tx;
        oy = ty;
        ox += position.x;
        oy += position.y;
        GLES10.glTranslatef(ox, oy, 0);
        GLES10.glScalef(scale, scale, scale);
        GLES10.glRotatef(angle, 0.0f, 0.0f, 1.0f);
        
//Actualizamos cada uno de los elementos de nuestro wrapper.
        for(int i = 0; i < set.n_active; i++){
            set.full_set[set.active_set_index[i]].refScale = (this.fScale);
            set.full_set[set.active_set_index[i]].refAngle = (this.fAngle);
            set.full_set[set.active_set_index[i]].refTranslate.x = (this.fTranslate.x);
            set.full_set[set.active_set_index[i]].refTranslate.y = (this.fTranslate.y);
            set.full_set[set.active_set_index[i]].oParent.x = (this.p1.x * this.fScale);
            set.full_set[set.active_set_index[i]].oParent.y = (this.p1.y * this.fScale);
            set.full_set[set.active_set_index[i]].update();
        }

        GLES10.glPopMatrix();
    }
}
