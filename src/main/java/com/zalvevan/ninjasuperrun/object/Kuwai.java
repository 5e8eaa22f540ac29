/*
 * A throwable sprite with a cooldown: throwKuwai places its kinematic body at a pixel point and
 * sends it moving along x, then blocks further throws for three seconds. The physics connector
 * copies only the body's position onto the sprite.
 */
package com.zalvevan.ninjasuperrun.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.zalvevan.ninjasuperrun.manager.ResourcesManager;
import com.zalvevan.ninjasuperrun.utils.GameConstanst;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class Kuwai extends Sprite {
	private boolean isThrow = true;
	private Body body;

	public Kuwai(float pX, float pY, PhysicsWorld mPhysicsWorld) {
		super(pX, pY, ResourcesManager.getInstance().mKuwaiTextureRegion, ResourcesManager.getInstance().vbom);
		setScale(0.7f);
		setVisible(false);
		body = PhysicsFactory.createBoxBody(mPhysicsWorld, this,
				BodyDef.BodyType.KinematicBody, GameConstanst.getInstance().WALL_DEF);
		body.setFixedRotation(true);
		body.setUserData("KUWAI");
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, false));
	}

	public void throwKuwai(float pXKuwai, float pYKuwai) {
		if (isThrow) {
			this.setVisible(true);
			// Coordinates are divided by 32 into the body's units before the move.
			body.setTransform(pXKuwai / 32, pYKuwai / 32, 0);
			body.setLinearVelocity(30f, 0);
			isThrow = false;
			// Example: after a throw at 0 s, a call at 1 s does nothing, and the timer allows
			// throws again from 3 s.
			registerUpdateHandler(new TimerHandler(3.0f, new ITimerCallback() {
				public void onTimePassed(TimerHandler pTimerHandler) {
					isThrow = true;
					unregisterUpdateHandler(pTimerHandler);
				}
			}));
		}
	}

	public boolean isThrow() {
		return isThrow;
	}

	/**
	 * Setting this to true ends the cooldown early; a pending timer still sets it to true when it
	 * fires.
	 */
	public void setThrow(boolean isThrow) {
		this.isThrow = isThrow;
	}

}
