package org.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's TextureManager (see README): handed to every texture; nothing reaches a
 * GPU, so it holds nothing.
 */
public class TextureManager {
}
