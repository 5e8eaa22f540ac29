package org.andengine.entity.scene.background;

import org.andengine.util.adt.color.Color;

/**
 * Stand-in for AndEngine's Background (see README): a scene's background colour, kept only.
 */
public class Background {
	private final Color mColor;

	public Background(final Color pColor) {
		mColor = pColor;
	}
}
