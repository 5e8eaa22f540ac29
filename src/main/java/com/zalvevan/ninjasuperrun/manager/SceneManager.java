package com.zalvevan.ninjasuperrun.manager;

import com.zalvevan.ninjasuperrun.base.BaseScene;
import com.zalvevan.ninjasuperrun.scene.GameScene;
import com.zalvevan.ninjasuperrun.scene.LevelScene;
import com.zalvevan.ninjasuperrun.scene.LoadingScene;
import com.zalvevan.ninjasuperrun.scene.MenuScene;
import com.zalvevan.ninjasuperrun.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

/**
 * Singleton that holds one reference per scene type and switches the engine between them.
 */
public class SceneManager {
	// ------------------------------//
	// INSTANCE FOR SINGLETON
	// ------------------------------//

	// create a public single SceneManager
	private static final SceneManager INSTANCE = new SceneManager();

	// scene scm
	private BaseScene splashScene;
	private BaseScene menuScene;
	private BaseScene gameScene;
	private BaseScene loadingScene;
	private BaseScene levelScene;

	// Scene type
	public enum SceneType {
		SCENE_SPLASH, SCENE_MENU, SCENE_GAME, SCENE_LOADING, SCENE_LEVEL
	}

	// current scene type
	private SceneType currentSceneType = SceneType.SCENE_SPLASH;

	// current scene
	private BaseScene currentScene;

	// engine
	private Engine engine = ResourcesManager.getInstance().engine;

	// -------------------------////////// METOD //////////////-------------------//

	// Method set Scene
	public void setScene(BaseScene scene) {
		// A null scene throws at getSceneType() after the engine has already been given it.
		engine.setScene(scene);
		currentScene = scene;
		currentSceneType = scene.getSceneType();
	}

	// Method set Scene according to Scene type
	public void setScene(SceneType sceneType) {
		// Uses the stored reference, which is null if that scene was never created; the splash
		// reference is null once disposed.
		switch (sceneType) {
		case SCENE_SPLASH:
			setScene(splashScene);
			break;
		case SCENE_MENU:
			setScene(menuScene);
			break;
		case SCENE_GAME:
			setScene(gameScene);
			break;
		case SCENE_LOADING:
			setScene(loadingScene);
			break;
		case SCENE_LEVEL:
			setScene(levelScene);
			break;
		default:
			break;
		}
	}

	// Method create splash screen scene
	public void createSplashScene() {
		ResourcesManager.getInstance().loadSplashResources();
		splashScene = new SplashScene();
		// The engine is not given this scene here; onCreateScene returns it instead. The current
		// type keeps its initial SCENE_SPLASH.
		currentScene = splashScene;// cap nhat mode hien tai
	}

	// Method disposie splash scene
	public void disposeSplashScene() {
		ResourcesManager.getInstance().unloadSplashResources(); // remove resource spalash
		splashScene.disposeScene();
		splashScene = null;
	}

	//
	public void loadGameScene(final Engine mEngine, SceneType type) {

		// The loading scene is shown first, before the source scene is disposed, and the 0.1 s
		// timer lets it render before the heavy resource load. loadingScene exists only after
		// createMenuScene().
		setScene(loadingScene);

		// Only the level and menu sources are disposed. For any other type, the previous scene is
		// left untouched.
		if (type.equals(SceneType.SCENE_LEVEL)) {
			// remove resource khoi cache, dispose thi van nam trong ram
			ResourcesManager.getInstance().unloadLevelSelectorResources();
			levelScene.disposeScene();

		} else if (type.equals(SceneType.SCENE_MENU)) {
			ResourcesManager.getInstance().unLoadMenuResources();
			menuScene.disposeScene();
		}

		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// The handler is removed after its single run.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				ResourcesManager.getInstance().loadGameResources();
				gameScene = new GameScene();
				setScene(gameScene);
			}
		}));
	}

	// Method for reloading game scene
	public void reloadGameScene(final Engine mEngine) {

		// The loading scene is switched in before the game scene is disposed, so the engine never
		// shows a disposed scene.
		setScene(loadingScene);
		gameScene.disposeScene();
		gameScene = null;
		// cho phep load cai tiep theo
		ResourcesManager.getInstance().unloadGameResources();

		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				ResourcesManager.getInstance().loadGameResources();

				mEngine.unregisterUpdateHandler(pTimerHandler);

				gameScene = new GameScene();
				setScene(gameScene);
			}
		}));
	}

	// Method để w load Menu scene
	public void createMenuScene() {// Khoi tao
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MenuScene();
		// Created once here and reused by every load method.
		loadingScene = new LoadingScene();// vi ban dau chua co na
		// The menu is made current before the splash is disposed.
		SceneManager.getInstance().setScene(menuScene); // khoi tao scmsinn
		disposeSplashScene();// dispose scene
	}

	public void loadMenuScene(final Engine mEngine, SceneType type) {
		setScene(loadingScene);

		// The disposed scene references are not set to null here.
		switch (type) {
		case SCENE_GAME:
			gameScene.disposeScene();
			ResourcesManager.getInstance().unloadGameResources();
			break;
		case SCENE_LEVEL:
			levelScene.disposeScene();
			ResourcesManager.getInstance().unloadLevelSelectorResources();
			break;
		default:
			break;
		}

		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				ResourcesManager.getInstance().loadMenuResources();
				menuScene = new MenuScene();
				setScene(menuScene);
				mEngine.unregisterUpdateHandler(pTimerHandler);
			}
		}));
	}

	public void loadLevelScene(final Engine mEngine) {

		setScene(loadingScene);
		menuScene.disposeScene();
		ResourcesManager.getInstance().unLoadMenuResources();

		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);

				ResourcesManager.getInstance().loadLevelSelectorResources();
				levelScene = new LevelScene();
				setScene(levelScene);
			}
		}));
	}

	// -----------------------// GETTER&&SETTER// -----------------------//

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public SceneType getCurrentSceneType() {
		return currentSceneType;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}
}
