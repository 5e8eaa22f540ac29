/*
 * Hosts the game in an AndEngine activity. It stacks the engine's render surface and a
 * bottom-centred banner ad in one FrameLayout, sets up a landscape engine with a following camera,
 * and hands the engine, camera and buffer manager to ResourcesManager. Before the first scene is
 * built, it seeds the mission table once and then starts on the splash scene through SceneManager.
 * Back presses go to the current scene, and music pauses and resumes with the activity.
 */
package com.zalvevan.ninjasuperrun;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zalvevan.ninjasuperrun.manager.ResourcesManager;
import com.zalvevan.ninjasuperrun.manager.SceneManager;
import com.zalvevan.ninjasuperrun.object.MissionModel;
import com.zalvevan.ninjasuperrun.utils.Database;
import com.zalvevan.ninjasuperrun.utils.FollowCamera;
import com.zalvevan.ninjasuperrun.utils.GameConstanst;

import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class MainActivity extends SimpleBaseGameActivity {
	/**
	 * The banner starts invisible and stays that way until setVisible is called.
	 */
	public AdView adView;
	FrameLayout.LayoutParams adViewLayoutParams;
	FrameLayout frameLayout;

	@Override
	protected void onSetContentView() {

		// One FrameLayout holds both the render surface and the ad, instead of the surface alone.
		this.frameLayout = new FrameLayout(this);

		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		adView.setAdSize(AdSize.BANNER);
		adView.refreshDrawableState();
		adView.setVisibility(AdView.INVISIBLE);
		adViewLayoutParams = new FrameLayout.LayoutParams(AdView.LayoutParams.WRAP_CONTENT, AdView.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		// With CENTER_HORIZONTAL, the 60 pixel right margin pulls the ad left of true centre.
		adViewLayoutParams.setMargins(0, 0, 60, 0);

		AdRequest adRequest = new AdRequest.Builder().build();

		// Load the adView with the ad request.
		adView.loadAd(adRequest);

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);

		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) SimpleBaseGameActivity.createSurfaceViewLayoutParams());

		// The surface is added before the ad, so the ad, as the later FrameLayout child, is drawn
		// over the game.
		this.frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);

		this.frameLayout.addView(adView, adViewLayoutParams);

		this.setContentView(this.frameLayout, frameLayoutLayoutParams);
	}

	private FollowCamera camera;

	/**
	 * Posting to the UI thread lets this be called from any thread. Removing and re-adding the ad
	 * keeps it the last child, above the surface, with its original layout params.
	 */
	public void setVisible() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				frameLayout.removeView(adView);
				adView.setVisibility(AdView.VISIBLE);
				frameLayout.addView(adView, adViewLayoutParams);
			}
		});

	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera is kept in a field because onCreateResources, which runs later, passes it on.
		// The resolution policy keeps the display's width-to-height ratio.
		camera = new FollowCamera(0, 0, GameConstanst.getInstance().cWidth, GameConstanst.getInstance().cHeight);
		final EngineOptions engineOption = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(getWindowManager().getDefaultDisplay().getWidth(),
				getWindowManager().getDefaultDisplay().getHeight()), camera);

		engineOption.getRenderOptions().setDithering(true);
		engineOption.getAudioOptions().setNeedsSound(true);
		engineOption.getAudioOptions().setNeedsMusic(true);
		engineOption.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		return engineOption;
	}

	@Override
	protected void onCreateResources() {
		// BaseScene constructors copy engine, activity, vbom and camera from ResourcesManager, so
		// this must run before any scene is created.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());

	}

	@Override
	protected Scene onCreateScene() {
		// Seeding runs first, so the table is filled before the first scene exists.
		insertDatabaseIfEmpty();
		SceneManager.getInstance().createSplashScene();
		return SceneManager.getInstance().getCurrentScene();// Khoi tao scene

	}

	private Database ninjaxDatabase;

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
		}
		// Returning false reports every key, back included, as not consumed.
		return false;
	}

	/**
	 * Adds the twenty levels only when getMissionModelList is empty and closes the database either
	 * way, so stored rows survive later launches.
	 */
	private void insertDatabaseIfEmpty() {
		ninjaxDatabase = new Database(this);
		ninjaxDatabase.openDatabase();
		// Seed the mission levels only when none are stored yet
		if (ninjaxDatabase.getMissionModelList().size() <= 0) {
			// Level 1 is the only one created with lock 0. Levels 11 to 20 all share coin 20, star
			// 20, diamond 20 and ball 3.
			ninjaxDatabase.addRecord(setMissionLevel(1, 14, 14, 0, 0, 0));// level
																			// =1
			ninjaxDatabase.addRecord(setMissionLevel(2, 26, 4, 12, 0, 1));// level
																			// =2
			ninjaxDatabase.addRecord(setMissionLevel(3, 20, 11, 0, 0, 1));// level
																			// =3
			ninjaxDatabase.addRecord(setMissionLevel(4, 14, 8, 13, 0, 1));
			ninjaxDatabase.addRecord(setMissionLevel(5, 17, 3, 4, 0, 1));
			ninjaxDatabase.addRecord(setMissionLevel(6, 4, 11, 13, 0, 1));
			ninjaxDatabase.addRecord(setMissionLevel(7, 3, 10, 5, 0, 1));
			ninjaxDatabase.addRecord(setMissionLevel(8, 15, 4, 12, 3, 1));
			ninjaxDatabase.addRecord(setMissionLevel(9, 9, 9, 7, 1, 1));
			ninjaxDatabase.addRecord(setMissionLevel(10, 4, 4, 5, 1, 1));
			ninjaxDatabase.addRecord(setMissionLevel(11, 20, 20, 20, 3, 1));
			ninjaxDatabase.addRecord(setMissionLevel(12, 20, 20, 20, 3, 1));
			ninjaxDatabase.addRecord(setMissionLevel(13, 20, 20, 20, 3, 1));
			ninjaxDatabase.addRecord(setMissionLevel(14, 20, 20, 20, 3, 1));
			ninjaxDatabase.addRecord(setMissionLevel(15, 20, 20, 20, 3, 1));
			ninjaxDatabase.addRecord(setMissionLevel(16, 20, 20, 20, 3, 1));
			ninjaxDatabase.addRecord(setMissionLevel(17, 20, 20, 20, 3, 1));
			ninjaxDatabase.addRecord(setMissionLevel(18, 20, 20, 20, 3, 1));
			ninjaxDatabase.addRecord(setMissionLevel(19, 20, 20, 20, 3, 1));
			ninjaxDatabase.addRecord(setMissionLevel(20, 20, 20, 20, 3, 1));

		}
		ninjaxDatabase.closeDatabase();
	}

	/**
	 * Arguments map in order to level, coin, star, diamond, ball and lock. For example,
	 * setMissionLevel(9, 9, 9, 7, 1, 1) gives level 9 with coin 9, star 9, diamond 7, ball 1 and
	 * lock 1.
	 */
	private MissionModel setMissionLevel(int lvl, int coin, int star, int diamond, int ball, int islock) {
		MissionModel lvlmission = new MissionModel();
		lvlmission.setLevel(lvl);
		lvlmission.setCoin(coin);
		lvlmission.setStar(star);
		lvlmission.setDiamond(diamond);
		lvlmission.setBall(ball);
		lvlmission.setLock(islock);
		return lvlmission;
	}

	@Override
	protected void onPause() {
		// Music must be set in ResourcesManager and the game loaded, so a pause before startup
		// finishes does nothing.
		if (ResourcesManager.getInstance().music != null) {
			if (isGameLoaded()) {
				ResourcesManager.getInstance().music.pause();
			}
		}
		super.onPause();
	}

	@Override
	protected synchronized void onResume() {
		if (ResourcesManager.getInstance().music != null) {
			if (isGameLoaded()) {
				ResourcesManager.getInstance().music.play();
			}
		}

		super.onResume();
	}
}
