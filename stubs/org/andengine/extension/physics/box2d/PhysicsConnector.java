package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.IEntity;
import org.andengine.entity.Entity;

/**
 * Stand-in for AndEngine's PhysicsConnector (see README): after each step it moves its entity so
 * that the entity's centre is on its body, and turns it with the body if asked.
 */
public class PhysicsConnector {
	private final Entity mEntity;
	private final Body mBody;
	private final boolean mUpdatePosition;
	private final boolean mUpdateRotation;

	public PhysicsConnector(final IEntity pEntity, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		mEntity = (Entity) pEntity;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	void onUpdate() {
		if (mUpdatePosition) {
			final Vector2 position = mBody.getPosition();
			final float[] center = mEntity.getSceneCenterCoordinates();
			mEntity.setPosition(mEntity.getX() + position.x * PhysicsFactory.PIXEL_TO_METER_RATIO_DEFAULT - center[0],
					mEntity.getY() + position.y * PhysicsFactory.PIXEL_TO_METER_RATIO_DEFAULT - center[1]);
		}
		if (mUpdateRotation) {
			mEntity.setRotation(-MathUtils.radiansToDegrees * mBody.getAngle());
		}
	}
}
