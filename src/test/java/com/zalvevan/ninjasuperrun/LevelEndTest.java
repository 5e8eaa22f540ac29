/*
 * Plays level 1 to its finish and level 2 into its wall, checking the mission board each end
 * shows, the lock flags in the database and the counts in GameConstanst. Clearing level 1 opens
 * level 2 but not 3; NEXT starts level 2 with coins reset to 0; dying there shows the fail board
 * with RELOAD only, and RELOAD builds a new scene for the same level.
 */
package com.zalvevan.ninjasuperrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.zalvevan.ninjasuperrun.base.BaseScene;
import com.zalvevan.ninjasuperrun.manager.SceneManager.SceneType;
import com.zalvevan.ninjasuperrun.object.MissionBoard;
import com.zalvevan.ninjasuperrun.object.Player;
import com.zalvevan.ninjasuperrun.utils.Database;
import com.zalvevan.ninjasuperrun.utils.GameConstanst;

import java.util.ArrayList;

import org.andengine.entity.text.Text;
import org.junit.Test;

public class LevelEndTest extends GameTestCase {

	@Test
	public void clearingUnlocksTheNextLevelAndAWallFailsIt() {
		startGame();
		newGame();
		tap(BOARD_PLAY);

		// Level 1 is cleared by running to its finish
		Player runner = field(scene(), "player");
		// x 3700 is past level 1's finish; the board is still hidden there and appears only after
		// a further wait.
		runTo(runner, 3700);
		MissionBoard board = field(scene(), "missionBoard");
		assertFalse(board.isVisible());
		idle(1.5f);
		assertTrue(board.isVisible());
		// The runner sheet has 10 tiles per row, so tile index / 10 gives the animation row; 5 is
		// the row idle() plays when the player stops.
		assertEquals(5, runner.getCurrentTileIndex() / 10); // idle frames
		assertEquals("Mission clear!", ((Text) field(board, "resultText")).getText());
		ArrayList<Text> counts = field(board, "itemsText");
		// 14/14 shows the run gathered exactly its coin and star targets.
		assertEquals("Collect 14/14 coins.", counts.get(0).getText());
		assertEquals("Collect 14/14 stars.", counts.get(1).getText());
		assertTrue(board.getReloadButton().isVisible() && board.getForwardButton().isVisible());
		assertEquals(0, lockOf(2));
		assertEquals(1, lockOf(3));

		tap(BOARD_NEXT);
		idle(0.6f);
		assertEquals(SceneType.SCENE_GAME, scene().getSceneType());
		assertEquals(2, GameConstanst.getInstance().currentLevel);
		assertEquals(0, GameConstanst.getInstance().currentCoin);
		assertEquals("Collect 26 coins.", ((ArrayList<Text>) field(field(scene(), "missionBoard"), "itemsText")).get(0).getText());

		// Level 2's wall kills a player who doesn't jump; the fail board comes 2 s later
		tap(BOARD_PLAY);
		Player player = field(scene(), "player");
		// At most 100 steps of 0.05 s, 5 s of play, for the player to reach the wall.
		for (int i = 0; i < 100 && !player.isDie; i++) {
			idle(0.05f);
		}
		assertTrue(player.isDie);
		idle(0.1f);
		assertEquals(4, player.getCurrentTileIndex() / 10); // die frames
		// Three coins are gathered before the wall ends the run.
		assertEquals(3, GameConstanst.getInstance().currentCoin);
		board = field(scene(), "missionBoard");
		// Hidden 1.8 s after death and shown by 2.2 s, which brackets the 2 s delay.
		idle(1.8f);
		assertFalse(board.isVisible());
		idle(0.4f);
		assertTrue(board.isVisible());
		assertEquals("Mission fail!", ((Text) field(board, "resultText")).getText());
		assertTrue(board.getReloadButton().isVisible());
		assertFalse(board.getForwardButton().isVisible());

		BaseScene failed = scene();
		tap(BOARD_PLAY); // RELOAD stands where PLAY was
		idle(0.6f);
		// assertNotSame shows RELOAD builds a fresh scene instead of reusing the failed one.
		assertNotSame(failed, scene());
		assertEquals(SceneType.SCENE_GAME, scene().getSceneType());
		assertEquals(2, GameConstanst.getInstance().currentLevel);
		assertEquals(0, GameConstanst.getInstance().currentCoin);
	}

	/**
	 * Reads a level's lock flag straight from the database: 1 locked, 0 open.
	 */
	private int lockOf(int level) {
		Database db = new Database(activity);
		db.openDatabase();
		int lock = db.getMissionModelByLevel(level).isLock();
		db.closeDatabase();
		return lock;
	}
}
