package com.zalvevan.ninjasuperrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.zalvevan.ninjasuperrun.object.Kuwai;
import com.zalvevan.ninjasuperrun.object.Player;
import com.zalvevan.ninjasuperrun.utils.GameConstanst;

import org.junit.Test;

public class ControlsTest extends GameTestCase {
	@Test
	public void jumpKunaiAndPickUpRules() {
		startGame();
		// Level 11, as the level select would have set it: long enough for every rule below
		GameConstanst.getInstance().currentLevel = 11;
		newGame();
		tap(BOARD_PLAY);
		Player player = field(scene(), "player");

		// In the air, JUMP does nothing
		idle(0.1f);
		float y = player.getY();
		tap(JUMP);
		idle(0.1f);
		// In y-up coordinates a lower y means the player kept falling, so the tap did not jump.
		assertTrue(player.getY() < y);

		// The kunai can be thrown again only 3 s after a throw; it clears the candy balls ahead
		runTo(player, 200);
		Kuwai kuwai = field(scene(), "kuwai");
		tap(THROW);
		idle(0.05f);
		// A new kunai appears about 120 px ahead of the player, within 30 px.
		assertEquals(player.getX() + 120, kuwai.getX(), 30);
		idle(1);
		tap(THROW);
		// A second throw 1 s in doesn't reset the kunai, which keeps flying ahead.
		assertTrue(kuwai.getX() > player.getX() + 300);
		// 0.05 + 1 + 2.1 s puts this throw past the 3 s wait.
		idle(2.1f);
		tap(THROW);
		idle(0.05f);
		assertEquals(player.getX() + 120, kuwai.getX(), 30);

		// A pick-up counts once, however long the player stays on it
		int coins = GameConstanst.getInstance().currentCoin;
		// Waits for the first coin pickup, then pauses with the player still on the coin.
		while (GameConstanst.getInstance().currentCoin == coins) {
			idle(0.02f);
		}
		back();
		idle(1);
		assertEquals(coins + 1, GameConstanst.getInstance().currentCoin);
		tap(PAUSE_PLAY);
		idle(0.2f);

		// Holding JUMP lifts the player higher than a tap
		tap(JUMP);
		float tapped = highest(player, 1);
		touch(MotionEvent.ACTION_DOWN, JUMP[0], JUMP[1]);
		float held = highest(player, 0.4f);
		touch(MotionEvent.ACTION_UP, JUMP[0], JUMP[1]);
		held = Math.max(held, highest(player, 1.2f));
		// A tap must rise over 250 px, and a 0.4 s hold must add at least 100 px more.
		assertTrue(tapped > 250);
		assertTrue(held > tapped + 100);
		assertFalse(player.isDie);
	}

	/** The player's highest y over the given seconds of play. */
	private float highest(Player player, float seconds) {
		float highest = player.getY();
		// Samples the height every 0.02 s of play.
		for (float t = 0; t < seconds; t += 0.02f) {
			idle(0.02f);
			highest = Math.max(highest, player.getY());
		}
		return highest;
	}
}
