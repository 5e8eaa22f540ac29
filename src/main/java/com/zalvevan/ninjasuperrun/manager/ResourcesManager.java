/*
 * Keeps one shared instance that loads and releases the textures, fonts, music and sound effects
 * for the splash, menu, level selector and game screens, and exposes them through public fields
 * that other code reads directly. prepareManager must run first, because every loader reaches the
 * texture manager, font manager and assets through the stored activity, and the audio managers
 * through the stored engine. Each screen has a public load method that calls private graphics,
 * font and audio loaders, and a matching unload method that unloads atlases or releases sounds and
 * sets the public regions to null. The exit board, OK and cancel textures and the Skranji font are
 * written by more than one loader, so the most recent load decides what every reader sees.
 */
package com.zalvevan.ninjasuperrun.manager;

import android.graphics.Color;

import com.zalvevan.ninjasuperrun.MainActivity;
import com.zalvevan.ninjasuperrun.utils.FollowCamera;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * Callers share the one instance from getInstance; every load and unload method changes fields on
 * that instance.
 */
public class ResourcesManager {

    /**
     * Created eagerly when the class is initialised, so getInstance never returns null; its
     * engine, activity, camera and vbom stay null until prepareManager sets them.
     */
    private static final ResourcesManager INSTANCE = new ResourcesManager();


    /**
     * Set by prepareManager; loadGameSounds takes the music and sound managers from it.
     */
    public Engine engine;
    /**
     * Set by prepareManager; every loader calls methods on it, so any load before prepareManager
     * throws a NullPointerException.
     */
    public MainActivity activity;
    /**
     * camera and vbom are only stored here for other code to read; no method in this class uses
     * them.
     */
    public FollowCamera camera;
    public VertexBufferObjectManager vbom;

    /**
     * Each font stays null until its loader runs. skranjiFont is written by loadGameFont at size
     * 30 and by loadLevelSelectorFonts at size 50, so its size depends on which of the two ran
     * last.
     */
    public Font carteroneFont;
    public Font menuFont;
    public Font skranjiFont;

    /**
     * Background music, created by loadGameSounds at volume 0.3 and set to loop; null before that
     * and after unloadGameSounds.
     */
    public Music music;

    /**
     * All four are created inside one try block in loadGameSounds, so an IOException on one leaves
     * it and every later one unassigned.
     */
    public Sound die, jump, sThrow, item;

    /**
     * Must run after prepareManager and before anything reads mSplashScreenTextureRegion.
     */
    public void loadSplashResources() {
        loadSplashGraphics();
    }

    private void loadSplashGraphics() {
        // The base path is a static setting of the factory, so each graphics loader sets it again
        // rather than relying on what another loader left there.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/images/");
        // A 731 by 468 atlas with bilinear filtering; the image goes at 0,0, so it has to fit
        // inside these bounds.
        mSplashScreenTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 731, 468, TextureOptions.BILINEAR);
        mSplashScreenTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mSplashScreenTextureAtlas, activity, "splashscreen.png", 0, 0);
        // The source is added before load, so the texture that gets loaded already contains the
        // image.
        mSplashScreenTextureAtlas.load();
    }

    public void unloadSplashResources() {
        unloadSplashGraphics();
    }

    /**
     * Calling this before loadSplashResources throws, because the atlas field is still null.
     * Nulling the region means anything still reading the field gets null, not a texture that has
     * been unloaded.
     */
    private void unloadSplashGraphics() {
        mSplashScreenTextureAtlas.unload();
        mSplashScreenTextureRegion = null;
    }

    /**
     * Runs graphics, audio and fonts in that order; the menu regions and menuFont are usable once
     * it returns.
     */
    public void loadMenuResources() {
        loadMenuGraphics();
        loadMenuAudio();
        loadMenuFonts();
    }

    private void loadMenuFonts(){
        // FontFactory keeps its own base path, separate from the bitmap factory's, so it is set
        // here as well.
        FontFactory.setAssetBasePath("fonts/");
        // A 1024 by 1024 texture with premultiplied alpha holds this font's glyphs. It is not kept
        // in a field, so it is reachable only through the font.
        final ITexture menuFontTexture = new BitmapTextureAtlas(activity.getTextureManager(),1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Read from fonts/font.TTF at size 50, antialiased, in white.
        menuFont = FontFactory.createFromAsset(activity.getFontManager(), menuFontTexture, activity.getAssets(),
                "font.TTF",50,true, Color.WHITE);
        menuFont.load();
    }

    private void loadMenuAudio() {
    }

    /**
     * Each menu image gets its own atlas, sized for that image and loaded at once, so
     * unLoadMenuGraphics can unload the atlases one by one.
     */
    private void loadMenuGraphics() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/images/");
        mMenuScreenTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1600, 1024, TextureOptions.BILINEAR);
        mMenuScreenTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuScreenTextureAtlas, activity, "bgmenu.png", 0, 0);
        mMenuScreenTextureAtlas.load();

        mNewGameButtonTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 96, TextureOptions.BILINEAR);
        mNewGameButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mNewGameButtonTextureAtlas, activity, "newgame.png", 0, 0);
        mNewGameButtonTextureAtlas.load();

        mLevelSelectorButtonTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 96, TextureOptions.BILINEAR);
        mLevelSelectorTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mLevelSelectorButtonTextureAtlas, activity, "levelselect.png", 0, 0);
        mLevelSelectorButtonTextureAtlas.load();

        mRecordButtonTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 96, TextureOptions.BILINEAR);
        mRecordButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mRecordButtonTextureAtlas, activity, "record.png", 0, 0);
        mRecordButtonTextureAtlas.load();

        // The OK and cancel atlases are both 69 by 71; the exit and voting boards below are both
        // 359 by 179.
        mOkButtonTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 69, 71, TextureOptions.BILINEAR);
        mOkButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mOkButtonTextureAtlas, activity, "okbutton.png", 0, 0);
        mOkButtonTextureAtlas.load();

        mCancelButtonTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 69, 71, TextureOptions.BILINEAR);
        mCancelButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mCancelButtonTextureAtlas, activity, "xbutton.png", 0, 0);
        mCancelButtonTextureAtlas.load();

        // loadGameGraphics also assigns the exit board, OK and cancel fields. A menu load that
        // runs after the game loader points those fields at new atlases.
        mExitBoardTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 359, 179, TextureOptions.BILINEAR);
        mExitBoardTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mExitBoardTextureAtlas, activity, "exitboard.png", 0, 0);
        mExitBoardTextureAtlas.load();

        mVotingBoardTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 359, 179, TextureOptions.BILINEAR);
        mVotingBoardTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mVotingBoardTextureAtlas, activity, "voteboard.png", 0, 0);
        mVotingBoardTextureAtlas.load();
    }

    /**
     * Only graphics are handled here. Afterwards the menu regions are null, so menu code must not
     * draw them until loadMenuResources runs again.
     */
    public void unLoadMenuResources() {
        unLoadMenuGraphics();
    }

    /**
     * Each atlas is independent, so the order of these pairs has no effect; in every pair the
     * atlas is unloaded before its region is dropped.
     */
    private void unLoadMenuGraphics() {
        mMenuScreenTextureAtlas.unload();
        mMenuScreenTextureRegion = null;

        mNewGameButtonTextureAtlas.unload();
        mNewGameButtonTextureRegion = null;

        mLevelSelectorButtonTextureAtlas.unload();
        mLevelSelectorTextureRegion = null;

        mRecordButtonTextureAtlas.unload();
        mRecordButtonTextureRegion = null;

        mExitBoardTextureAtlas.unload();
        mExitBoardTextureRegion = null;

        mOkButtonTextureAtlas.unload();
        mOkButtonTextureRegion = null;

        mCancelButtonTextureAtlas.unload();
        mCancelButtonTextureRegion = null;

        mVotingBoardTextureAtlas.unload();
        mVotingBoardTextureRegion = null;
    }

    /**
     * Loads graphics, then fonts, then sounds, and unloadGameResources releases them in the same
     * order. Every step uses the stored activity, and the sounds also need the stored engine.
     */
    public void loadGameResources() {
        loadGameGraphics();
        loadGameFont();
        loadGameSounds();
    }

    /**
     * Both game fonts are 30 points, antialiased and white, and each has its own 1024 by 1024
     * premultiplied-alpha texture.
     */
    private void loadGameFont(){
        FontFactory.setAssetBasePath("fonts/");
        final ITexture carteroneFontTexture = new BitmapTextureAtlas(activity.getTextureManager(),1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        carteroneFont = FontFactory.createFromAsset(activity.getFontManager(), carteroneFontTexture, activity.getAssets(),
                "CarterOne.ttf",30,true, Color.WHITE);
        carteroneFont.load();

        // After this, skranjiFont is the 30-point version, whatever loadLevelSelectorFonts stored
        // before.
        final ITexture skranjiFontTexture = new BitmapTextureAtlas(activity.getTextureManager(),1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        skranjiFont = FontFactory.createFromAsset(activity.getFontManager(), skranjiFontTexture, activity.getAssets(),
                "Skranji-Bold.ttf",30,true, Color.WHITE);
        skranjiFont.load();
    }

    /**
     * Requires loadGameResources to have run, because every step dereferences fields that only
     * that method assigns.
     */
    public void unloadGameResources(){
        unloadGameGraphics();
        unloadGameFonts();
        unloadGameSounds();
    }

    /**
     * Unloads whichever fonts the fields hold now. If the level selector loaded after the game,
     * skranjiFont here is its 50-point font.
     */
    private void unloadGameFonts() {
        carteroneFont.unload();
        skranjiFont.unload();
    }

    /**
     * Each atlas is unloaded before its region is nulled. Apart from the shared menu atlases noted
     * below, the order across atlases has no effect.
     */
    private void unloadGameGraphics() {
        mBgGameTextureAtlas.unload();
        mBgGameTextureRegion = null;

        mJumpButtonControlTexture.unload();
        mJumpTextureRegion = null;

        mSlideButtonControlTexture.unload();
        mSlideTextureRegion = null;

        mThrowButtonControlTexture.unload();
        mThrowTextureRegion = null;

        mPlayerTextureAtlas.unload();
        mPlayerTextureRegion = null;

        mCoinTextureAtlas.unload();
        mCoinTextureRegion = null;

        mStarTextureAtlas.unload();
        mStarTextureRegion = null;

        mMissionBoardTextureAtlas.unload();
        mMissionBoardTextureRegion = null;

        mPauseBoardTextureAtlas.unload();
        mPauseBoardTextureRegion = null;

        mMissionListItemTextureAtlas.unload();
        mMissionListItemTextureRegion = null;

        mPlayButtonTextureAtlas.unload();
        mPlayButtonTextureRegion = null;

        mReloadButtonTextureAtlas.unload();
        mReloadButtonTextureRegion = null;

        mForwardButtonTextureAtlas.unload();
        mForwardButtonTextureRegion = null;

        // The exit board, OK and cancel atlases are shared with the menu, so unloading here also
        // clears the regions the menu reads. The menu must reload before it draws them again.
        mExitBoardTextureAtlas.unload();
        mExitBoardTextureRegion = null;

        mOkButtonTextureAtlas.unload();
        mOkButtonTextureRegion = null;

        mCancelButtonTextureAtlas.unload();
        mCancelButtonTextureRegion = null;

        mDiamondTextureAtlas.unload();
        mDiamondTextureRegion = null;

        mCannonTextureAtlas.unload();
        mCannonTextureRegion = null;

        mBulletTextureAtlas.unload();
        mBulletTextureRegion= null;

        mKuwaiTextureAtlas.unload();
        mKuwaiTextureRegion = null;

        mMenuButtonTextureAtlas.unload();
        mMenuButtonTextureRegion = null;

        mSettingButtonControlTexture.unload();
        mSettingButtonControlTextureRegion = null;

        mSettingBgControlTexture.unload();
        mSettingBgControlTextureRegion = null;

        mSoundControlTexture.unload();
        mSoundControlTextureRegion = null;

        mMusicControlTexture.unload();
        mMusicControlTextureRegion = null;

        mBanControlTexture.unload();
        mBanControlTextureRegion = null;

        mCandyBallTextureAtlas.unload();
        mCandyBallTextureRegion = null;

        mBgGame2TextureAtlas.unload();
        mBgGame2TextureRegion = null;
    }

    /**
     * Each image gets its own atlas that is created, filled at 0,0 and loaded straight away. Sizes
     * are set per image, for example 1280 by 960 for bg.png and 1800 by 893 for bg2.png, and each
     * image must fit its atlas.
     */
    private void loadGameGraphics() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/images/");
        mBgGameTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1280, 960, TextureOptions.BILINEAR);
        mBgGameTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBgGameTextureAtlas, activity, "bg.png", 0, 0);
        mBgGameTextureAtlas.load();

        mBgGame2TextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1800, 893, TextureOptions.BILINEAR);
        mBgGame2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBgGame2TextureAtlas, activity, "bg2.png", 0, 0);
        mBgGame2TextureAtlas.load();

        mJumpButtonControlTexture = new BitmapTextureAtlas(activity.getTextureManager(), 128, 128, TextureOptions.BILINEAR);
        mJumpTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mJumpButtonControlTexture, activity, "jumpbutton.png", 0, 0);
        mJumpButtonControlTexture.load();

        mSlideButtonControlTexture = new BitmapTextureAtlas(activity.getTextureManager(), 128, 128, TextureOptions.BILINEAR);
        mSlideTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mSlideButtonControlTexture, activity, "slidebutton.png", 0, 0);
        mSlideButtonControlTexture.load();

        mThrowButtonControlTexture = new BitmapTextureAtlas(activity.getTextureManager(), 128, 128, TextureOptions.BILINEAR);
        mThrowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mThrowButtonControlTexture, activity, "throwbutton.png", 0, 0);
        mThrowButtonControlTexture.load();

        mPlayerTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1205, 747, TextureOptions.BILINEAR);
        // A tiled region splits the image into a grid of columns by rows. Here that is 10 by 6, so
        // 60 frames. If the image fills the atlas, each frame is 1205 / 10 = 120.5 by 747 / 6 =
        // 124.5 pixels.
        mPlayerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mPlayerTextureAtlas, activity, "ninjaboy.png", 0, 0, 10, 6);
        mPlayerTextureAtlas.load();

        mCandyBallTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 700, 300, TextureOptions.BILINEAR);
        // 7 columns by 3 rows gives 21 frames; a 700 by 300 image would give frames of 100 by 100.
        mCandyBallTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mCandyBallTextureAtlas, activity, "candiesball.png", 0, 0, 7, 3);
        mCandyBallTextureAtlas.load();

        // This atlas is buildable. The region is added without a position and build packs it.
        // Unlike the other game atlases, it uses premultiplied alpha.
        mCoinTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1280, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // 10 columns by 1 row makes 10 frames in one strip; a 1280-wide image would give
        // 128-pixel-wide frames.
        mCoinTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mCoinTextureAtlas, activity, "coin.png", 10, 1);
        try {
            // Border spacing, source spacing and padding are all 0, so the image is packed with no
            // gaps. If packing throws, the exception is logged and load is skipped, which leaves
            // mCoinTextureRegion assigned while its atlas is not loaded.
            mCoinTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
            mCoinTextureAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }

        mKuwaiTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 128, 32, TextureOptions.BILINEAR);
        mKuwaiTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mKuwaiTextureAtlas, activity, "kuwai.png", 0, 0);
        mKuwaiTextureAtlas.load();

        mStarTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 128, 128, TextureOptions.BILINEAR);
        mStarTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mStarTextureAtlas, activity, "star.png", 0, 0);
        mStarTextureAtlas.load();

        mDiamondTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 128, 128, TextureOptions.BILINEAR);
        mDiamondTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mDiamondTextureAtlas, activity, "diamond.png", 0, 0);
        mDiamondTextureAtlas.load();

        mMissionBoardTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 587, 774, TextureOptions.BILINEAR);
        mMissionBoardTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMissionBoardTextureAtlas, activity, "mission_board.png", 0, 0);
        mMissionBoardTextureAtlas.load();

        mPauseBoardTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 391, 177, TextureOptions.BILINEAR);
        mPauseBoardTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mPauseBoardTextureAtlas, activity, "pauseboard.png", 0, 0);
        mPauseBoardTextureAtlas.load();

        mMissionListItemTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 481, 200, TextureOptions.BILINEAR);
        // One column by two rows gives two frames stacked vertically; a 481 by 200 image would
        // give two frames of 481 by 100.
        mMissionListItemTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMissionListItemTextureAtlas, activity, "mission_item_list.png", 0, 0, 1, 2);
        mMissionListItemTextureAtlas.load();

        mPlayButtonTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        mPlayButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mPlayButtonTextureAtlas, activity, "playbutton.png", 0, 0);
        mPlayButtonTextureAtlas.load();

        mReloadButtonTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        mReloadButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mReloadButtonTextureAtlas, activity, "reloadbutton.png", 0, 0);
        mReloadButtonTextureAtlas.load();

        mForwardButtonTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        mForwardButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mForwardButtonTextureAtlas, activity, "forwardbutton.png", 0, 0);
        mForwardButtonTextureAtlas.load();

        mMenuButtonTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 128, 128, TextureOptions.BILINEAR);
        mMenuButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuButtonTextureAtlas, activity, "menu.png", 0, 0);
        mMenuButtonTextureAtlas.load();

        // These three repeat the menu's exit board, OK and cancel loads and overwrite those
        // fields. After a game load the fields refer to these new atlases, and whichever unloader
        // runs next unloads these.
        mExitBoardTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 359, 179, TextureOptions.BILINEAR);
        mExitBoardTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mExitBoardTextureAtlas, activity, "exitboard.png", 0, 0);
        mExitBoardTextureAtlas.load();

        mOkButtonTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 69, 71, TextureOptions.BILINEAR);
        mOkButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mOkButtonTextureAtlas, activity, "okbutton.png", 0, 0);
        mOkButtonTextureAtlas.load();

        mCancelButtonTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 69, 71, TextureOptions.BILINEAR);
        mCancelButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mCancelButtonTextureAtlas, activity, "xbutton.png", 0, 0);
        mCancelButtonTextureAtlas.load();

        mCannonTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 128, 128, TextureOptions.BILINEAR);
        mCannonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mCannonTextureAtlas, activity, "canon.png", 0, 0);
        mCannonTextureAtlas.load();

        mBulletTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 128, 128, TextureOptions.BILINEAR);
        mBulletTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBulletTextureAtlas, activity, "fire.png", 0, 0);
        mBulletTextureAtlas.load();

        mSettingButtonControlTexture = new BitmapTextureAtlas(activity.getTextureManager(), 128, 128, TextureOptions.BILINEAR);
        mSettingButtonControlTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mSettingButtonControlTexture, activity, "settingbutton.png", 0, 0);
        mSettingButtonControlTexture.load();

        // The settings background atlas is 128 by 512, taller than the 128 by 128 setting, sound,
        // music and ban atlases that follow.
        mSettingBgControlTexture = new BitmapTextureAtlas(activity.getTextureManager(), 128, 512, TextureOptions.BILINEAR);
        mSettingBgControlTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mSettingBgControlTexture, activity, "settingbgbutton.png", 0, 0);
        mSettingBgControlTexture.load();

        mSoundControlTexture = new BitmapTextureAtlas(activity.getTextureManager(), 128, 128, TextureOptions.BILINEAR);
        mSoundControlTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mSoundControlTexture, activity, "soundbutton.png", 0, 0);
        mSoundControlTexture.load();

        mMusicControlTexture = new BitmapTextureAtlas(activity.getTextureManager(), 128, 128, TextureOptions.BILINEAR);
        mMusicControlTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMusicControlTexture, activity, "musicbutton.png", 0, 0);
        mMusicControlTexture.load();

        mBanControlTexture = new BitmapTextureAtlas(activity.getTextureManager(), 128, 128, TextureOptions.BILINEAR);
        mBanControlTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBanControlTexture, activity, "banbutton.png", 0, 0);
        mBanControlTexture.load();
    }

    /**
     * Music and sounds each use their own factory and base path, sfx/music/ and sfx/audio/. Each
     * group has its own try block, so a music failure still lets the sounds load.
     */
    private void loadGameSounds() {

        MusicFactory.setAssetBasePath("sfx/music/");
        try {
            // If this throws, music keeps its earlier value, which is null on a first load or
            // after unloadGameSounds.
            music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "bgMusic.mp3");
            // Volume 0.3 and looping are set here; starting playback is left to other code.
            music.setVolume(0.3f);
            music.setLooping(true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        SoundFactory.setAssetBasePath("sfx/audio/");
        try {
            die = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "die.mp3");
            // Only die is lowered to 0.3; jump, sThrow and item keep their default volume.
            die.setVolume(.3f);
            jump = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "jump.mp3");
            sThrow = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "throw.wav");
            item = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "item.ogg");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the music before releasing it. Every field is dereferenced, so this expects
     * loadGameSounds to have fully succeeded, and a second call without a reload throws on the
     * nulled fields.
     */
    private void unloadGameSounds(){

        music.stop();
        music.release();
        music = null;

        die.release();
        die = null;

        jump.release();
        jump = null;

        sThrow.release();
        sThrow = null;

        item.release();
        item = null;
    }

    /**
     * Loads graphics, then the 50-point Skranji font; the regions and skranjiFont are ready when
     * this returns.
     */
    public void loadLevelSelectorResources() {
        loadLevelSelectorGraphics();
        loadLevelSelectorFonts();
    }

    /**
     * Undoes loadLevelSelectorResources in the same order; the three level regions are null
     * afterwards.
     */
    public void unloadLevelSelectorResources(){
        unloadLevelSelectorGraphics();
        unloadLevelSelectorFonts();
    }

    /**
     * Unloads the font the field holds now, which is the game's 30-point font if the game loaded
     * after the level selector.
     */
    private void unloadLevelSelectorFonts() {
        skranjiFont.unload();
    }

    private void unloadLevelSelectorGraphics() {
        mLevelItemTextureAtlas.unload();
        mLevelItemTextureRegion = null;

        mLevelBGTextureAtlas.unload();
        mLevelBGTextureRegion = null;

        mLevelRibbonTextureAtlas.unload();
        mLevelRibbonTextureRegion = null;
    }

    /**
     * The level item region is 2 columns by 1 row, two frames side by side; if the image fills the
     * 256 by 128 atlas, each frame is 128 by 128.
     */
    private void loadLevelSelectorGraphics() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/images/");
        mLevelItemTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 128, TextureOptions.BILINEAR);
        mLevelItemTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mLevelItemTextureAtlas, activity, "levelitem.png", 0, 0, 2, 1);
        mLevelItemTextureAtlas.load();

        mLevelBGTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1600, 1024, TextureOptions.BILINEAR);
        mLevelBGTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mLevelBGTextureAtlas, activity, "bg_level_scene.png", 0, 0);
        mLevelBGTextureAtlas.load();

        mLevelRibbonTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 512, 128,TextureOptions.BILINEAR);
        mLevelRibbonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mLevelRibbonTextureAtlas, activity, "level_select_ribbon.png",0, 0);
        mLevelRibbonTextureAtlas.load();
    }

    private void loadLevelSelectorFonts(){
        FontFactory.setAssetBasePath("fonts/");
        // Same settings as the game's Skranji font but at 50 points, and it replaces whatever the
        // field held.
        final ITexture skranjiFontTexture = new BitmapTextureAtlas(activity.getTextureManager(),1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        skranjiFont = FontFactory.createFromAsset(activity.getFontManager(), skranjiFontTexture, activity.getAssets(),
                "Skranji-Bold.ttf",50,true, Color.WHITE);
        skranjiFont.load();
    }

    /**
     * Must run before any load method. It writes straight into the singleton, and calling it again
     * replaces the stored references.
     */
    public static void prepareManager(Engine engine,MainActivity activity,FollowCamera camera, VertexBufferObjectManager vbom){
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
    }

    public static ResourcesManager getInstance(){
        return INSTANCE;
    }

    //------------ Splash Variables ----------------
    private BitmapTextureAtlas mSplashScreenTextureAtlas;

    /**
     * Non-null only between loadSplashResources and unloadSplashResources.
     */
    public ITextureRegion mSplashScreenTextureRegion;
    //-------------Menu Variables -----------------

    private BitmapTextureAtlas mNewGameButtonTextureAtlas;
    /**
     * The menu atlases are private to this class; scenes read only the public regions below, which
     * are null outside a menu load and unload pair.
     */
    private BitmapTextureAtlas mLevelSelectorButtonTextureAtlas;
    private BitmapTextureAtlas mRecordButtonTextureAtlas;
    private BitmapTextureAtlas mMenuScreenTextureAtlas;
    private BitmapTextureAtlas mExitBoardTextureAtlas;
    private BitmapTextureAtlas mOkButtonTextureAtlas;
    private BitmapTextureAtlas mCancelButtonTextureAtlas;
    private BitmapTextureAtlas mVotingBoardTextureAtlas;

    public ITextureRegion mMenuScreenTextureRegion;
    public ITextureRegion mNewGameButtonTextureRegion;
    public ITextureRegion mLevelSelectorTextureRegion;
    public ITextureRegion mRecordButtonTextureRegion;
    public ITextureRegion mExitBoardTextureRegion;
    public ITextureRegion mOkButtonTextureRegion;
    public ITextureRegion mCancelButtonTextureRegion;
    public ITextureRegion mVotingBoardTextureRegion;

    //-----------------Game Variables --------------------

    private BitmapTextureAtlas mBgGameTextureAtlas;
    /**
     * Game atlases, all unloaded by unloadGameGraphics; the candy ball, coin, star, diamond and
     * cannon atlases are public, the rest private.
     */
    private BitmapTextureAtlas mJumpButtonControlTexture;
    private BitmapTextureAtlas mSlideButtonControlTexture;
    private BitmapTextureAtlas mThrowButtonControlTexture;
    private BitmapTextureAtlas mPlayerTextureAtlas;
    public BitmapTextureAtlas mCandyBallTextureAtlas;
    public BuildableBitmapTextureAtlas mCoinTextureAtlas;
    public BitmapTextureAtlas mStarTextureAtlas;
    public BitmapTextureAtlas mDiamondTextureAtlas;
    private BitmapTextureAtlas mMissionBoardTextureAtlas;
    private BitmapTextureAtlas mPauseBoardTextureAtlas;
    private BitmapTextureAtlas mMissionListItemTextureAtlas;
    private BitmapTextureAtlas mPlayButtonTextureAtlas;
    private BitmapTextureAtlas mReloadButtonTextureAtlas;
    private BitmapTextureAtlas mForwardButtonTextureAtlas;
    private BitmapTextureAtlas mKuwaiTextureAtlas;
    public BitmapTextureAtlas mCannonTextureAtlas;
    private BitmapTextureAtlas mBulletTextureAtlas;
    private BitmapTextureAtlas mMenuButtonTextureAtlas;
    private BitmapTextureAtlas mSettingButtonControlTexture;
    private BitmapTextureAtlas mSettingBgControlTexture;
    private BitmapTextureAtlas mSoundControlTexture;
    private BitmapTextureAtlas mMusicControlTexture;
    private BitmapTextureAtlas mBanControlTexture;
    private BitmapTextureAtlas mBgGame2TextureAtlas;


    public ITextureRegion mBgGameTextureRegion;
    public ITextureRegion mJumpTextureRegion;
    public ITextureRegion mSlideTextureRegion;
    public ITextureRegion mThrowTextureRegion;
    /**
     * Tiled regions hold animation frames: 60 for the player, 21 for candy balls, 10 for coins and
     * 2 for mission list items.
     */
    public TiledTextureRegion mPlayerTextureRegion;
    public TiledTextureRegion mCandyBallTextureRegion;
    public TiledTextureRegion mCoinTextureRegion;
    public ITextureRegion mStarTextureRegion;
    public ITextureRegion mDiamondTextureRegion;
    public ITextureRegion mMissionBoardTextureRegion;
    public ITextureRegion mPauseBoardTextureRegion;
    public TiledTextureRegion mMissionListItemTextureRegion;
    public ITextureRegion mPlayButtonTextureRegion;
    public ITextureRegion mReloadButtonTextureRegion;
    public ITextureRegion mForwardButtonTextureRegion;
    public ITextureRegion mKuwaiTextureRegion;
    public ITextureRegion mCannonTextureRegion;
    public ITextureRegion mBulletTextureRegion;
    public ITextureRegion mMenuButtonTextureRegion;
    public ITextureRegion mSettingButtonControlTextureRegion;
    public ITextureRegion mSettingBgControlTextureRegion;
    public ITextureRegion mSoundControlTextureRegion;
    public ITextureRegion mMusicControlTextureRegion;
    public ITextureRegion mBanControlTextureRegion;
    public ITextureRegion mBgGame2TextureRegion;



    //------------------ LevelSelector Variables ---------------
    private BitmapTextureAtlas mLevelItemTextureAtlas;
    /**
     * These are set only by loadLevelSelectorGraphics and unloaded only by
     * unloadLevelSelectorGraphics.
     */
    private BitmapTextureAtlas mLevelBGTextureAtlas;
    private BitmapTextureAtlas mLevelRibbonTextureAtlas;

    /**
     * Two frames, one per column of the level item image.
     */
    public TiledTextureRegion mLevelItemTextureRegion;
    public ITextureRegion mLevelRibbonTextureRegion;
    public ITextureRegion mLevelBGTextureRegion;
}
