package org.andengine.opengl.texture.region;

/**
 * Stand-in for AndEngine's TiledTextureRegion (see README): an image cut into a grid of equal
 * tiles; a sprite over it takes one tile's size.
 */
public class TiledTextureRegion extends TextureRegion {
	private final int mTileColumns;
	private final int mTileRows;

	public TiledTextureRegion(final int pTextureWidth, final int pTextureHeight, final int pTileColumns, final int pTileRows) {
		super(pTextureWidth, pTextureHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	public int getTileCount() {
		return mTileColumns * mTileRows;
	}

	@Override
	public float getWidth() {
		return getTextureWidth() / mTileColumns;
	}

	@Override
	public float getHeight() {
		return getTextureHeight() / mTileRows;
	}
}
