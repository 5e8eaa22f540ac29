package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/**
 * Stand-in for AndEngine's HUD (see README): a scene that the camera holds, in camera points, over
 * the scene that the camera looks at.
 */
public class HUD extends Scene {
}
