package org.andengine.engine.options;

/**
 * Stand-in for AndEngine's WakeLockOptions (see README).
 */
public enum WakeLockOptions {
	SCREEN_ON
}
