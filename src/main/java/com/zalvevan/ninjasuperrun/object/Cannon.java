/*
 * Builds a wall-tagged cannon and a bullet that it fires again and again. The constructor makes a
 * static box body for the cannon sprite and a kinematic, sensor-only polygon body for the bullet,
 * tied to its sprite by a physics connector so the sprite follows the body. autoShoot turns both
 * sprites to face a side, records where the bullet sprite then sits, and registers a repeating
 * timer. On each tick the timer calls shoot to set the bullet's velocity and moves the body back
 * to that recorded point.
 */
package com.zalvevan.ninjasuperrun.object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.zalvevan.ninjasuperrun.manager.ResourcesManager;
import com.zalvevan.ninjasuperrun.utils.GameConstanst;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class Cannon extends Entity {

	/**
	 * LEFT is the sprites' unrotated facing; autoShoot leaves rotation alone for it.
	 */
	public static enum DIRECTION {
		LEFT, RIGHT, TOP, BOTTOM,
	}

	private Sprite sCannon;
	private Sprite bullet;

	private Body cannonBody;
	private Body bulletBody;

	public Sprite getsCannon() {
		return sCannon;
	}

	public void setsCannon(Sprite sCannon) {
		this.sCannon = sCannon;
	}

	public Sprite getBullet() {
		return bullet;
	}

	public void setBullet(Sprite bullet) {
		this.bullet = bullet;
	}

	public Body getCannonBody() {
		return cannonBody;
	}

	public void setCannonBody(Body cannonBody) {
		this.cannonBody = cannonBody;
	}

	public Body getBulletBody() {
		return bulletBody;
	}

	public void setBulletBody(Body bulletBody) {
		this.bulletBody = bulletBody;
	}

	public Cannon(int pX, int pY, PhysicsWorld mPhysicsWorld) {
		sCannon = new Sprite(pX + 64, pY + 64, ResourcesManager.getInstance().mCannonTextureRegion,
				ResourcesManager.getInstance().vbom);
		attachChild(sCannon);
		// The bullet starts 10 pixels back on both axes from the cannon sprite's position.
		bullet = new Sprite(pX - 10 + 64, pY - 10 + 64, ResourcesManager.getInstance().mBulletTextureRegion,
				ResourcesManager.getInstance().vbom);
		attachChild(bullet);
		cannonBody = PhysicsFactory.createBoxBody(mPhysicsWorld, sCannon,
				BodyDef.BodyType.StaticBody, GameConstanst.getInstance().WALL_DEF);
		cannonBody.setUserData("WALL");

		// Đường bao
		float width = bullet.getWidthScaled() / 32;
		float height = bullet.getHeightScaled() / 32;
		// The vertices are fractions scaled by the bullet's size in world units; a 64-pixel-wide
		// bullet gives width 2, so the first x becomes -0.29688.
		Vector2[] bulletVectors = { new Vector2(-0.14844f * width, -0.00781f * height),
				new Vector2(-0.08594f * width, -0.125f * height),
				new Vector2(0.09375f * width, -0.125f * height),
				new Vector2(0.15625f * width, -0.0f * height),
				new Vector2(0.07812f * width, 0.125f * height),
				new Vector2(-0.07031f * width, 0.125f * height) 
		};
		bulletBody = PhysicsFactory.createPolygonBody(mPhysicsWorld, bullet, bulletVectors,
				BodyDef.BodyType.KinematicBody, GameConstanst.getInstance().WALL_DEF);
		// As a sensor, the bullet reports contacts but neither pushes nor is pushed by other
		// bodies.
		bulletBody.getFixtureList().get(0).setSensor(true);
		bulletBody.setUserData("WALL");
		// Both flags let the body drive the sprite's position and rotation.
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(bullet, bulletBody, true, true));
	}

	public void shoot(float vX, float vY) {
		bulletBody.setLinearVelocity(vX, vY);
	}

	public void autoShoot(float time, final float vX, final float vY, DIRECTION dir) {
		if (dir.equals(DIRECTION.TOP)) {
			sCannon.setRotation(90);
			bullet.setRotation(90);
		} else if (dir.equals(DIRECTION.RIGHT)) {
			sCannon.setRotation(180);
			bullet.setRotation(180);
			sCannon.setFlippedVertical(true);
			bullet.setFlippedHorizontal(true);
		} else if (dir.equals(DIRECTION.BOTTOM)) {
			bullet.setRotation(270);
			sCannon.setRotation(270);
		}
		// These are read after the rotation is set, and hold the bullet's pixel position at this
		// call; every tick sends the body back here.
		final float pX = bullet.getX();
		final float pY = bullet.getY();
		registerUpdateHandler(new TimerHandler(time, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				shoot(vX, vY);
				// Pixel coordinates are divided by 32 to match the body's units, and the angle is
				// reset to 0.
				bulletBody.setTransform(pX / 32, pY / 32, 0);
			}
		}));
	}
}
