package com.zalvevan.ninjasuperrun.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.zalvevan.ninjasuperrun.utils.GameConstanst;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Candy ball obstacle on the 7x3 candiesball sheet: it animates its row of the sheet, and its
 * static body kills the player at a touch until a kunai destroys it. The last row holds the death
 * frames.
 */
public class CandyBall extends AnimatedSprite {
	private static final int COLUMNS = 7;
	private static final int DIE_ROW = 2;
	private static final long[] FRAME_DURATIONS = { 100, 100, 100, 100, 100, 100, 100 };

	private Body body;
	private boolean isDie = false;

	public CandyBall(float pX, float pY, float pWidth, float pHeight, TiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld, int row) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, vbom);
		// GameScene places the ball by its lower-left corner, so the body is made for that place.
		setOffsetCenter(0, 0);
		body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.StaticBody, GameConstanst.getInstance().OBTACLE_DEF);
		// Tagged like the cannon's fire, so touching a live ball kills the player.
		body.setUserData("WALL");
		// Row r plays tiles 7r to 7r+6, looping; row 1, for example, plays tiles 7 to 13.
		animate(FRAME_DURATIONS, row * COLUMNS, row * COLUMNS + COLUMNS - 1, true);
	}

	/**
	 * Called on every frame that the kunai touches the ball: the first call plays the death frames,
	 * counts one ball and takes the body out of the world.
	 */
	public void setDieCandyAnimated() {
		// The kunai touches the ball on many frames in a row, so this guard counts the ball only
		// once.
		if (!isDie) {
			isDie = true;
			GameConstanst.getInstance().currentBall++;
			// An inactive body no longer collides, so the player can run through the dying ball.
			body.setActive(false);
			// Death frames are tiles 14 to 20, played once and left on the last frame.
			animate(FRAME_DURATIONS, DIE_ROW * COLUMNS, DIE_ROW * COLUMNS + COLUMNS - 1, false);
		}
	}
}
