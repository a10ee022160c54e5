package com.sytelin.komodo2D;

/**
 * Modelo de Textura
 */
public class Texture {

	/** id de 'textura' */
	public int idTexture;
	/** anchura */
	public int width;
	/** altura */
	public int height;

	/**
	 * The id starts at whatever the caller passes; TextureManager passes 0 and fills in the GL
	 * name later in addImages.
	 */
	public Texture(int idTexture, int width, int height) {
		super();
		this.idTexture = idTexture;
		this.width = width;
		this.height = height;
	}
	
}
