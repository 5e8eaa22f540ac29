/*
 * Drives the main menu with two buttons, one starting the game and one opening level selection,
 * plus an exit board and a rating board. Two shared flags record which board is showing. The
 * buttons ignore touches while the exit board is up. Pressing back shows the rating board for
 * three seconds and then brings in the exit board. All board buttons go to one scene-wide touch
 * listener, which tells them apart by identity and checks the flags before acting.
 */
package com.zalvevan.ninjasuperrun.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.zalvevan.ninjasuperrun.base.BaseScene;
import com.zalvevan.ninjasuperrun.manager.SceneManager;
import com.zalvevan.ninjasuperrun.object.ExitBoard;
import com.zalvevan.ninjasuperrun.object.VotingBoard;
import com.zalvevan.ninjasuperrun.utils.GameConstanst;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends BaseScene {

    private Sprite background;
    private Sprite newgameButton;
    private Sprite levelSelectorButton;

    /**
     * While true, both menu buttons swallow touches; it is set by the back-key timer and cleared
     * by the exit board's close button.
     */
    private boolean isExitBoardShow = false;
    private boolean isVotingBoardShow = false;

    private ExitBoard exitBoard;
    private VotingBoard votingBoard;

    @Override
    public void createScene() {

        background = new Sprite(0, 0, GameConstanst.getInstance().cWidth, GameConstanst.getInstance().cHeight, resourcesManager.mMenuScreenTextureRegion, vbom);
        background.setOffsetCenter(0f, 0f);
        this.attachChild(background);

        newgameButton = new Sprite(0, 0, resourcesManager.mNewGameButtonTextureRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (!isExitBoardShow) {
                    // Down enlarges the button as press feedback; other actions besides up just
                    // return true.
                    if (pSceneTouchEvent.isActionDown()) {
                        newgameButton.setScale(2.5f);
                    } else if (pSceneTouchEvent.isActionUp()) {
                        // Releasing the button starts the game; returning false lets the touch
                        // fall through.
                        SceneManager.getInstance().loadGameScene(engine, SceneManager.SceneType.SCENE_MENU);
                        newgameButton.setScale(2.0f);
                        return false;
                    }
                }
                return true;
            }
        };
        newgameButton.setOffsetCenter(0f, 0f);
        newgameButton.setScale(2.0f);
        this.attachChild(newgameButton);

        levelSelectorButton = new Sprite(0, 0, resourcesManager.mLevelSelectorTextureRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (!isExitBoardShow) {
                    // This button switches scenes on the down event itself. Any other action
                    // resets its scale and returns false.
                    if (pSceneTouchEvent.isActionDown()) {
                        levelSelectorButton.setScale(2.5f);
                        SceneManager.getInstance().loadLevelScene(engine);
                    } else {
                        levelSelectorButton.setScale(2.0f);
                        return false;
                    }
                }
                return true;
            }
        };

        levelSelectorButton.setOffsetCenter(0f, 0f);
        levelSelectorButton.setScale(2.0f);
        this.attachChild(levelSelectorButton);

        // Places the new-game button at about 57% of the width and 60% of the height.
        newgameButton.setPosition(GameConstanst.getInstance().cWidth / 3 * 1.7f, GameConstanst.getInstance().cHeight / 5 * 3);
        // Stacks the level button below: its unscaled height plus 100 under the new-game button.
        levelSelectorButton.setPosition(newgameButton.getX(), newgameButton.getY() - levelSelectorButton.getHeight() - 100);

        this.registerTouchArea(newgameButton);
        this.registerTouchArea(levelSelectorButton);

        exitBoard = new ExitBoard(0, 0, 0, 0);
        this.attachChild(exitBoard);
        this.registerTouchArea(exitBoard.getOkButton());
        this.registerTouchArea(exitBoard.getCloseButton());
        // One listener serves every registered board button, so it must compare the touched area
        // against each board's buttons.
        this.setOnAreaTouchListener(onExitBoardButtonClick());

        votingBoard = new VotingBoard(0, 0, 0, 0);
        this.attachChild(votingBoard);
        this.registerTouchArea(votingBoard.getOkButton());

    }

    @Override
    public void onBackKeyPressed() {
        // The guard stops a second timer from being queued while either board is up.
        if (!isVotingBoardShow && !isExitBoardShow) {
            isVotingBoardShow = true;
            votingBoard.slideIn(-500, 0, -500, 0, 0.2f);
            //wait for 3 second
            registerUpdateHandler(new TimerHandler(3f, new ITimerCallback() {

                @Override
                public void onTimePassed(TimerHandler pTimerHandler) {
                    // The voting board leaves after the delay, and the exit board slides in only
                    // if it is not already showing.
                    votingBoard.slideOut(0, -500, 0, -500, 0.2f);
                    isVotingBoardShow = false;
                    if (!isExitBoardShow) {
                        exitBoard.slideIn(-500, 0, -500, 0, 0.2f);
                        isExitBoardShow = true;
                    }

                    // Unregistering inside the callback makes the timer fire only once.
                    unregisterUpdateHandler(pTimerHandler);
                }
            }));
        }
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_MENU;
    }

    @Override
    public void disposeScene() {
        // Clearing update handlers also drops a pending board timer if the scene is disposed
        // within the three seconds.
        this.clearUpdateHandlers();
        this.clearChildScene();
    }

    IOnAreaTouchListener onExitBoardButtonClick() {
        return new IOnAreaTouchListener() {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Only down events are handled. Each button acts only while its own board's flag
                // says that board is visible.
                if (pSceneTouchEvent.isActionDown()) {
                    if (pTouchArea.equals(exitBoard.getOkButton())) {
                        if (isExitBoardShow) {
                            System.exit(0);
                        }
                    }
                    if (pTouchArea.equals(exitBoard.getCloseButton())) {
                        if (isExitBoardShow) {
                            exitBoard.slideOut(exitBoard.getX(), -500, exitBoard.getY(), -500, 0.2f);
                            // Clearing the flag re-enables the menu buttons and lets the back key
                            // start the board sequence again.
                            isExitBoardShow = false;
                        }
                    }

                    if (pTouchArea.equals(votingBoard.getOkButton())) {
                        if (isVotingBoardShow) {
                            // Tries the store app's market URI first; if no activity can handle
                            // it, the catch opens the web store page for the same package.
                            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            try {
                                activity.startActivity(goToMarket);
                            } catch (ActivityNotFoundException e) {
                                activity.startActivity(new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id="
                                                + activity.getPackageName())));
                            }
                        }
                    }
                }

                // Always false, so this listener never claims the touch.
                return false;
            }
        };
    }
}
