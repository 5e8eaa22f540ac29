package org.andengine.extension.tmx;

/**
 * Stand-in for AndEngine's TMXTile (see README): a tile. Tiles are not read, so none is made.
 */
public class TMXTile {
}
