package org.andengine.opengl.font;

/**
 * Stand-in for AndEngine's FontManager (see README): handed to every font; nothing is drawn, so it
 * holds nothing.
 */
public class FontManager {
}
