package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Stand-in for AndEngine's MoveXModifier (see README): moves its entity along x only, through
 * setX, with an ease function.
 */
public class MoveXModifier extends MoveModifier {

	public MoveXModifier(final float pDuration, final float pFromX, final float pToX, final IEaseFunction pEaseFunction) {
		super(pDuration, pFromX, 0, pToX, 0, pEaseFunction);
	}

	public void reset(final float pDuration, final float pFromX, final float pToX) {
		reset(pDuration, pFromX, 0, pToX, 0);
	}

	@Override
	protected void onSetValues(final IEntity pItem, final float pX, final float pY) {
		((Entity) pItem).setX(pX);
	}
}
