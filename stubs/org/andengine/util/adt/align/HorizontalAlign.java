package org.andengine.util.adt.align;

/**
 * Stand-in for AndEngine's HorizontalAlign (see README).
 */
public enum HorizontalAlign {
	/**
	 * Only CENTER here; AndEngine also has LEFT and RIGHT.
	 */
	CENTER
}
