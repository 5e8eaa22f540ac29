/*
 * Lays the images out in one row, unlike AndEngine's builder, which packs them into free areas of
 * a binary tree, so images that AndEngine would fit can fail here.
 */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Stand-in for AndEngine's BlackPawnTextureAtlasBuilder (see README): fails when the images, side
 * by side in one row with the given border, spacing and padding, don't fit in the atlas.
 */
public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {
	private final int mTextureAtlasBorderSpacing;
	private final int mTextureAtlasSourceSpacing;
	private final int mTextureAtlasSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
		mTextureAtlasBorderSpacing = pTextureAtlasBorderSpacing;
		mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
		mTextureAtlasSourcePadding = pTextureAtlasSourcePadding;
	}

	@Override
	public void build(final BitmapTextureAtlas pTextureAtlas, final List<TextureRegion> pTextureRegions) throws TextureAtlasBuilderException {
		int x = mTextureAtlasBorderSpacing;
		for (final TextureRegion textureRegion : pTextureRegions) {
			final int width = textureRegion.getTextureWidth() + 2 * mTextureAtlasSourcePadding;
			final int height = textureRegion.getTextureHeight() + 2 * mTextureAtlasSourcePadding;
			if (x + width + mTextureAtlasBorderSpacing > pTextureAtlas.getWidth() || height + 2 * mTextureAtlasBorderSpacing > pTextureAtlas.getHeight()) {
				throw new TextureAtlasBuilderException("The images do not fit in a " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " atlas");
			}
			x += width + mTextureAtlasSourceSpacing;
		}
	}
}
