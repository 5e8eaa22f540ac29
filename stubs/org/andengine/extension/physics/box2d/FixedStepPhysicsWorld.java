package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/**
 * Stand-in for AndEngine's FixedStepPhysicsWorld (see README): steps the world in steps of a fixed
 * length, as many as the elapsed time holds.
 */
public class FixedStepPhysicsWorld extends PhysicsWorld {
	private final float mStepLength;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		mStepLength = 1f / pStepsPerSecond;
	}

	@Override
	protected void step(final float pSeconds) {
		mSecondsElapsedAccumulator += pSeconds;
		while (mSecondsElapsedAccumulator >= mStepLength) {
			super.step(mStepLength);
			mSecondsElapsedAccumulator -= mStepLength;
		}
	}
}
