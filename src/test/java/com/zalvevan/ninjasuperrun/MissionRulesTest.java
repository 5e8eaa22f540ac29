/*
 * Checks MissionBoard's clear rule against level 8's targets: meeting or passing every target
 * clears, and one short on any single count fails. Clear boards for levels 10 and 11 are then slid
 * in, and the database shows level 11 opened but level 12 still locked.
 */
package com.zalvevan.ninjasuperrun;

import static org.junit.Assert.assertEquals;

import com.zalvevan.ninjasuperrun.object.MissionBoard;
import com.zalvevan.ninjasuperrun.object.MissionBoard.BOARD_TYPE;
import com.zalvevan.ninjasuperrun.utils.Database;
import com.zalvevan.ninjasuperrun.utils.GameConstanst;

import org.junit.Test;

public class MissionRulesTest extends GameTestCase {

	@Test
	public void everyCountMustReachItsTargetAndClearsUnlockUpToLevel11() {
		startGame();
		GameConstanst.getInstance().currentLevel = 8; // targets 15 coins, 4 stars, 12 diamonds, 3 balls
		newGame();
		MissionBoard board = field(scene(), "missionBoard");
		// Each fail case below lowers exactly one count, one under its target.
		assertEquals(BOARD_TYPE.MISSION_CLEAR_TYPE, board.isLevelClear(15, 4, 12, 3));
		assertEquals(BOARD_TYPE.MISSION_CLEAR_TYPE, board.isLevelClear(16, 5, 13, 4));
		assertEquals(BOARD_TYPE.MISSION_FAIL, board.isLevelClear(14, 4, 12, 3));
		assertEquals(BOARD_TYPE.MISSION_FAIL, board.isLevelClear(15, 3, 12, 3));
		assertEquals(BOARD_TYPE.MISSION_FAIL, board.isLevelClear(15, 4, 11, 3));
		assertEquals(BOARD_TYPE.MISSION_FAIL, board.isLevelClear(15, 4, 12, 2));

		// Boards built here, outside the game scene, still write their unlocks when slid in as
		// clears; after both, 11 is open and 12 stays locked.
		new MissionBoard(0, 0, 1024, 1024, 10).slideIn(-500, 0, -500, 0, 0.2f, BOARD_TYPE.MISSION_CLEAR_TYPE);
		new MissionBoard(0, 0, 1024, 1024, 11).slideIn(-500, 0, -500, 0, 0.2f, BOARD_TYPE.MISSION_CLEAR_TYPE);
		Database db = new Database(activity);
		db.openDatabase();
		assertEquals(0, db.getMissionModelByLevel(11).isLock());
		assertEquals(1, db.getMissionModelByLevel(12).isLock());
		db.closeDatabase();
	}
}
