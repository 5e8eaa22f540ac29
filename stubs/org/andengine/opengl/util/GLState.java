package org.andengine.opengl.util;

/**
 * Stand-in for AndEngine's GLState (see README): nothing is drawn, so it sets nothing.
 */
public class GLState {
	/**
	 * Does nothing here; AndEngine enables GL dithering.
	 */
	public void enableDither() {
	}
}
