package com.sytelin.komodo2D;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES10;
import android.opengl.GLUtils;

/**
 * Static registry: call amountOfImages first, then addImage per resource, then addImages once a GL
 * context is current and context is set.
 */
public class TextureManager {
	
	public static Context context;
	public static boolean configured = false;
	public static int currentResourcesLenght;
	/** Lista de IDs de Recursos */
	public static int resourcesIds[];
	/** IDs de Texturas */
	public static int texturesIds[];
	/** Números de imágenes a cargar */
	public static int amountOfImages;
	/** Lista de Imágenes */
	public static Texture textures[];
	
	/**
	 * Especifica la cantidad de Imágenes a guardar
	 */
	public static void amountOfImages(int imagesAmount)
	{
		currentResourcesLenght = 0;
		amountOfImages = imagesAmount;
		// Reallocating all three arrays discards every image added before, so this must run before
		// any addImage call.
		texturesIds = new int[imagesAmount];
		resourcesIds = new int[imagesAmount];
		textures = new Texture[imagesAmount];
	}
	
	/**
	 * Agrega una imagen a cargar 
	 * @param resourceId : Espeficia el 'resourceName'(resourceId de Android) de la imagen
	 */
	public static void addImage(int resourceId, int width, int height)
	{
		// Throws ArrayIndexOutOfBoundsException once more images are added than the count given to
		// amountOfImages.
		resourcesIds[currentResourcesLenght] = resourceId;
		textures[currentResourcesLenght] = new Texture(0, width, height);
		currentResourcesLenght++;
	}
	
	/**
	 * Must run on the thread owning the GL context; textures[i] receives the GL name at the same
	 * index as resourcesIds[i].
	 */
	public static void addImages()
	{			
		//Solicita identificadores de texturas
	    GLES10.glGenTextures(amountOfImages, texturesIds, 0);
		for (int sprites = 0; sprites < currentResourcesLenght; sprites++)
		{
			textures[sprites].idTexture = texturesIds[sprites];
			//Obtiene la imagen del id del recurso para crear Bitmap
			Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resourcesIds[sprites]);
			
			//Activa transparencia
		    GLES10.glEnable(GLES10.GL_BLEND);
		    GLES10.glEnable(GLES10.GL_ALPHA_TEST);
		    // GL_ONE for the source factor assumes premultiplied alpha, which is how Android
		    // bitmaps are uploaded.
		    GLES10.glBlendFunc(GLES10.GL_ONE, GLES10.GL_ONE_MINUS_SRC_ALPHA);
		    
			GLES10.glEnable(GLES10.GL_TEXTURE_2D);
			GLES10.glBindTexture(GLES10.GL_TEXTURE_2D, texturesIds[sprites]);
			GLES10.glTexParameterf(GLES10.GL_TEXTURE_2D, GLES10.GL_TEXTURE_MAG_FILTER, GLES10.GL_LINEAR);
			GLES10.glTexParameterf(GLES10.GL_TEXTURE_2D, GLES10.GL_TEXTURE_MIN_FILTER, GLES10.GL_LINEAR);
			GLES10.glClientActiveTexture(GLES10.GL_TEXTURE0);
			// Upload must follow the bind so the pixels land in texturesIds[sprites]; the bitmap
			// is recycled right after because GL keeps its own copy.
			GLUtils.texImage2D(GLES10.GL_TEXTURE_2D, 0, bmp, 0);
			bmp.recycle();			
		}
		configured = true;
	}

}
