package com.zalvevan.ninjasuperrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.zalvevan.ninjasuperrun.manager.ResourcesManager;
import com.zalvevan.ninjasuperrun.object.Kuwai;
import com.zalvevan.ninjasuperrun.object.Player;
import com.zalvevan.ninjasuperrun.object.TopItemBar;
import com.zalvevan.ninjasuperrun.utils.GameConstanst;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class PlayTest extends GameTestCase {

	@Test
	public void playerRunsJumpsSlidesThrowsAndCollects() {
		startGame();
		// Level 8, as the level select would have set it: it has candy balls
		GameConstanst.getInstance().currentLevel = 8;
		newGame();
		tap(BOARD_PLAY);
		assertTrue(ResourcesManager.getInstance().music.isPlaying());

		Player player = field(scene(), "player");
		Camera camera = activity.getEngine().getCamera();
		runTo(player, 300);
		assertEquals(1, player.footContacts);
		// 190.5 is the Y of the player standing on the ground, within 1 px.
		assertEquals(190.5f, player.getY(), 1);
		// The camera's X centre follows the player.
		assertEquals(player.getX(), camera.getCenterX(), 0.01f);
		assertEquals(0, animationRow(player));

		// THROW: the kunai flies ahead and destroys the first candy ball before the player reaches it
		tap(THROW);
		Kuwai kuwai = field(scene(), "kuwai");
		assertTrue(kuwai.isVisible());
		idle(0.1f);
		// 0.1 s after the throw, row 3 (throw) is playing.
		assertEquals(3, animationRow(player));
		runTo(player, 1750);
		assertFalse(player.isDie);
		assertEquals(1, GameConstanst.getInstance().currentBall);
		// By x 1750, one ball has been destroyed and seven coins collected.
		assertEquals(7, GameConstanst.getInstance().currentCoin);
		TopItemBar topItemBar = field(scene(), "topItemBar");
		// Level 8's targets, 15 coins and 3 balls, as StartTest reads them from the database.
		assertEquals("Coins 07/15", ((Text) topItemBar.getChildByIndex(0)).getText());
		assertEquals("Balls 01/03", ((Text) topItemBar.getChildByIndex(3)).getText());

		// JUMP: up with the jump frames, back on the ground running
		tap(JUMP);
		idle(0.15f);
		assertEquals(0, player.footContacts);
		assertTrue(player.getY() > 250);
		// The Y centre stays at 512 while the player is in the air, so only X follows the player.
		assertEquals(512, camera.getCenterY(), 0); // the view keeps its height
		assertEquals(1, animationRow(player));
		// Another 0.8 s is enough for the jump to end on the ground.
		idle(0.8f);
		assertEquals(1, player.footContacts);
		assertEquals(190.5f, player.getY(), 1);
		assertEquals(0, animationRow(player));

		// SLIDE: slides while held, runs again once released
		touch(MotionEvent.ACTION_DOWN, SLIDE[0], SLIDE[1]);
		idle(0.5f);
		assertEquals(2, animationRow(player));
		touch(MotionEvent.ACTION_UP, SLIDE[0], SLIDE[1]);
		idle(0.1f);
		assertEquals(0, animationRow(player));
	}

	/** The row of the sheet that is playing: 0 run, 1 jump, 2 slide, 3 throw. */
	private static int animationRow(Player player) {
		// Each row of the sheet holds 10 tiles, e.g. tile 23 is in row 2, slide.
		return player.getCurrentTileIndex() / 10;
	}
}
