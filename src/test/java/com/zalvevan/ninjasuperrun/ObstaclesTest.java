package com.zalvevan.ninjasuperrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalvevan.ninjasuperrun.manager.SceneManager;
import com.zalvevan.ninjasuperrun.object.Cannon;
import com.zalvevan.ninjasuperrun.object.Player;
import com.zalvevan.ninjasuperrun.utils.GameConstanst;

import org.andengine.entity.Entity;
import org.junit.Test;

public class ObstaclesTest extends GameTestCase {

	@Test
	public void cannonsShootEveryTwoSecondsAndLiveCandyBallsKill() {
		startGame();
		// The level is set before newGame so the new scene is built for it.
		GameConstanst.getInstance().currentLevel = 5; // its cannon shoots left
		newGame();
		tap(BOARD_PLAY);
		Cannon cannon = cannon();
		Entity bullet = cannon.getBullet();
		float y = bullet.getY();
		float x = bullet.getX();
		float lastShot = -1;
		int shots = 0;
		for (float t = 0; t < 6; t += 0.02f) {
			idle(0.02f);
			// Each shot puts the fire back at the cannon and sends it left again
			if (bullet.getX() > x) {
				if (shots > 0) {
					// Shots 2 s apart, give or take 0.1 s, which is five 0.02 s steps.
					assertEquals(2, t - lastShot, 0.1f);
				}
				lastShot = t;
				shots++;
			}
			assertEquals(y, bullet.getY(), 0.5f);
			x = bullet.getX();
		}
		assertEquals(2, shots);
		// The last shot must end more than 200 px left of the cannon.
		assertTrue(x < cannon.getsCannon().getX() - 200);

		// Level 10's cannon shoots down, so it faces down
		GameConstanst.getInstance().currentLevel = 10;
		// The level is rebuilt from currentLevel; 0.6 s covers the loading scene.
		SceneManager.getInstance().reloadGameScene(activity.getEngine());
		idle(0.6f);
		assertEquals(270f, (float) field(cannon().getsCannon(), "mRotation"), 0);

		// Level 8's first candy ball, at x 1500, kills a runner who throws no kunai
		GameConstanst.getInstance().currentLevel = 8;
		SceneManager.getInstance().reloadGameScene(activity.getEngine());
		idle(0.6f);
		tap(BOARD_PLAY);
		Player player = field(scene(), "player");
		// Waits at most 100 × 0.05 s = 5 s for the death.
		for (int i = 0; i < 100 && !player.isDie; i++) {
			idle(0.05f);
		}
		assertTrue(player.isDie);
		// The runner's X plus 60 must be within 20 px of the ball at 1500.
		assertEquals(1500, player.getX() + 60, 20);
	}

	private Cannon cannon() {
		Cannon cannon = null;
		for (int i = 0; i < scene().getChildCount(); i++) {
			if (scene().getChildByIndex(i) instanceof Cannon) {
				cannon = (Cannon) scene().getChildByIndex(i);
			}
		}
		return cannon;
	}
}
