/*
 * Exercises the Database helper's MISSION table directly under Robolectric, with no game running:
 * adding, reading back, updating and clearing rows. Each test opens a connection before it runs
 * and closes it after.
 */
package com.zalvevan.ninjasuperrun;

import static org.junit.Assert.assertEquals;

import com.zalvevan.ninjasuperrun.object.MissionModel;
import com.zalvevan.ninjasuperrun.utils.Database;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
	private Database db;

	@Before
	public void openDatabase() {
		db = new Database(RuntimeEnvironment.getApplication());
		db.openDatabase();
	}

	@After
	public void closeDatabase() {
		db.closeDatabase();
	}

	/**
	 * Builds a row whose star, diamond and ball targets are fixed at 2, 3 and 4, so only level,
	 * coin and lock vary between cases.
	 */
	private static MissionModel mission(int level, int coin, int lock) {
		MissionModel mission = new MissionModel();
		mission.setLevel(level);
		mission.setCoin(coin);
		mission.setStar(2);
		mission.setDiamond(3);
		mission.setBall(4);
		mission.setLock(lock);
		return mission;
	}

	@Test
	public void recordsAreAddedOncePerLevelAndReadBack() {
		db.addRecord(mission(1, 14, 0));
		db.addRecord(mission(2, 26, 1));
		db.addRecord(mission(1, 99, 1)); // an existing level keeps its row

		// Three adds for two distinct levels leave two rows, and level 1 keeps coin 14, not 99.
		assertEquals(2, db.getMissionModelList().size());
		MissionModel first = db.getMissionModelByLevel(1);
		assertEquals(1, first.getLevel());
		assertEquals(14, first.getCoin());
		assertEquals(2, first.getStar());
		assertEquals(3, first.getDiamond());
		assertEquals(4, first.getBall());
		assertEquals(0, first.isLock());
		// A level without a row gives an empty model, not null
		assertEquals(0, db.getMissionModelByLevel(3).getLevel());
	}

	@Test
	public void updateChangesOnlyAnExistingLevel() {
		db.addRecord(mission(2, 26, 1));
		// The first update opens level 2; the second names level 5, which has no row, and adds
		// nothing, so one row remains.
		db.updateRecord(mission(2, 26, 0));
		db.updateRecord(mission(5, 1, 0));

		assertEquals(0, db.getMissionModelByLevel(2).isLock());
		assertEquals(1, db.getMissionModelList().size());
	}

	@Test
	public void clearEmptiesTheMissionTable() {
		// Twenty rows are written so the clear has many to remove.
		for (int level = 1; level <= 20; level++) {
			db.addRecord(mission(level, level, 1));
		}
		db.clearMissionTableData();
		assertEquals(0, db.getMissionModelList().size());
	}
}
