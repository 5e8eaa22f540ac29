package org.andengine.entity.scene.background;

/**
 * Stand-in for AndEngine's AutoParallaxBackground (see README): a parallax background with a
 * scroll speed, kept only.
 */
public class AutoParallaxBackground extends ParallaxBackground {
	private final float mParallaxChangePerSecond;

	public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
		mParallaxChangePerSecond = pParallaxChangePerSecond;
	}
}
