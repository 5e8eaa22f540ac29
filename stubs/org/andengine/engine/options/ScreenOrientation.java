package org.andengine.engine.options;

/**
 * Stand-in for AndEngine's ScreenOrientation (see README).
 */
public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
