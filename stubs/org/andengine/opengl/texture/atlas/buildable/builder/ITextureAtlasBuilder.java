package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Stand-in for AndEngine's ITextureAtlasBuilder (see README): checks that the images of an atlas
 * fit in it.
 */
public interface ITextureAtlasBuilder<S, T> {
	public void build(final BitmapTextureAtlas pTextureAtlas, final List<TextureRegion> pTextureRegions) throws TextureAtlasBuilderException;

	public static class TextureAtlasBuilderException extends Exception {
		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
