package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

/**
 * Stand-in for AndEngine's Font (see README): a font of a size, over its texture; load() and
 * unload() load its texture. No glyph is drawn.
 */
public class Font {
	private final ITexture mTexture;
	private final float mSize;
	private final int mColor;

	Font(final ITexture pTexture, final float pSize, final int pColor) {
		mTexture = pTexture;
		mSize = pSize;
		mColor = pColor;
	}

	public float getSize() {
		return mSize;
	}

	public boolean isLoaded() {
		return mTexture.isLoadedToHardware();
	}

	public void load() {
		mTexture.load();
	}

	public void unload() {
		mTexture.unload();
	}
}
