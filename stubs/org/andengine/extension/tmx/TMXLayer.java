package org.andengine.extension.tmx;

/**
 * Stand-in for AndEngine's TMXLayer (see README): a tile layer. Tile layers are not read, so none
 * is made.
 */
public class TMXLayer {
}
