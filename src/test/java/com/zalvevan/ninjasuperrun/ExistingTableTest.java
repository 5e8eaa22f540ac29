/*
 * Checks that launching the game keeps a MISSION table that already holds rows: a level-1 row with
 * 99 coins, written before start, is still the only row afterwards and keeps its coin target.
 */
package com.zalvevan.ninjasuperrun;

import static org.junit.Assert.assertEquals;

import com.zalvevan.ninjasuperrun.object.MissionModel;
import com.zalvevan.ninjasuperrun.utils.Database;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ExistingTableTest extends GameTestCase {

	@Test
	public void startLeavesAnExistingMissionTableAsItIs() {
		Database db = new Database(RuntimeEnvironment.getApplication());
		db.openDatabase();
		MissionModel saved = new MissionModel();
		saved.setLevel(1);
		saved.setCoin(99);
		db.addRecord(saved);
		db.closeDatabase();

		startGame();

		db.openDatabase();
		assertEquals(1, db.getMissionModelList().size());
		assertEquals(99, db.getMissionModelByLevel(1).getCoin());
		db.closeDatabase();
	}
}
