package com.zalvevan.ninjasuperrun.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.zalvevan.ninjasuperrun.utils.GameConstanst;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The runner: an animated sprite on the 10x6 ninjaboy sheet, one row per animation, over a dynamic
 * body that it follows. Alive and on the ground it runs right; GameScene counts its ground contacts
 * and makes it jump, slide, throw, die and stop.
 */
public class Player extends AnimatedSprite {
	private static final int COLUMNS = 10;
	private static final int RUN = 0;
	private static final int JUMP = 1;
	private static final int SLIDE = 2;
	private static final int THROW = 3;
	private static final int DIE = 4;
	private static final int IDLE = 5;
	private static final long[] FRAME_DURATIONS = { 60, 60, 60, 60, 60, 60, 60, 60, 60, 60 };
	// A held jump button keeps lifting the player for this many seconds at most.
	private static final float MAX_JUMP_LIFT = 0.2f;
	// Rising slower than this (m/s) on the ground counts as landed.
	private static final float LANDED_SPEED = 1f;

	private Body body;
	// Ground contacts: on the ground while at least 1.
	public int footContacts = 0;
	// False asks for the run animation again, once the player is on the ground.
	public boolean isRun = false;
	public boolean isDie = false;
	private boolean isDieShown = false;
	private boolean isIdle = false;
	private float jumpLiftTime;

	/**
	 * While registered, this holds the upward speed at hight for the first 0.2 s after
	 * regIUpdateHandlerJump, so a held button lifts higher than a tap.
	 */
	private final IUpdateHandler jumpLift = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			jumpLiftTime += pSecondsElapsed;
			// After 0.2 s the handler does nothing until reset, even if it is still registered.
			if (jumpLiftTime <= MAX_JUMP_LIFT) {
				body.setLinearVelocity(body.getLinearVelocity().x, GameConstanst.getInstance().hight);
			}
		}

		@Override
		public void reset() {
			jumpLiftTime = 0;
		}
	};

	public Player(float pX, float pY, PhysicsWorld physicsWorld, TiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom) {
		super(pX, pY, pTiledTextureRegion, vbom);
		body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.DynamicBody, GameConstanst.getInstance().PLAYER_DEF);
		body.setFixedRotation(true);
		body.setUserData("PLAYER");
		// The sprite follows the body's position but not its rotation.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, false));
	}

	public Body getBody() {
		return body;
	}

	public void increaseFootContacts() {
		footContacts++;
	}

	public void decreaseFootContacts() {
		footContacts--;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (isDie) {
			// The die animation starts once; calling animate on every frame would keep restarting
			// it.
			if (!isDieShown) {
				isDieShown = true;
				animateRow(DIE, false, null);
			}
		} else if (!isIdle && footContacts >= 1) {
			body.setLinearVelocity(GameConstanst.getInstance().speed, body.getLinearVelocity().y);
			// Right after a jump the feet still touch the ground; without the speed check, the run
			// animation would replace the jump at once.
			if (!isRun && body.getLinearVelocity().y < LANDED_SPEED) {
				animateRow(RUN, true, null);
				isRun = true;
			}
		}
	}

	public void jump() {
		body.setLinearVelocity(body.getLinearVelocity().x, GameConstanst.getInstance().hight);
		animateRow(JUMP, false, null);
		isRun = false;
	}

	/**
	 * The timer is reset before registering, so each press gets the full 0.2 s.
	 */
	public void regIUpdateHandlerJump() {
		jumpLift.reset();
		registerUpdateHandler(jumpLift);
	}

	public void unregIUpdateHandlerJump() {
		unregisterUpdateHandler(jumpLift);
	}

	/** Slides until GameScene sets isRun to false again. */
	public void slide() {
		animateRow(SLIDE, true, null);
		isRun = true;
	}

	/** Runs again once the throw animation is over. */
	public void kuwaiThrow() {
		isRun = true;
		// isRun stays true during the throw, so onManagedUpdate cannot swap in the run animation
		// before the throw ends.
		animateRow(THROW, false, new IAnimationListener() {
			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				isRun = false;
			}
		});
	}

	/** Stops the player for good, with the idle animation. */
	public void idle() {
		// This only stops onManagedUpdate from setting the run speed; the body's velocity is not
		// changed here.
		isIdle = true;
		animateRow(IDLE, true, null);
	}

	private void animateRow(int row, boolean loop, IAnimationListener listener) {
		// Row r covers tiles 10r to 10r+9; DIE, for example, is tiles 40 to 49, so tile / 10 gives
		// the row.
		animate(FRAME_DURATIONS, row * COLUMNS, row * COLUMNS + COLUMNS - 1, loop, listener);
	}
}
