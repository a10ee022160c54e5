/*
 * Turns per-frame pixel rectangles on one texture into ready-to-draw texture-coordinate buffers.
 * The constructor divides each rectangle by the texture size, then writes its four corners into a
 * direct float buffer for that frame. Results land in frameBuffer[k][j], indexed like the input
 * array.
 */
package com.sytelin.komodo2D;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class FrameArray {
	private float[][][] frameArray;
	public FloatBuffer[][] frameBuffer;
	public int idTexture;
	
	/**
	 * idTexture is an index into TextureManager's arrays, which must already hold that image; the
	 * stored field is the id found at that index. The passed array is rewritten in place, so it
	 * must hold pixel values and must not be passed twice.
	 */
	public FrameArray(float[][][] frameArray, int idTexture ){
		this.idTexture = TextureManager.texturesIds[idTexture];
		this.frameArray = frameArray;
		frameBuffer = new FloatBuffer[frameArray.length][] ;
        for(int k=0; k<frameArray.length; k++){
        	frameBuffer[k] = new FloatBuffer[frameArray[k].length];
        	for(int j=0; j<frameArray[k].length; j++){
        		// Indexes 0 and 2 are x values divided by width, 1 and 3 are y values divided by
        		// height; e.g. 64 on a 256-pixel-wide texture becomes 0.25.
        		this.frameArray[k][j][0] = (this.frameArray[k][j][0] / TextureManager.textures[idTexture].width);
        		
        		this.frameArray[k][j][1] = (this.frameArray[k][j][1] / TextureManager.textures[idTexture].height);
        		
        		this.frameArray[k][j][2] = (this.frameArray[k][j][2] / TextureManager.textures[idTexture].width);
        		
        		this.frameArray[k][j][3] = (this.frameArray[k][j][3] / TextureManager.textures[idTexture].height);
        		
        		float textureCoords[] =  {  this.frameArray[k][j][0], this.frameArray[k][j][3],   //inferior izquierdo
        									this.frameArray[k][j][2], this.frameArray[k][j][3], //inferior derecho
        									this.frameArray[k][j][2], this.frameArray[k][j][1], //superior derecho
                                                             this.frameArray[k][j][0], this.frameArray[k][j][1]  //superior izquierdo
        							  };  
                 
                 // Eight floats at 4 bytes each make a 32-byte direct buffer in native byte order,
                 // as GL vertex arrays need; position(0) rewinds after put so drawing starts at
                 // the first corner.
                 frameBuffer[k][j] = (ByteBuffer.allocateDirect(textureCoords.length * 4)).order(ByteOrder.nativeOrder()).asFloatBuffer();
                 frameBuffer[k][j].put(textureCoords);
            	frameBuffer[k][j].position(0); 
        	}
        }
	}
}
