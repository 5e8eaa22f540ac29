package org.andengine.extension.tmx;

/**
 * Stand-in for AndEngine's TMXTileProperty (see README): a tile's property. Tiles are not read, so
 * none is made.
 */
public class TMXTileProperty extends TMXProperty {
	public TMXTileProperty(final String pName, final String pValue) {
		super(pName, pValue);
	}
}
