package org.andengine.entity.clip;

import org.andengine.entity.Entity;

/**
 * Stand-in for AndEngine's ClipEntity (see README): an entity of the given size. Nothing is drawn,
 * so nothing is clipped.
 */
public class ClipEntity extends Entity {

	public ClipEntity(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
