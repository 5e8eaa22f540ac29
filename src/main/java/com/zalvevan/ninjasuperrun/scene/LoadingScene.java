/*
 * Shows a centred "Loading..." text on a green background while another scene is being prepared;
 * the back key is ignored while it is up.
 */
package com.zalvevan.ninjasuperrun.scene;

import com.zalvevan.ninjasuperrun.base.BaseScene;
import com.zalvevan.ninjasuperrun.manager.SceneManager;
import com.zalvevan.ninjasuperrun.utils.GameConstanst;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;

public class LoadingScene extends BaseScene {

    private Text loadingText;

    @Override
    public void createScene() {
        loadingText = new Text(0, 0, resourcesManager.menuFont, "Loading...", vbom);
        // The centre point minus half the text size, combined with the zero offset set next, puts
        // the text's bottom-left corner there so the text is centred.
        loadingText.setPosition(GameConstanst.getInstance().centerX() - loadingText.getWidth() / 2, GameConstanst.getInstance().centerY() - loadingText.getHeight() / 2);
        loadingText.setOffsetCenter(0f, 0f);
        this.attachChild(loadingText);

        this.setBackground(new Background(Color.GREEN));
    }

    @Override
    public void onBackKeyPressed() {
        return;
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_LOADING;
    }

    @Override
    public void disposeScene() {

        this.detachChildren();
        // Children are detached first, then the scene frees itself and leaves its parent.
        this.dispose();
        this.detachSelf();
    }
}
