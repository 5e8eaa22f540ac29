package org.andengine.entity;

import org.andengine.entity.scene.ITouchArea;

/**
 * Stand-in for AndEngine's IEntity (see README): the entity calls that the game makes through this
 * type. Entity is its only implementation.
 */
public interface IEntity extends ITouchArea {
	public float getX();

	public float getY();

	public float getWidth();

	public void setPosition(final float pX, final float pY);

	public void setScale(final float pScale);

	public void setZIndex(final int pZIndex);

	public int getTag();

	public void setTag(final int pTag);

	public void setCullingEnabled(final boolean pCullingEnabled);

	public void attachChild(final IEntity pEntity);

	public boolean detachSelf();

	public float[] getSceneCenterCoordinates();
}
