package com.zalvevan.ninjasuperrun.utils;

import org.andengine.engine.camera.Camera;

/**
 * Camera that follows the chased runner along x only. A level is one screen high, so the view
 * keeps its height.
 */
public class FollowCamera extends Camera {

	public FollowCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	@Override
	public void updateChaseEntity() {
		if (mChaseEntity != null) {
			// Only x follows the entity's scene centre, so jumps never move the view.
			setCenter(mChaseEntity.getSceneCenterCoordinates()[0], getCenterY());
		}
	}
}
