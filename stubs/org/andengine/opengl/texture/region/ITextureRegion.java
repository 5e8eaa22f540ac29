package org.andengine.opengl.texture.region;

/**
 * Stand-in for AndEngine's ITextureRegion (see README): a part of a texture, with the size that a
 * sprite over it takes.
 */
public interface ITextureRegion {
	public float getWidth();

	public float getHeight();
}
