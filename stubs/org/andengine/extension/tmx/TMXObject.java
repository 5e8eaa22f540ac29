package org.andengine.extension.tmx;

/**
 * Stand-in for AndEngine's TMXObject (see README): an object of a map, its box in map pixels from
 * the map's top-left corner, and its properties.
 */
public class TMXObject {
	private final int mX;
	private final int mY;
	private final int mWidth;
	private final int mHeight;
	private final TMXProperties<TMXProperty> mTMXObjectProperties = new TMXProperties<TMXProperty>();

	public TMXObject(final int pX, final int pY, final int pWidth, final int pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getX() {
		return mX;
	}

	public int getY() {
		return mY;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public TMXProperties<TMXProperty> getTMXObjectProperties() {
		return mTMXObjectProperties;
	}
}
