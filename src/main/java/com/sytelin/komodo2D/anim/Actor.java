/*
 * Draws a textured quad whose image comes from the Animation chosen by its current Action. Each
 * actor keeps its own list of actions, and doAction picks one and looks up its animation in the
 * shared AnimationPool by id. Each update then advances that animation and draws the quad with the
 * current frame's texture coordinates. Nothing is drawn until doAction has set an animation.
 */
package com.sytelin.komodo2D.anim;

import android.opengl.GLES10;

import com.sytelin.komodo2D.KomodoRenderer;
import com.sytelin.komodo2D.graphics.primitives.Drawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

public class Actor extends Drawable{

	public float alpha = 1f;
	
	public float vertex[];
	public short index[] = {0,1,2,3};
	
	public FloatBuffer vertexBuffer;
	public FloatBuffer colorBuffer;
	public FloatBuffer textureBuffer;
	
	public ShortBuffer indexBuffer;

	public ArrayList<Action> actions = new ArrayList<Action>();
	//-1 : sin accion
	public int indexAction = -1;
	public Action currentAction = null;
	
	public Animation currentAnimation = null;
	
	/**
	 * Añade una nueva Acción al conjunto
	 * @param action Acción clasificada
	 * @return Número de la acción añadida
	 */
	public int addAction(Action action)
	{
		actions.add(action);
		// The returned value is the position in actions, which is the index doAction expects.
		return actions.size() - 1;
	}
	
	public void doAction(int indexAction)
	{
		// Only indices below the list size are taken; a larger index leaves the current action and
		// animation unchanged.
		if(actions.size() > indexAction)
		{
			this.indexAction = indexAction;
			currentAction = actions.get(this.indexAction);			
			// idAnimation must be an index returned by AnimationPool.addAnimation.
			currentAnimation = AnimationPool.animations.get(currentAction.getIdAnimation());
			
			if(currentAction.getIdSound() != -1)
			{
			}
			
			if(currentAction.getIdPropertyAnimation() != -1)
			{
			}
		}
	}

	public Actor(float x, float y, float w, float h) {
		super(x, y, w, h);
		
		// The quad is centred on the origin, so the translate, scale and rotate calls in update
		// act about the actor's centre.
		vertex  = new float[]{
        		  -halfWidth, -halfHeight, 0, //Top Left (0) - (0,0)
        		  halfWidth, -halfHeight, 0,  //Top Right (1) - (w,0)
        		  halfWidth, halfHeight, 0,  //Bottom Right (2) - (w,h)
        		  -halfWidth, halfHeight, 0   //Bottom Left (3) - (0,h)
        		};

        index= new short[] {0,1,2, 3};

        // GL needs a direct buffer in native byte order; 12 floats take 48 bytes.
        ByteBuffer vbb = ByteBuffer.allocateDirect(vertex.length*4);
        vbb.order(ByteOrder.nativeOrder());
        vertexBuffer = vbb.asFloatBuffer();
        vertexBuffer.put(vertex);
        // Rewinds the buffer so GL reads from the first vertex.
        vertexBuffer.position(0);

        ByteBuffer ibb = ByteBuffer.allocateDirect(index.length * 2);
        ibb.order(ByteOrder.nativeOrder());
        indexBuffer = ibb.asShortBuffer();
        indexBuffer.put(index);
        indexBuffer.position(0);
	}

	@Override
	public void update() {
		
		if(currentAnimation != null)
		{
	        super.updateRelative();

	        //Actualiza imagen
	        currentAnimation.update();

			GLES10.glEnable(GLES10.GL_BLEND);
	        GLES10.glEnable(GLES10.GL_TEXTURE_2D);
	        
			GLES10.glBindTexture(GLES10.GL_TEXTURE_2D, currentAnimation.frameArray.idTexture);

			GLES10.glPushMatrix();			
	        
	        
	        // In fixed-function GL the last transform is applied first, so vertices are rotated,
	        // then scaled, then moved to the position.
	        GLES10.glTranslatef(this.position.x, this.position.y, 0);
	        GLES10.glScalef(scaleX, scaleY, scaleZ);
	        GLES10.glRotatef(angle, 0, 0, 1);
	        
	        GLES10.glEnableClientState(GLES10.GL_VERTEX_ARRAY);  
	        GLES10.glEnableClientState(GLES10.GL_TEXTURE_COORD_ARRAY);	        
	        
	        GLES10.glVertexPointer(3, GLES10.GL_FLOAT, 0, vertexBuffer);
	        GLES10.glTexCoordPointer(2, GLES10.GL_FLOAT, 0, currentAnimation.frameArray.frameBuffer[currentAnimation.indexArray][currentAnimation.currentFrame]);
	        
			// Alpha multiplies the texture so the actor can fade, while white RGB leaves its
			// colours unchanged.
			GLES10.glColor4f(1f, 1f, 1f, alpha);
			
	        GLES10.glDrawElements(KomodoRenderer.RENDER_MODE, 4, GLES10.GL_UNSIGNED_SHORT, indexBuffer);
	        
	        GLES10.glPopMatrix();
	        
	        GLES10.glDisable(GLES10.GL_BLEND);
	        GLES10.glDisable(GLES10.GL_TEXTURE_2D);
	        GLES10.glDisableClientState(GLES10.GL_TEXTURE_COORD_ARRAY);
	        
		}

	}
	
	/**
	 * Arranca la Animación
	 */
	public void play()
	{
		if(currentAnimation!=null)
			currentAnimation.play();
	}
	
	/**
	 * Pausa la Animación
	 */
	public void pause()
	{
		if(currentAnimation!=null)
			currentAnimation.pause();
	}

}
