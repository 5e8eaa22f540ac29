package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Stand-in for AndEngine's MoveModifier (see README): moves its entity from one point to another
 * over its duration through setPosition, then unregisters itself and calls onModifierFinished.
 */
public class MoveModifier {
	private float mDuration;
	private float mFromX;
	private float mFromY;
	private float mToX;
	private float mToY;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	public MoveModifier(final float pDuration, final float pFromX, final float pFromY, final float pToX, final float pToY) {
		this(pDuration, pFromX, pFromY, pToX, pToY, null);
	}

	protected MoveModifier(final float pDuration, final float pFromX, final float pFromY, final float pToX, final float pToY, final IEaseFunction pEaseFunction) {
		mEaseFunction = pEaseFunction;
		reset(pDuration, pFromX, pFromY, pToX, pToY);
	}

	protected void reset(final float pDuration, final float pFromX, final float pFromY, final float pToX, final float pToY) {
		mDuration = pDuration;
		mFromX = pFromX;
		mFromY = pFromY;
		mToX = pToX;
		mToY = pToY;
		mSecondsElapsed = 0;
	}

	/** Called by the entity that it is registered on, once an update. */
	public void onUpdate(final float pSecondsElapsed, final Entity pItem) {
		mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration);
		final float linear = mDuration > 0 ? mSecondsElapsed / mDuration : 1;
		final float percentage = mEaseFunction == null ? linear : mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
		onSetValues(pItem, mFromX + (mToX - mFromX) * percentage, mFromY + (mToY - mFromY) * percentage);
		if (mSecondsElapsed >= mDuration) {
			// The modifier takes itself off the entity here, whereas in AndEngine the entity's
			// modifier list drops finished modifiers itself; this stub has no modifier listeners
			// to tell.
			pItem.unregisterEntityModifier(this);
			onModifierFinished(pItem);
		}
	}

	protected void onSetValues(final IEntity pItem, final float pX, final float pY) {
		pItem.setPosition(pX, pY);
	}

	protected void onModifierFinished(final IEntity pItem) {
	}
}
