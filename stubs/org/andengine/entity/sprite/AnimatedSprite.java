package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's AnimatedSprite (see README): a sprite over a tiled region with a
 * current tile, which its animations step through over time.
 */
public class AnimatedSprite extends Sprite {
	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mLastTileIndex;
	private boolean mLoop;
	private IAnimationListener mAnimationListener;
	private float mFrameMillisElapsed;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		mCurrentTileIndex = pCurrentTileIndex;
	}

	/** Loops over every tile, each shown for the given milliseconds. */
	public void animate(final long pFrameDurationEach) {
		final long[] frameDurations = new long[((TiledTextureRegion) getTextureRegion()).getTileCount()];
		Arrays.fill(frameDurations, pFrameDurationEach);
		animate(frameDurations, 0, frameDurations.length - 1, true);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop, null);
	}

	/** The listener hears when a non-looping animation reaches its end, not when it is stopped. */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop, final IAnimationListener pAnimationListener) {
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mLastTileIndex = pLastTileIndex;
		mLoop = pLoop;
		mAnimationListener = pAnimationListener;
		mCurrentTileIndex = pFirstTileIndex;
		mFrameMillisElapsed = 0;
		mAnimationRunning = true;
	}

	public void stopAnimation() {
		mAnimationRunning = false;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mAnimationRunning) {
			return;
		}
		mFrameMillisElapsed += pSecondsElapsed * 1000;
		while (mAnimationRunning && mFrameMillisElapsed >= mFrameDurations[mCurrentTileIndex - mFirstTileIndex]) {
			mFrameMillisElapsed -= mFrameDurations[mCurrentTileIndex - mFirstTileIndex];
			if (mCurrentTileIndex < mLastTileIndex) {
				mCurrentTileIndex++;
			} else if (mLoop) {
				mCurrentTileIndex = mFirstTileIndex;
			} else {
				mAnimationRunning = false;
				if (mAnimationListener != null) {
					mAnimationListener.onAnimationFinished(this);
				}
			}
		}
	}

	/**
	 * Only the finish callback exists in this stub; AndEngine's listener also hears when an
	 * animation starts, changes frame and finishes a loop.
	 */
	public interface IAnimationListener {
		public void onAnimationFinished(final AnimatedSprite pAnimatedSprite);
	}
}
