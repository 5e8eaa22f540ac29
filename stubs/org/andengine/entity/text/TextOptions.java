package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

/**
 * Stand-in for AndEngine's TextOptions (see README): the alignment is kept only.
 */
public class TextOptions {
	private final HorizontalAlign mHorizontalAlign;

	public TextOptions(final HorizontalAlign pHorizontalAlign) {
		mHorizontalAlign = pHorizontalAlign;
	}
}
