/*
 * Drives one new game from the menu and checks what the level builds. After the loading scene, the
 * game scene holds a one-layer parallax background, and the tiled map, player and kuwai are its
 * direct children. The camera's HUD is the scene's own gameHUD and carries the six controls. The
 * test then reads the opening texts of the top bar and the mission board, and checks that the ad
 * banner is visible and is the frame layout's last child, which Android draws over the others.
 */
package com.zalvevan.ninjasuperrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zalvevan.ninjasuperrun.manager.SceneManager.SceneType;
import com.zalvevan.ninjasuperrun.object.MissionBoard;
import com.zalvevan.ninjasuperrun.object.TopItemBar;

import java.util.ArrayList;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.text.Text;
import org.andengine.extension.tmx.TMXTiledMap;
import org.junit.Test;

public class NewGameTest extends GameTestCase {

	@Test
	public void newGameShowsTheLevelWithItsMissionBoardAndTheBanner() {
		startGame();
		tap(NEW_GAME);
		// The loading scene shows right after the tap, and 0.6 s of idle time is enough for the
		// game scene to replace it.
		assertEquals(SceneType.SCENE_LOADING, scene().getSceneType());
		idle(0.6f);
		assertEquals(SceneType.SCENE_GAME, scene().getSceneType());

		ParallaxBackground background = (ParallaxBackground) scene().getBackground();
		assertEquals(1, background.getParallaxEntities().size());
		TMXTiledMap map = field(scene(), "mTMXTiledMap");
		assertSame(scene(), map.getParent());
		assertSame(scene(), ((Entity) field(scene(), "player")).getParent());
		assertSame(scene(), ((Entity) field(scene(), "kuwai")).getParent());

		HUD hud = activity.getEngine().getCamera().getHUD();
		assertSame(field(scene(), "gameHUD"), hud);
		for (String name : new String[] { "jumpButton", "slideButton", "throwButton", "topItemBar", "missionBoard", "flowSettingButton" }) {
			// The field name is the assertion message, so a failure names the control that is not
			// on the HUD.
			assertSame(name, hud, ((Entity) field(scene(), name)).getParent());
		}
		TopItemBar topItemBar = field(scene(), "topItemBar");
		// The coin count is padded to two digits and shown over the level's target, which is the
		// same 14 that the board lists below.
		assertEquals("Coins 00/14", ((Text) topItemBar.getChildByIndex(0)).getText());

		MissionBoard board = field(scene(), "missionBoard");
		assertTrue(board.isVisible());
		assertEquals(0, board.getX(), 0.01f);
		ArrayList<Text> targets = field(board, "itemsText");
		assertEquals("Collect 14 coins.", targets.get(0).getText());
		assertEquals("Collect 14 stars.", targets.get(1).getText());
		// A target of zero is still listed and padded to 00.
		assertEquals("Collect 00 diamonds.", targets.get(2).getText());
		assertEquals("Collect 00 balls.", targets.get(3).getText());

		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		assertSame(activity.adView, activity.frameLayout.getChildAt(activity.frameLayout.getChildCount() - 1));
	}
}
