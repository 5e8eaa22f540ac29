/*
 * Builds the activity itself with Robolectric so that it sees the splash scene first. It then
 * reads the mission database, whose 20 levels are all locked but level 1, and checks level 8's
 * targets. It times the splash to just under 3.1 s. It also checks that pausing before any level
 * leaves the music null, and that once a level has made it, pausing the activity stops the music
 * and resuming plays it again.
 */
package com.zalvevan.ninjasuperrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalvevan.ninjasuperrun.manager.ResourcesManager;
import com.zalvevan.ninjasuperrun.manager.SceneManager.SceneType;
import com.zalvevan.ninjasuperrun.object.MissionModel;
import com.zalvevan.ninjasuperrun.utils.Database;

import java.util.ArrayList;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends GameTestCase {

	@Test
	public void launchSeedsMissionsShowsSplashThenMenuAndPausesMusic() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		assertEquals(SceneType.SCENE_SPLASH, scene().getSceneType());

		Database db = new Database(activity);
		db.openDatabase();
		ArrayList<MissionModel> missions = db.getMissionModelList();
		MissionModel level8 = db.getMissionModelByLevel(8);
		db.closeDatabase();
		assertEquals(20, missions.size());
		for (MissionModel mission : missions) {
			// isLock is an int: 0 for level 1 and 1 for every other level.
			assertEquals(mission.getLevel() == 1 ? 0 : 1, mission.isLock());
		}
		assertEquals(15, level8.getCoin());
		assertEquals(4, level8.getStar());
		assertEquals(12, level8.getDiamond());
		assertEquals(3, level8.getBall());

		// 2.9 s still shows the splash and 3.1 s shows the menu, so the switch falls between them.
		idle(2.9f);
		assertEquals(SceneType.SCENE_SPLASH, scene().getSceneType());
		idle(0.2f);
		assertEquals(SceneType.SCENE_MENU, scene().getSceneType());

		// No music before a level: pausing and resuming must not reach for it
		controller.pause().resume();
		assertNull(ResourcesManager.getInstance().music);

		newGame();
		Music music = ResourcesManager.getInstance().music;
		controller.pause();
		assertFalse(music.isPlaying());
		controller.resume();
		assertTrue(music.isPlaying());
	}
}
