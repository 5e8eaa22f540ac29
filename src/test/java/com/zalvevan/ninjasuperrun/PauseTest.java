/*
 * Walks one level through the pause board: the back key opens it, and each of its three buttons is
 * tapped in turn. PLAY is checked twice. Over the mission board, the pause hides the board and
 * PLAY brings it back. Mid-run, the player's x and the music volume must hold still while paused
 * and resume afterwards. RELOAD must build a new game scene with coins and stars at 0, and MENU
 * must reach the menu scene.
 */
package com.zalvevan.ninjasuperrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.zalvevan.ninjasuperrun.base.BaseScene;
import com.zalvevan.ninjasuperrun.manager.ResourcesManager;
import com.zalvevan.ninjasuperrun.manager.SceneManager.SceneType;
import com.zalvevan.ninjasuperrun.object.MissionBoard;
import com.zalvevan.ninjasuperrun.object.PauseBoard;
import com.zalvevan.ninjasuperrun.object.Player;
import com.zalvevan.ninjasuperrun.utils.GameConstanst;

import org.junit.Test;

public class PauseTest extends GameTestCase {
	/**
	 * Tap points of the pause board's RELOAD and MENU buttons; PAUSE_PLAY is not declared here.
	 */
	private static final float[] PAUSE_RELOAD = { 600, 512 };
	private static final float[] PAUSE_MENU = { 1000, 512 };

	@Test
	public void backPausesAndEachPauseButtonWorks() {
		startGame();
		newGame();
		PauseBoard pauseBoard = field(scene(), "pauseBoard");
		MissionBoard missionBoard = field(scene(), "missionBoard");

		// Paused over the open mission board: PLAY brings the board back
		back();
		idle(0.3f);
		assertTrue(pauseBoard.isVisible());
		assertFalse(missionBoard.isVisible());
		tap(PAUSE_PLAY);
		idle(0.3f);
		assertFalse(pauseBoard.isVisible());
		assertTrue(missionBoard.isVisible());

		// Paused while running: physics and music stop, PLAY runs on
		tap(BOARD_PLAY);
		Player player = field(scene(), "player");
		runTo(player, 1000);
		back();
		idle(0.3f);
		assertEquals(0, ResourcesManager.getInstance().music.getVolume(), 0);
		float x = player.getX();
		idle(0.5f);
		// The delta of 0 means that a paused player may not move at all during 0.5 s.
		assertEquals(x, player.getX(), 0);
		tap(PAUSE_PLAY);
		idle(0.5f);
		// After PLAY, 0.5 s carries the player more than 200 px, and the music returns to 0.3, its
		// playing volume.
		assertTrue(player.getX() > x + 200);
		assertEquals(0.3f, ResourcesManager.getInstance().music.getVolume(), 0);
		// Tile index / 10 is the sheet row, and row 0 is running, as in PlayTest.
		assertEquals(0, player.getCurrentTileIndex() / 10);

		// RELOAD restarts the level with every count at 0
		assertTrue(GameConstanst.getInstance().currentCoin > 0);
		// Kept so that RELOAD can be shown to build a new scene object rather than reuse this one.
		BaseScene level = scene();
		back();
		idle(0.3f);
		tap(PAUSE_RELOAD);
		idle(0.6f);
		assertNotSame(level, scene());
		assertEquals(SceneType.SCENE_GAME, scene().getSceneType());
		assertEquals(0, GameConstanst.getInstance().currentCoin);
		assertEquals(0, GameConstanst.getInstance().currentStar);

		// MENU returns to the menu
		back();
		idle(0.3f);
		tap(PAUSE_MENU);
		idle(0.3f);
		assertEquals(SceneType.SCENE_MENU, scene().getSceneType());
	}
}
