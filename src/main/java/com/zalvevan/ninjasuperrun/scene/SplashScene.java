/*
 * Shows a full-screen splash image for three seconds, then asks the scene manager to build the
 * menu scene; back presses are ignored meanwhile.
 */
package com.zalvevan.ninjasuperrun.scene;

import com.zalvevan.ninjasuperrun.base.BaseScene;
import com.zalvevan.ninjasuperrun.manager.SceneManager;
import com.zalvevan.ninjasuperrun.utils.GameConstanst;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;

public class SplashScene extends BaseScene {

    private Sprite bg;

    @Override
    public void createScene() {
        // The sprite is centred on the camera and sized to the full camera width and height.
        bg = new Sprite(GameConstanst.getInstance().centerX(), GameConstanst.getInstance().centerY(), GameConstanst.getInstance().cWidth, GameConstanst.getInstance().cHeight, resourcesManager.mSplashScreenTextureRegion, vbom);
        this.attachChild(bg);

        // The timer is registered on the engine, not on the scene, so it is the engine handler
        // that must be removed.
        engine.registerUpdateHandler(new TimerHandler(3.0f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                // Removed before the scene change so the callback runs only once.
                engine.unregisterUpdateHandler(pTimerHandler);
                SceneManager.getInstance().createMenuScene();
            }
        }));
    }

    @Override
    public void onBackKeyPressed() {
        return;
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_SPLASH;
    }

    @Override
    public void disposeScene() {
        this.detachSelf();
        // The scene detaches from its parent before freeing itself.
        this.dispose();
    }
}
