/*
 * Builds and runs one level of a side-scrolling runner. createScene sets a background for the
 * level, makes a fixed-step Box2D world, and turns the level's TMX object groups into static
 * ground, wall and finish bodies, pickups, cannons and candy balls. It then adds the player, the
 * kuwai and a HUD. Physics only advances while the world is registered as an update handler: a
 * board's play button registers it, and pausing, death or finishing unregisters it. A contact
 * listener counts the player's ground contacts and ends the run on a wall or finish body, and the
 * level counters in GameConstanst are reset before any reload or exit.
 */
package com.zalvevan.ninjasuperrun.scene;

import android.opengl.GLES20;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.zalvevan.ninjasuperrun.base.BaseScene;
import com.zalvevan.ninjasuperrun.manager.SceneManager;
import com.zalvevan.ninjasuperrun.object.CandyBall;
import com.zalvevan.ninjasuperrun.object.Cannon;
import com.zalvevan.ninjasuperrun.object.FlowSettingButton;
import com.zalvevan.ninjasuperrun.object.Kuwai;
import com.zalvevan.ninjasuperrun.object.MissionBoard;
import com.zalvevan.ninjasuperrun.object.PauseBoard;
import com.zalvevan.ninjasuperrun.object.Player;
import com.zalvevan.ninjasuperrun.object.TopItemBar;
import com.zalvevan.ninjasuperrun.utils.GameConstanst;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.SpriteGroup;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXProperties;
import org.andengine.extension.tmx.TMXTile;
import org.andengine.extension.tmx.TMXTileProperty;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.util.GLState;
import org.andengine.util.debug.Debug;

public class GameScene extends BaseScene {
    private HUD gameHUD; //Tất cả những gì nào quan sát đc gọi là HUD
    private Player player;
    private Kuwai kuwai;
    private TMXTiledMap mTMXTiledMap;
    private Sprite jumpButton;
    private Sprite slideButton;
    private Sprite throwButton;
    private FixedStepPhysicsWorld mPhysicsWorld;
    Body groundBody;
    private TopItemBar topItemBar;
    private MissionBoard missionBoard;
    private PauseBoard pauseBoard;
    private FlowSettingButton flowSettingButton;

    /**
     * True only while the run is live. The mission board's play button and the pause board's
     * resume path set it, and pausing, wall contact and finish clear it. The three HUD buttons
     * ignore input while it is false but still consume the touch.
     */
    boolean isGamePlay = false;
    /**
     * Captured when pausing, so that resuming knows whether to slide the mission board back in and
     * keep physics stopped, or to restart play directly.
     */
    boolean isMissionBoardVisible = false;
    /**
     * Volume saved when pausing; the pause board's play button restores it after the volume was
     * forced to 0.
     */
    float musicVolume = 0;


    private Sprite background;


    @Override
    public void createScene() {
        createBackground();
        createPhysicsWorld();
        // Builds the asset name from the current level, for example level 3 gives "lvl3.tmx",
        // which loadTMXMAP reads from "tmx/lvl3.tmx".
        loadTMXMAP("lvl" + GameConstanst.getInstance().currentLevel +".tmx");

        // The player is attached after the map, so in AndEngine's attach order it is drawn above
        // the tiles and pickups.
        player = new Player(0, 700, mPhysicsWorld, resourcesManager.mPlayerTextureRegion, vbom);
        attachChild(player);

        kuwai = new Kuwai(1000, 1000, mPhysicsWorld);
        attachChild(kuwai);

        // The camera follows the player from here on; disposeScene clears the chase entity and the
        // HUD again.
        camera.setChaseEntity(player);
        createHUD();

        activity.setVisible();
    }

    @Override
    public void onBackKeyPressed() {
        // Pausing only acts when the pause board is hidden, so pressing back twice does not pause
        // twice. It records whether the mission board was open, so that resuming can reopen it
        // instead of restarting play. The music volume is kept so that resuming can restore it.
        if (!pauseBoard.isVisible()){
            pauseBoard.slideIn(-500, 0, -500, 0, 0.2f);
            musicVolume = resourcesManager.music.getVolume();
            resourcesManager.music.setVolume(0);
            // Unregistering the world freezes every body in place without destroying it;
            // registering it again resumes the same simulation.
            unregisterUpdateHandler(mPhysicsWorld);
            isGamePlay = false;
            isMissionBoardVisible = false;
            if (missionBoard.isVisible()){
                isMissionBoardVisible = true;
                // The mission board is hidden while paused and only reopened by the pause board's
                // play button if this flag was set.
                missionBoard.slideOut(missionBoard.getX(), -500, missionBoard.getY(), -500, 0.2f);
            }
            player.stopAnimation();
        }
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_GAME;
    }

    @Override
    public void disposeScene() {
        // Teardown order: drop the handlers and touch areas first, then reset the camera to the
        // screen center and detach the chase and HUD, so the next scene starts from a neutral
        // camera. The physics world and its bodies are freed last.
        this.clearUpdateHandlers(); //hủy bỏ toàn bộ updateHndler trong Scene này
        this.clearTouchAreas(); //Free bộ nhớ bắt sự kiện trên màn trong scene này
        this.clearChildScene();
        camera.setCenter(GameConstanst.getInstance().centerX(), GameConstanst.getInstance().centerY());
        camera.setChaseEntity(null); //camera ko còn chase theo nhân vật
        camera.setHUD(null);
        gameHUD.clearUpdateHandlers();
        gameHUD.clearChildScene();
        // The world is disposed only after handlers are cleared, so no update step can run on it
        // afterwards.
        mPhysicsWorld.dispose();
    }

    private void createBackground() {
        // The colour arguments give a black base and 5 is the auto-scroll rate; the single layer
        // below uses a parallax factor of 0, so it stays fixed.
        AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
        // Levels below 8 get the first background and every later level the second.
        if (GameConstanst.getInstance().currentLevel < 8){
            background = new Sprite(0, 0, GameConstanst.getInstance().cWidth, GameConstanst.getInstance().cHeight, resourcesManager.mBgGameTextureRegion, vbom);
        }else {
            background = new Sprite(0, 0, GameConstanst.getInstance().cWidth, GameConstanst.getInstance().cHeight, resourcesManager.mBgGame2TextureRegion, vbom);
        }
        // With the offset centre at (0, 0) the sprite is placed by its corner, so it covers the
        // whole cWidth by cHeight area from the origin.
        background.setOffsetCenter(0, 0);
        //Gan background
        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0f, background));
        setBackground(autoParallaxBackground); //thêm background vào màn game
    }

    private void loadTMXMAP(String map) {
        TMXLoader tmxLoader;
        try {
            // The tile-properties listener is empty, so per-tile properties in the map are read
            // but not used.
            tmxLoader = new TMXLoader(activity.getAssets(), engine.getTextureManager(),
                    TextureOptions.BILINEAR_PREMULTIPLYALPHA, vbom,
                    new TMXLoader.ITMXTilePropertiesListener() {
                        @Override
                        public void onTMXTileWithPropertiesCreated(TMXTiledMap pTMXTiledMap, TMXLayer pTMXLayer, TMXTile pTMXTile, TMXProperties<TMXTileProperty> pTMXTileProperties) {

                        }
                    });

            mTMXTiledMap = tmxLoader.loadFromAsset("tmx/" + map);
            mTMXTiledMap.setOffsetCenter(0, 0);
        } catch (final TMXLoadException tmxle) {
            Debug.e(tmxle); // In ra lỗi lên máy thật
            // Without a map there is nothing to build, for example after NEXT from the last level.
            return;
        }

        // Each object group is tested against every kind in turn, so a group flagged with more
        // than one property produces several kinds of object from the same rectangles.
        for (final TMXObjectGroup tog : this.mTMXTiledMap.getTMXObjectGroups()) {
            if(tog.getTMXObjectGroupProperties().containsTMXProperty("ground", "true")){
                // Neu co ground
                for(final TMXObject to : tog.getTMXObjects()){
                    int posY = to.getY();
                    // TMX measures Y from the top and AndEngine from the bottom. With cHeight 720,
                    // an object at y 100 with height 50 gives 720 - 100 - 50 = 570, the Y of its
                    // bottom edge in scene coordinates.
                    int newPosY = (int) (GameConstanst.getInstance().cHeight - posY - to.getHeight());
                    Rectangle ground = new Rectangle(to.getX(), newPosY, to.getWidth(), to.getHeight(), vbom);
                    ground.setOffsetCenter(0, 0);

                    // The rectangle is only used to size and place the static box body and is
                    // never attached, so ground is invisible and exists only in physics. The
                    // "GROUND" tag is what the contact listener matches.
                    Body groundBody = PhysicsFactory.createBoxBody(mPhysicsWorld, ground, BodyDef.BodyType.StaticBody, GameConstanst.getInstance().WALL_DEF);
                    groundBody.setUserData("GROUND");
                }
            }

            // Walls are built like ground but tagged "WALL"; the contact listener ends the run
            // when the player touches one.
            if(tog.getTMXObjectGroupProperties().containsTMXProperty("wall", "true")){
                for(final TMXObject to : tog.getTMXObjects()){
                    int posY = to.getY();
                    int newPosY = (int) (GameConstanst.getInstance().cHeight - posY - to.getHeight());
                    Rectangle wall = new Rectangle(to.getX(), newPosY, to.getWidth(), to.getHeight(), vbom);
                    wall.setOffsetCenter(0, 0);

                    Body wallBody = PhysicsFactory.createBoxBody(mPhysicsWorld, wall, BodyDef.BodyType.StaticBody, GameConstanst.getInstance().WALL_DEF);
                    wallBody.setUserData("WALL");
                }
            }

            if(tog.getTMXObjectGroupProperties().containsTMXProperty("coin", "true")){
                // The batch capacity is the group's object count, one slot per coin attached
                // below.
                final SpriteGroup coinSpriteGroup = new SpriteGroup(resourcesManager.mCoinTextureAtlas,tog.getTMXObjects().size(), vbom);
                coinSpriteGroup.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                for(final TMXObject to : tog.getTMXObjects()){
                    int posY = to.getY();
                    int newPosY = (int) (GameConstanst.getInstance().cHeight - posY - to.getHeight());
                    AnimatedSprite coin = new AnimatedSprite(to.getX(),
                            newPosY,// thay doi vi tri su dung tmx trong caanf center sprite
                            resourcesManager.mCoinTextureRegion,
                            vbom){
                        @Override
                        protected void onManagedUpdate(float pSecondsElapsed) {
                            super.onManagedUpdate(pSecondsElapsed);
                            // Checked every frame against the player. Hiding the coin after the
                            // first hit makes the isVisible test stop it being counted again,
                            // though it stays attached and keeps being checked.
                            if (collidesWith(player) && isVisible()) {
                                topItemBar.addCoin();
                                this.setVisible(false);
                                resourcesManager.item.play();
                            }
                        }

                        @Override
                        protected void preDraw(GLState pGLState, Camera pCamera) {
                            super.preDraw(pGLState, pCamera);
                            pGLState.enableDither();
                        }
                    };
                    coin.setOffsetCenter(0,0);
                    // Cycles the coin's animation frames at 100 ms each.
                    coin.animate(100);
                    coin.setScale(0.6f);
                    coinSpriteGroup.attachChild(coin);
                }
                attachChild(coinSpriteGroup);
            }

            // Stars work like coins but are static sprites and add to the star counter instead.
            if(tog.getTMXObjectGroupProperties().containsTMXProperty("star", "true")){
                final SpriteGroup starSpriteGroup = new SpriteGroup(resourcesManager.mStarTextureAtlas,tog.getTMXObjects().size(), vbom);
                starSpriteGroup.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                for(final TMXObject to : tog.getTMXObjects()){
                    int posY = to.getY();
                    int newPosY = (int) (GameConstanst.getInstance().cHeight - posY - to.getHeight());
                    Sprite star = new Sprite(to.getX(),
                            newPosY,// thay doi vi tri su dung tmx trong caanf center sprite
                            resourcesManager.mStarTextureRegion,
                            vbom){
                        @Override
                        protected void onManagedUpdate(float pSecondsElapsed) {
                            super.onManagedUpdate(pSecondsElapsed);
                            if (collidesWith(player) && isVisible()) {
                                topItemBar.addStar();
                                this.setVisible(false);
                                resourcesManager.item.play();
                            }
                        }

                        @Override
                        protected void preDraw(GLState pGLState, Camera pCamera) {
                            super.preDraw(pGLState, pCamera);
                            pGLState.enableDither();
                        }
                    };
                    star.setOffsetCenter(0,0);
                    star.setScale(0.6f);
                    starSpriteGroup.attachChild(star);
                }
                attachChild(starSpriteGroup);
            }
            // Diamonds follow the same pattern, adding to the diamond counter.
            if(tog.getTMXObjectGroupProperties().containsTMXProperty("diamond", "true")){
                final SpriteGroup diamondSpriteGroup = new SpriteGroup(resourcesManager.mDiamondTextureAtlas,tog.getTMXObjects().size(), vbom);
                diamondSpriteGroup.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                for(final TMXObject to : tog.getTMXObjects()){
                    int posY = to.getY();
                    int newPosY = (int) (GameConstanst.getInstance().cHeight - posY - to.getHeight());
                    Sprite diamond = new Sprite(to.getX(),
                            newPosY,// thay doi vi tri su dung tmx trong caanf center sprite
                            resourcesManager.mDiamondTextureRegion,
                            vbom){
                        @Override
                        protected void preDraw(GLState pGLState, Camera pCamera) {
                            super.preDraw(pGLState, pCamera);
                            pGLState.enableDither();
                        }

                        @Override
                        protected void onManagedUpdate(float pSecondsElapsed) {
                            super.onManagedUpdate(pSecondsElapsed);
                            if (collidesWith(player) && isVisible()) {
                                topItemBar.addDiamond();
                                this.setVisible(false);
                                resourcesManager.item.play();
                            }
                        }
                    };
                    diamond.setOffsetCenter(0,0);
                    diamond.setScale(0.6f);//Set kich thuoc
                    diamondSpriteGroup.attachChild(diamond);
                }
                attachChild(diamondSpriteGroup);
            }

            if(tog.getTMXObjectGroupProperties().containsTMXProperty("cannon", "true")){

                for(final TMXObject to : tog.getTMXObjects()){
                    int posY = to.getY();
                    int newPosY = (int) (GameConstanst.getInstance().cHeight - posY - to.getHeight());
                    // Cannons take their facing from the object's "direction" property. Any value
                    // other than left, right or top, or no property at all, falls through to
                    // BOTTOM. All four calls pass 2 first, with signed pairs (-20,0), (20,0),
                    // (0,20) and (0,-20).
                    Cannon cannon = new Cannon(to.getX(),
                            newPosY,
                            mPhysicsWorld);
                    if (to.getTMXObjectProperties().containsTMXProperty("direction", "left")){
                        cannon.autoShoot(2,-20,0, Cannon.DIRECTION.LEFT);
                    }else if (to.getTMXObjectProperties().containsTMXProperty("direction", "right")){
                        cannon.autoShoot(2,20,0, Cannon.DIRECTION.RIGHT);
                    }else if (to.getTMXObjectProperties().containsTMXProperty("direction", "top")){
                        cannon.autoShoot(2,0,20, Cannon.DIRECTION.TOP);
                    }else {
                        cannon.autoShoot(2,0,-20, Cannon.DIRECTION.BOTTOM);
                    }
                    attachChild(cannon);
                }
            }

            // Finish zones are static bodies tagged "FINISH" that the contact listener uses to end
            // the level as cleared.
            if(tog.getTMXObjectGroupProperties().containsTMXProperty("finish", "true")){
                for(final TMXObject to : tog.getTMXObjects()){
                    int posY = to.getY();
                    int newPosY = (int) (GameConstanst.getInstance().cHeight - posY - to.getHeight());
                    Rectangle finish = new Rectangle(to.getX(), newPosY, to.getWidth(), to.getHeight(), vbom);
                    finish.setOffsetCenter(0, 0);

                    Body finishBody = PhysicsFactory.createBoxBody(mPhysicsWorld, finish, BodyDef.BodyType.StaticBody, GameConstanst.getInstance().WALL_DEF);
                    finishBody.setUserData("FINISH");
                    // Making the box body's fixture a sensor still reports begin contact to the
                    // listener but gives no collision response, so the player runs into the zone
                    // instead of stopping at it.
                    finishBody.getFixtureList().get(0).setSensor(true);
                }
            }

            if(tog.getTMXObjectGroupProperties().containsTMXProperty("candyball", "true")){
                final SpriteGroup candyballSpriteGroup = new SpriteGroup(resourcesManager.mCandyBallTextureAtlas, tog.getTMXObjects().size(), vbom);
                candyballSpriteGroup.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                for(final TMXObject to : tog.getTMXObjects()){
                    int posY = to.getY(); // lay vi tri cua Y
                    /*
                       Vì tọa độ 0 của Tiledmap là ở góc trên cùng bên tráiê nên sẽ khác so với AndEngine.
                       Mà border=physic sẽ theo tọa độ AndEngine nên nó sẽ không đúng so với khi bắn sự kiện va chạm,
                       vì thế nên phải + chiều Y của thằng AndEngine * - vị trí của thằng TMX * độ cao đối tượng
                    */
                    int newPosY = (int) (GameConstanst.getInstance().cHeight - posY - to.getHeight());
                    // Candy balls are 128 by 128 and react to the kuwai rather than the player.
                    // The collision test runs before the base update, unlike the pickups above.
                    CandyBall candyball = new CandyBall(to.getX(),
                            newPosY,
                            128,128,
                            resourcesManager.mCandyBallTextureRegion,
                            vbom,
                            mPhysicsWorld,
                            1){
                        @Override
                        protected void onManagedUpdate(float pSecondsElapsed) {
                            if (collidesWith(kuwai)){
                                setDieCandyAnimated();
                                resourcesManager.item.play();
                            }
                            super.onManagedUpdate(pSecondsElapsed);
                        }
                    };
                    candyball.setOffsetCenter(0,0);
                    candyballSpriteGroup.attachChild(candyball);
                }
                attachChild(candyballSpriteGroup);
            }
       }
        // The map is attached after the object groups, so its tiles are drawn over the pickups and
        // candy balls.
        attachChild(mTMXTiledMap);
    }

    private void createPhysicsWorld() {
        // int stepsPerSecond, Vector2 gravity, boolean allowSleep, int velocityIter, int positionIter
        mPhysicsWorld = new FixedStepPhysicsWorld((int) GameConstanst.getInstance().fps, new Vector2(0, -98.0665f), false, 3, 2 );
        // This listener is removed again on wall or finish contact, which stops any further
        // contact events for the rest of this scene.
        mPhysicsWorld.setContactListener(contactListener());
    }

    public void createHUD(){
        gameHUD = new HUD();
        // Jumping needs at least one ground contact. Pressing starts the jump and registers the
        // player's jump update handler, and releasing unregisters it, so how long the button is
        // held affects the jump.
        jumpButton = new Sprite(0, 0, 128, 128,
                resourcesManager.mJumpTextureRegion, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (isGamePlay){
                    if (pSceneTouchEvent.isActionDown()){
                        // kiem tra xem nhay 1, 2 lan va map ra khoi may lan ve 0
                        if (player.footContacts >= 1) {
                            jumpButton.setScale(1.7f);
                            player.jump();
                            player.regIUpdateHandlerJump();
                            resourcesManager.jump.play();
                        }
                    }else if(pSceneTouchEvent.isActionUp()){
                        jumpButton.setScale(1.3f);
                        player.unregIUpdateHandlerJump();// dừng thời gian ko dài lên nữa
                    }
                }
                return true;
            }
        };
        jumpButton.setScale(1.3f);

        // Press starts a slide and enlarges the button; release restores the scale and clears
        // player.isRun.
        slideButton = new Sprite(0, 0, 128, 128,
                resourcesManager.mSlideTextureRegion, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (isGamePlay){
                    if (pSceneTouchEvent.isActionDown()){
                        slideButton.setScale(1.7f);
                        player.slide();
                    }else if(pSceneTouchEvent.isActionUp()){
                        slideButton.setScale(1.3f);
                        player.isRun = false;
                    }
                }
                return true;
            }
        };
        slideButton.setScale(1.3f);
        // A throw only happens on press while kuwai.isThrow() is true. The kuwai starts 120 px
        // right of and 70 px above the player's position.
        throwButton = new Sprite(0, 0, 128, 128,
                resourcesManager.mThrowTextureRegion, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (isGamePlay){
                    if (pSceneTouchEvent.isActionDown() && kuwai.isThrow()){
                        throwButton.setScale(1.7f);
                        player.kuwaiThrow();
                        kuwai.throwKuwai(player.getX() + 120, player.getY() + 70);
                        resourcesManager.sThrow.play();
                    }else if(pSceneTouchEvent.isActionUp()){
                        throwButton.setScale(1.5f);
                    }
                }
                return true;
            }
        };
        throwButton.setScale(1.3f);

        jumpButton.setOffsetCenter(0, 0);
        slideButton.setOffsetCenter(0, 0);
        throwButton.setOffsetCenter(0, 0);

        // The jump button sits 10 px from the right edge; with cWidth 1280 and width 128 that is x
        // 1142. setScale does not change getWidth, so the throw button lands two widths further
        // left at 1142 - 256 = 886, at the same height. The slide button sits 10 px from the left.
        jumpButton.setPosition(GameConstanst.getInstance().cWidth - (jumpButton.getWidth() + 10), 5);
        slideButton.setPosition(10, 5);
        throwButton.setPosition(jumpButton.getX() - (2 * throwButton.getWidth()), jumpButton.getY());

        // Only registered touch areas receive onAreaTouched, so attaching the sprites alone would
        // draw them without making them respond.
        gameHUD.registerTouchArea(jumpButton);
        gameHUD.registerTouchArea(slideButton);
        gameHUD.registerTouchArea(throwButton);

        gameHUD.attachChild(jumpButton);
        gameHUD.attachChild(slideButton);
        gameHUD.attachChild(throwButton);

        topItemBar = new TopItemBar(0, 0, GameConstanst.getInstance().currentLevel);
        gameHUD.attachChild(topItemBar);

        missionBoard = new MissionBoard(0, 0, 1024, 1024, GameConstanst.getInstance().currentLevel);
        // The level opens with the mission board shown as MISSION_BEGIN. Physics is not registered
        // yet, so nothing moves until its play button is pressed.
        missionBoard.slideIn(-500, 0, -500, 0, 0.2f, MissionBoard.BOARD_TYPE.MISSION_BEGIN);
        gameHUD.attachChild(missionBoard);

        // One listener on the HUD compares the touched area against every board button, so each
        // board button must also be registered as a touch area here or later.
        gameHUD.setOnAreaTouchListener(onMissionBoardButtonClick());
        gameHUD.registerTouchArea(missionBoard.getPlayButton());

        pauseBoard = new PauseBoard(0, 0, 0, 0);
        gameHUD.attachChild(pauseBoard);
        // The pause board's buttons are registered from the start; the listener only acts on them
        // while the pause board is visible.
        gameHUD.registerTouchArea(pauseBoard.getPlayButton());
        gameHUD.registerTouchArea(pauseBoard.getReloadButton());
        gameHUD.registerTouchArea(pauseBoard.getMenuButton());

        camera.setHUD(gameHUD);

        flowSettingButton = new FlowSettingButton(0, 0, 128, 128);
        // Placed from its scaled size: unscaled at 128 with cHeight 720, this gives x 133 and y
        // 720 - 128 + 60 = 652.
        flowSettingButton.setPosition(flowSettingButton.getWidthScaled() + 5, GameConstanst.getInstance().cHeight - flowSettingButton.getHeightScaled() + 60);
        gameHUD.attachChild(flowSettingButton);
        gameHUD.registerTouchArea(flowSettingButton.getSetting());
        gameHUD.registerTouchArea(flowSettingButton.getMusic());
        gameHUD.registerTouchArea(flowSettingButton.getSound());
    }

    private ContactListener contactListener() {
        return new ContactListener() {
            @Override
            public void beginContact(Contact contact) {
                Fixture x1 = contact.getFixtureA();
                Fixture x2 = contact.getFixtureB();

                // Only contacts where both bodies carry user data are examined. Each test expects
                // the player as fixture B and the tagged static body as fixture A, so a pair
                // reported in the other order matches nothing.
                if( x1.getBody().getUserData() != null && x2.getBody().getUserData() != null ) {
                    if (x2.getBody().getUserData().equals("PLAYER") && x1.getBody().getUserData().equals("GROUND")) {
                        // Each ground piece touched adds one and each separation subtracts one.
                        // Standing across two ground rectangles gives 2, and leaving one still
                        // leaves 1, so jumping stays allowed.
                        player.increaseFootContacts();
                    }

                    if (x2.getBody().getUserData().equals("PLAYER") && x1.getBody().getUserData().equals("WALL")) {
                        // Death sequence: play stops at once and the player's velocity is zeroed.
                        // Removing the listener prevents further contact events, including the
                        // ground end contacts that would lower footContacts.
                        isGamePlay = false;
                        player.isDie = true;
                        resourcesManager.die.play();
                        player.getBody().setLinearVelocity(0, 0); // dừng chuyển động người chơi

                        mPhysicsWorld.setContactListener(null);

                        resourcesManager.music.pause();

                        // The timer is registered on the engine and unregisters itself after
                        // firing once, 2 seconds after the hit. Until then the world keeps
                        // stepping, so gravity still acts on the stopped player.
                        engine.registerUpdateHandler(new TimerHandler(2, new ITimerCallback() {
                            @Override
                            public void onTimePassed(final TimerHandler pTimerHandler) {
                                missionBoard.slideIn(-500, 0, -500, 0, 0.2f, MissionBoard.BOARD_TYPE.MISSION_FAIL);
                                // On the fail board only the reload button can be touched; play
                                // and forward are taken out of the touch areas.
                                gameHUD.unregisterTouchArea(missionBoard.getPlayButton());
                                gameHUD.registerTouchArea(missionBoard.getReloadButton());
                                gameHUD.unregisterTouchArea(missionBoard.getForwardButton());

                                unregisterUpdateHandler(mPhysicsWorld);

                                engine.unregisterUpdateHandler(pTimerHandler);
                            }
                        }));
                    }

                    // Finish sequence: the camera stops following, the listener is removed so the
                    // sensor cannot fire twice, and the result board appears 1 second later.
                    if (x2.getBody().getUserData().equals("PLAYER") && x1.getBody().getUserData().equals("FINISH")) {
                        isGamePlay = false;
                        camera.setChaseEntity(null); //camera ko còn chase theo nhân vật

                        mPhysicsWorld.setContactListener(null);

                        resourcesManager.music.pause();

                        engine.registerUpdateHandler(new TimerHandler(1, new ITimerCallback() {
                            @Override
                            public void onTimePassed(final TimerHandler pTimerHandler) {
                                // The board type comes from isLevelClear, given the level's coin,
                                // star, diamond and ball counters from GameConstanst.
                                missionBoard.slideIn(-500, 0, -500, 0, 0.2f,
                                        missionBoard.isLevelClear(GameConstanst.getInstance().currentCoin, GameConstanst.getInstance().currentStar,
                                                GameConstanst.getInstance().currentDiamond, GameConstanst.getInstance().currentBall));
                                gameHUD.unregisterTouchArea(missionBoard.getPlayButton());
                                gameHUD.registerTouchArea(missionBoard.getReloadButton());
                                // Unlike the fail path, forward is registered here alongside
                                // reload, so the player can move to the next level.
                                gameHUD.registerTouchArea(missionBoard.getForwardButton());

                                unregisterUpdateHandler(mPhysicsWorld);

                                player.idle();

                                engine.unregisterUpdateHandler(pTimerHandler);
                            }
                        }));
                    }
                }
            }

            @Override
            public void endContact(Contact contact) {
                Fixture x1 = contact.getFixtureA();
                Fixture x2 = contact.getFixtureB();
                if( x1.getBody().getUserData() != null && x2.getBody().getUserData() != null ) {
                    // Mirrors the increment in beginContact; the same fixture order is required,
                    // or the count would drift.
                    if (x2.getBody().getUserData().equals("PLAYER") && x1.getBody().getUserData().equals("GROUND")){
                        player.decreaseFootContacts();
                    }
                }
            }

            @Override
            public void preSolve(Contact contact, Manifold oldManifold) {

            }

            @Override
            public void postSolve(Contact contact, ContactImpulse impulse) {

            }
        };
    }

    private IOnAreaTouchListener onMissionBoardButtonClick(){
        return new IOnAreaTouchListener() {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Only action-down events are handled. The pause board's visibility separates
                // mission board buttons from pause board buttons, since their areas may be
                // registered at the same time.
                if(pSceneTouchEvent.isActionDown()){
                    if (pTouchArea.equals(missionBoard.getPlayButton()) && !pauseBoard.isVisible()){
                        isGamePlay = true;
                        registerUpdateHandler(mPhysicsWorld);
                        missionBoard.slideOut(missionBoard.getX(), -500, missionBoard.getY(), -500, 0.2f);
                        resourcesManager.music.play();
                    }
                    if (pTouchArea.equals(missionBoard.getForwardButton()) && !pauseBoard.isVisible()){
                        // Raising the level before the reload makes the rebuilt scene load the
                        // next map file, for example lvl4.tmx after lvl3.tmx.
                        GameConstanst.getInstance().currentLevel++;
                        clearMissionInfo();
                        SceneManager.getInstance().reloadGameScene(engine);
                    }
                    if (pTouchArea.equals(missionBoard.getReloadButton()) && !pauseBoard.isVisible()){
                        clearMissionInfo();
                        SceneManager.getInstance().reloadGameScene(engine);
                    }
                    if (pTouchArea.equals(pauseBoard.getReloadButton()) && pauseBoard.isVisible()){
                        clearMissionInfo();
                        SceneManager.getInstance().reloadGameScene(engine);
                    }
                    // Resuming restores the saved volume. If the mission board was open when
                    // paused, it slides back in with its earlier type and physics stays stopped;
                    // otherwise play and physics restart at once.
                    if (pTouchArea.equals(pauseBoard.getPlayButton()) && pauseBoard.isVisible()){
                        pauseBoard.slideOut(pauseBoard.getX(), -500, pauseBoard.getY(), -500, 0.2f);
                        resourcesManager.music.setVolume(musicVolume);
                        if (isMissionBoardVisible){
                            missionBoard.slideIn(-500, 0, -500, 0, 0.2f, missionBoard.getType());
                        }else {
                            isGamePlay = true;
                            player.isRun = false;
                            registerUpdateHandler(mPhysicsWorld);
                        }
                    }
                    if (pTouchArea.equals(pauseBoard.getMenuButton()) && pauseBoard.isVisible()){
                        clearMissionInfo();
                        SceneManager.getInstance().loadMenuScene(engine, SceneManager.SceneType.SCENE_GAME);
                    }

                }
                // Returning false leaves the touch unconsumed by this listener.
                return false;
            }
        };
    }

    /**
     * Zeroes the four level counters so a reloaded level, the next level or a later game starts
     * its tallies from 0.
     */
    private void clearMissionInfo(){
        GameConstanst.getInstance().currentCoin = 0;
        GameConstanst.getInstance().currentStar = 0;
        GameConstanst.getInstance().currentDiamond = 0;
        GameConstanst.getInstance().currentBall = 0;
    }


}
