/*
 * Base for every game scene: each one picks up the shared engine, activity, buffer manager and
 * camera from the ResourcesManager singleton and builds itself in its constructor. SceneManager
 * then drives it through getSceneType, onBackKeyPressed and disposeScene.
 */
package com.zalvevan.ninjasuperrun.base;

import com.zalvevan.ninjasuperrun.MainActivity;
import com.zalvevan.ninjasuperrun.manager.ResourcesManager;
import com.zalvevan.ninjasuperrun.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {

	// VAR
	protected ResourcesManager resourcesManager;
	protected Engine engine;
	protected MainActivity activity;
	protected VertexBufferObjectManager vbom;
	protected Camera camera;

	// CONSTR
	public BaseScene() {
		this.resourcesManager = ResourcesManager.getInstance();// resource
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		camera = resourcesManager.camera;
		// createScene runs before a subclass's field initializers and constructor body, so those
		// fields are still at their defaults inside it.
		this.createScene();// each scene need an Override createScene();
	}

	// ABSTRACT METHODS
	public abstract void createScene();

	public abstract void onBackKeyPressed();// check back key

	public abstract SceneManager.SceneType getSceneType(); // return scene type

	public abstract void disposeScene();

}
