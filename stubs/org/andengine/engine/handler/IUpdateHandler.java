package org.andengine.engine.handler;

/**
 * Stand-in for AndEngine's IUpdateHandler (see README): called on each update of the engine or of
 * the entity that it is registered on.
 */
public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);

	public void reset();
}
