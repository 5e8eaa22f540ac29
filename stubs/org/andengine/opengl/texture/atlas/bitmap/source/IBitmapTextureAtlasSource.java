package org.andengine.opengl.texture.atlas.bitmap.source;

/**
 * Stand-in for AndEngine's IBitmapTextureAtlasSource (see README): the kind of image source that a
 * builder places; it only types the builders.
 */
public interface IBitmapTextureAtlasSource {
}
