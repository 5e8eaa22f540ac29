package org.andengine.util.modifier.ease;

/**
 * Stand-in for AndEngine's IEaseFunction (see README): the share of a move done after the seconds
 * elapsed, from 0 to 1.
 */
public interface IEaseFunction {
	public float getPercentage(final float pSecondsElapsed, final float pDuration);
}
