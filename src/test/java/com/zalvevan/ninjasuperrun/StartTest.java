package com.zalvevan.ninjasuperrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalvevan.ninjasuperrun.manager.ResourcesManager;
import com.zalvevan.ninjasuperrun.manager.SceneManager.SceneType;
import com.zalvevan.ninjasuperrun.object.MissionModel;
import com.zalvevan.ninjasuperrun.utils.Database;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends GameTestCase {

	@Test
	public void launchSeedsMissionsAndShowsSplashThenMenu() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		assertEquals(SceneType.SCENE_SPLASH, scene().getSceneType());

		Database db = new Database(activity);
		db.openDatabase();
		ArrayList<MissionModel> missions = db.getMissionModelList();
		db.closeDatabase();
		assertEquals(20, missions.size());
		for (MissionModel mission : missions) {
			assertEquals(mission.getLevel() == 1 ? 0 : 1, mission.isLock());
		}

		idle(2.9f);
		assertEquals(SceneType.SCENE_SPLASH, scene().getSceneType());
		idle(0.2f);
		assertEquals(SceneType.SCENE_MENU, scene().getSceneType());
		assertTrue(activity.isGameLoaded());
	}
}
