package org.andengine.opengl.texture.region;

/**
 * Stand-in for AndEngine's TextureRegion (see README): an image's size on its texture. Nothing is
 * drawn, so its place there is not kept.
 */
public class TextureRegion implements ITextureRegion {
	private final int mTextureWidth;
	private final int mTextureHeight;

	public TextureRegion(final int pTextureWidth, final int pTextureHeight) {
		mTextureWidth = pTextureWidth;
		mTextureHeight = pTextureHeight;
	}

	public int getTextureWidth() {
		return mTextureWidth;
	}

	public int getTextureHeight() {
		return mTextureHeight;
	}

	@Override
	public float getWidth() {
		return mTextureWidth;
	}

	@Override
	public float getHeight() {
		return mTextureHeight;
	}
}
