/*
 * Loads all 20 levels in turn by setting currentLevel and reloading the game scene, and checks
 * each map against its MISSION row. Object groups are counted by the boolean property naming their
 * part, so each level needs a ground and a finish and at least as many coins, stars, diamonds and
 * candy balls as its targets. Level 21 must still open a game scene.
 */
package com.zalvevan.ninjasuperrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zalvevan.ninjasuperrun.manager.SceneManager;
import com.zalvevan.ninjasuperrun.manager.SceneManager.SceneType;
import com.zalvevan.ninjasuperrun.object.MissionModel;
import com.zalvevan.ninjasuperrun.utils.Database;
import com.zalvevan.ninjasuperrun.utils.GameConstanst;

import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXTiledMap;
import org.junit.Test;

public class LevelsTest extends GameTestCase {
	/**
	 * Order matters: counts[0] to counts[5] follow these names, and the asserts read them by
	 * position.
	 */
	private static final String[] PARTS = { "ground", "finish", "coin", "star", "diamond", "candyball" };

	@Test
	public void everyLevelOpensWithItsMissionsItems() {
		startGame();
		newGame();
		// One Database object is opened and closed again for each level's read.
		Database db = new Database(activity);
		for (int level = 1; level <= 20; level++) {
			// As NEXT does it
			GameConstanst.getInstance().currentLevel = level;
			SceneManager.getInstance().reloadGameScene(activity.getEngine());
			idle(0.3f);
			assertEquals(SceneType.SCENE_GAME, scene().getSceneType());
			assertNotNull(field(scene(), "background"));

			db.openDatabase();
			MissionModel mission = db.getMissionModelByLevel(level);
			db.closeDatabase();
			int[] counts = new int[PARTS.length];
			for (TMXObjectGroup group : ((TMXTiledMap) field(scene(), "mTMXTiledMap")).getTMXObjectGroups()) {
				for (int i = 0; i < PARTS.length; i++) {
					// A group counts toward a part only if it carries that part's property set to
					// "true"; a group marked for two parts counts toward both.
					if (group.getTMXObjectGroupProperties().containsTMXProperty(PARTS[i], "true")) {
						counts[i] += group.getTMXObjects().size();
					}
				}
			}
			String name = "level " + level;
			assertTrue(name, counts[0] >= 1 && counts[1] >= 1);
			assertTrue(name, counts[2] >= mission.getCoin() && counts[3] >= mission.getStar());
			assertTrue(name, counts[4] >= mission.getDiamond() && counts[5] >= mission.getBall());
		}

		// NEXT from the last level finds no map, and the scene still opens
		GameConstanst.getInstance().currentLevel = 21;
		SceneManager.getInstance().reloadGameScene(activity.getEngine());
		idle(0.3f);
		assertEquals(SceneType.SCENE_GAME, scene().getSceneType());
	}
}
