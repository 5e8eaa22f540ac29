package org.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's ITexture (see README): a texture that is loaded or not.
 */
public interface ITexture {
	public void load();

	public void unload();

	public boolean isLoadedToHardware();
}
