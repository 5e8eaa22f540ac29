package org.andengine.util.adt.color;

/**
 * Stand-in for AndEngine's Color (see README): red, green and blue from 0 to 1.
 */
public class Color {
	public static final Color WHITE = new Color(1, 1, 1);
	public static final Color RED = new Color(1, 0, 0);
	public static final Color GREEN = new Color(0, 1, 0);
	public static final Color BLUE = new Color(0, 0, 1);

	/**
	 * No alpha here, unlike AndEngine's Color.
	 */
	private final float mRed;
	private final float mGreen;
	private final float mBlue;

	public Color(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}
}
