/*
 * Builds the level-selection screen. It loads the mission list from the database and turns each
 * mission into a numbered level item, locked or unlocked, inside a looping scroll menu. The menu
 * calls back into onMenuItemReleased, which starts the game only for unlocked levels. The models
 * list is filled once in createScene and read again on each release. The list index and the level
 * number always differ by one.
 */
package com.zalvevan.ninjasuperrun.scene;

import com.zalvevan.ninjasuperrun.base.BaseScene;
import com.zalvevan.ninjasuperrun.manager.SceneManager;
import com.zalvevan.ninjasuperrun.object.ILoopScrollMenuListener;
import com.zalvevan.ninjasuperrun.object.LevelSelectorItem;
import com.zalvevan.ninjasuperrun.object.LoopScrollMenu;
import com.zalvevan.ninjasuperrun.object.MissionModel;
import com.zalvevan.ninjasuperrun.utils.Database;
import com.zalvevan.ninjasuperrun.utils.GameConstanst;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.adt.align.HorizontalAlign;

public class LevelScene extends BaseScene implements ILoopScrollMenuListener {

    private Sprite background;
    private Sprite levelselectRibbon;
    private Text title;

    /**
     * One entry per mission, in database order; index i belongs to level i + 1 and holds its lock
     * flag.
     */
    ArrayList<MissionModel> models;
    private ArrayList<IEntity> listLevelItem;
    private Database db;

    private LoopScrollMenu loopMenu;


    @Override
    public void createScene() {

        db = new Database(activity);

        final float camW = GameConstanst.getInstance().cWidth;
        final float camH = GameConstanst.getInstance().cHeight;

        // Binds a touch to the area that got its down or move event, so drag events keep reaching
        // the scroll menu even when the finger leaves it.
        this.setTouchAreaBindingOnActionDownEnabled(true);
        this.setTouchAreaBindingOnActionMoveEnabled(true);

        this.setBackgroundEnabled(false);
        background = new Sprite(0, 0, resourcesManager.mLevelBGTextureRegion, vbom);
        // A bottom-left anchor at (0, 0) makes the background start at the screen corner instead
        // of being centred on it.
        background.setAnchorCenter(0, 0);
        this.attachChild(background);

        levelselectRibbon = new Sprite(0, 0, resourcesManager.mLevelRibbonTextureRegion, vbom);
        levelselectRibbon.setScale(2.5f);
        // Subtracting half the scaled height puts the ribbon's top edge at the top of the screen,
        // since its position is its centre.
        levelselectRibbon.setPosition(GameConstanst.getInstance().cWidth / 2, GameConstanst.getInstance().cHeight - levelselectRibbon.getHeightScaled() / 2);
        this.attachChild(levelselectRibbon);

        title = new Text(
                camW * 0.5f, camH * 0.15f, resourcesManager.skranjiFont, "SLIDE TO LEFT OR RIGHT\nTO CHOOSE THE LEVEL",
                new TextOptions(HorizontalAlign.CENTER), vbom);
        title.setScale(0.82f);

        // The database is opened only for this one read and closed straight after. The models list
        // must be filled before any level item is built.
        db.openDatabase();
        models = db.getMissionModelList();
        db.closeDatabase();

        listLevelItem = new ArrayList<IEntity>(models.size());

        boolean isLock;

        for (int i = 0; i < models.size(); i++) {
            // A flag of 1 shows the item as locked. onMenuItemReleased separately requires 0
            // before it starts a level.
            isLock = models.get(i).isLock() == 1;
            LevelSelectorItem lvlItem = new LevelSelectorItem(0, 0, i + 1, isLock);
            listLevelItem.add(lvlItem);
        }

        loopMenu = new LoopScrollMenu(listLevelItem, camW * 0.5f, camH * 0.5f, camW - 20, 450) {
            @Override
            public void onFocusOffset(ArrayList<IEntity> pMenuList, float pOffset) {

                // The focused item peaks at 1.5 and loses 0.25 per unit of abs(pOffset). Its two
                // neighbours start from 1.25 and use half their shifted offset, so the sizes shift
                // smoothly while the menu scrolls.
                pMenuList.get(this.getFocusIndex()).setScale(1.5f - abs(pOffset) * 0.25f);
                pMenuList.get(this.getFocusIndex() - 1).setScale(1.25f - abs((pOffset - 1) * 0.5f) * 0.25f);
                pMenuList.get(this.getFocusIndex() + 1).setScale(1.25f - abs((pOffset + 1) * 0.5f) * 0.25f);
            }

            @Override
            public void onSettle(ArrayList<IEntity> pMenuList, int pFocusItemIndex) {
                super.onSettle(pMenuList, pFocusItemIndex);
            }
        };

        loopMenu.registerListener(this);
        loopMenu.setItemsShown(6);
        loopMenu.setFlingSensitivity(3f);
        this.registerTouchArea(loopMenu);

        this.attachChild(loopMenu);
        // Attached after the menu so the hint text is drawn on top of the items.
        this.attachChild(title);
    }

    @Override
    public void onBackKeyPressed() {

        // Passes this scene's type so the scene manager knows which scene it is leaving.
        SceneManager.getInstance().loadMenuScene(engine, SceneManager.SceneType.SCENE_LEVEL);
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_LEVEL;
    }

    @Override
    public void disposeScene() {
        this.clearChildScene();
        this.clearUpdateHandlers();
    }

    @Override
    public void onMenuItemPressed(LoopScrollMenu pScrollMenu) {
        //no used
    }

    @Override
    public void onMenuItemReleased(LoopScrollMenu pScrollMenu) {

        // Converts the zero-based focus index back to a level number; for example, index 2 gives
        // level 3 and reads models.get(2).
        int level = pScrollMenu.getFocusedItemIndex() + 1;

        // A locked level does nothing on release; only a flag of 0 records the level and switches
        // to the game.
        if (models.get(level - 1).isLock() == 0) {
            GameConstanst.getInstance().currentLevel = level;
            SceneManager.getInstance().loadGameScene(engine, SceneManager.SceneType.SCENE_LEVEL);
        }

    }
}
