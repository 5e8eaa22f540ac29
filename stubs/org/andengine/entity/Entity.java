package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.color.Color;

/**
 * Stand-in for AndEngine's Entity (see README): a node of the scene graph. It keeps its position,
 * size, anchor, scale, rotation, visibility, colour, tag and z-index, and each update runs its
 * update handlers, its modifiers and then its children. It draws nothing.
 *
 * The position places the anchor point (0..1 of the size, the middle by default), the scale works
 * about the entity's middle and carries to the children, and a child's local (0, 0) is its
 * parent's lower-left corner. Rotation is kept only.
 */
public class Entity implements IEntity {

	private float mX;
	private float mY;
	protected float mWidth;
	protected float mHeight;
	private float mAnchorX = 0.5f;
	private float mAnchorY = 0.5f;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mRotation;
	private boolean mVisible = true;
	private Color mColor = Color.WHITE;
	private float mAlpha = 1;
	private int mTag;
	private int mZIndex;
	private boolean mCullingEnabled;
	private boolean mDisposed;

	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<MoveModifier> mEntityModifiers = new ArrayList<MoveModifier>();

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this(pX, pY, 0, 0);
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(final float pX) {
		mX = pX;
	}

	public void setY(final float pY) {
		mY = pY;
	}

	/** Sets both fields directly: an overriding setX or setY is not called. */
	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getWidthScaled() {
		return mWidth * mScaleX;
	}

	public float getHeightScaled() {
		return mHeight * mScaleY;
	}

	public void setAnchorCenter(final float pAnchorCenterX, final float pAnchorCenterY) {
		mAnchorX = pAnchorCenterX;
		mAnchorY = pAnchorCenterY;
	}

	public void setOffsetCenter(final float pOffsetCenterX, final float pOffsetCenterY) {
		setAnchorCenter(pOffsetCenterX, pOffsetCenterY);
	}

	public void setScale(final float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	public void setColor(final Color pColor) {
		mColor = pColor;
	}

	public void setAlpha(final float pAlpha) {
		mAlpha = pAlpha;
	}

	public int getTag() {
		return mTag;
	}

	public void setTag(final int pTag) {
		mTag = pTag;
	}

	public void setZIndex(final int pZIndex) {
		mZIndex = pZIndex;
	}

	public void setCullingEnabled(final boolean pCullingEnabled) {
		mCullingEnabled = pCullingEnabled;
	}

	public void dispose() {
		mDisposed = true;
	}

	/** Nothing is reset here: the one entity that is reset brings its own reset(). */
	public void reset() {
	}

	// ----- Children -----

	public Entity getParent() {
		return mParent;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(final int pIndex) {
		return mChildren.get(pIndex);
	}

	public void attachChild(final IEntity pEntity) throws IllegalStateException {
		final Entity entity = (Entity) pEntity;
		if (entity.mParent != null) {
			throw new IllegalStateException("The entity already has a parent");
		}
		entity.mParent = this;
		mChildren.add(entity);
	}

	public boolean detachChild(final IEntity pEntity) {
		if (mChildren.remove(pEntity)) {
			((Entity) pEntity).mParent = null;
			return true;
		}
		return false;
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public void detachChildren() {
		for (final Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	/** Orders the children by z-index; children with the same z-index keep their order. */
	public void sortChildren() {
		Collections.sort(mChildren, new Comparator<Entity>() {
			@Override
			public int compare(final Entity pA, final Entity pB) {
				return Integer.compare(pA.mZIndex, pB.mZIndex);
			}
		});
	}

	// ----- Updates -----

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	public void registerEntityModifier(final MoveModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public boolean unregisterEntityModifier(final MoveModifier pEntityModifier) {
		return mEntityModifiers.remove(pEntityModifier);
	}

	public int getEntityModifierCount() {
		return mEntityModifiers.size();
	}

	public void onUpdate(final float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Handlers and modifiers may unregister themselves or others while they run: each pass works
	 * on a copy and skips what is gone by its turn.
	 */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(updateHandler)) {
				updateHandler.onUpdate(pSecondsElapsed);
			}
		}
		for (final MoveModifier modifier : new ArrayList<MoveModifier>(mEntityModifiers)) {
			if (mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
			}
		}
		for (final Entity child : new ArrayList<Entity>(mChildren)) {
			if (child.mParent == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	/** Nothing is drawn; subclasses may still override it. */
	protected void preDraw(final GLState pGLState, final Camera pCamera) {
	}

	// ----- Coordinates and touches -----

	public float[] convertLocalCoordinatesToSceneCoordinates(final float pX, final float pY) {
		// Rotation is left out of this transform, and so of getSceneBounds, contains and
		// collidesWith, unlike AndEngine's Entity, where the rotation also turns the entity's
		// local space.
		final float x = mX + (0.5f - mAnchorX) * mWidth + (pX - mWidth / 2) * mScaleX;
		final float y = mY + (0.5f - mAnchorY) * mHeight + (pY - mHeight / 2) * mScaleY;
		return mParent == null ? new float[] { x, y } : mParent.convertLocalCoordinatesToSceneCoordinates(x, y);
	}

	public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) {
		final float[] parent = mParent == null ? new float[] { pX, pY } : mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return new float[] { (parent[0] - mX - (0.5f - mAnchorX) * mWidth) / mScaleX + mWidth / 2,
				(parent[1] - mY - (0.5f - mAnchorY) * mHeight) / mScaleY + mHeight / 2 };
	}

	public float[] getSceneCenterCoordinates() {
		return convertLocalCoordinatesToSceneCoordinates(mWidth / 2, mHeight / 2);
	}

	/** The scene-space box: left, bottom, right, top. */
	public float[] getSceneBounds() {
		final float[] a = convertLocalCoordinatesToSceneCoordinates(0, 0);
		final float[] b = convertLocalCoordinatesToSceneCoordinates(mWidth, mHeight);
		return new float[] { Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]) };
	}

	public boolean contains(final float pX, final float pY) {
		final float[] bounds = getSceneBounds();
		return pX >= bounds[0] && pX <= bounds[2] && pY >= bounds[1] && pY <= bounds[3];
	}

	public boolean collidesWith(final IEntity pOtherEntity) {
		final float[] a = getSceneBounds();
		final float[] b = ((Entity) pOtherEntity).getSceneBounds();
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
