/*
 * Checks the level select: back returns to the menu, the list holds 20 items numbered 01 to 20,
 * with tile 0 on the open level 1 and tile 1 on the locked level 20, and the loop menu starts
 * focused on level 10. Tapping the focused item starts the game only when its level is open; drags
 * and a tap on a neighbour move the focus.
 */
package com.zalvevan.ninjasuperrun;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.zalvevan.ninjasuperrun.manager.SceneManager.SceneType;
import com.zalvevan.ninjasuperrun.object.LevelSelectorItem;
import com.zalvevan.ninjasuperrun.object.LoopScrollMenu;
import com.zalvevan.ninjasuperrun.utils.GameConstanst;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.junit.Test;

public class LevelSelectTest extends GameTestCase {
	// The focused item sits at the middle; its neighbours are one 395 px slot away
	private static final float[] FOCUS = { 800, 512 };
	private static final float[] LEFT_OF_FOCUS = { 405, 512 };

	@Test
	public void levelSelectScrollsFocusesAndStartsOpenLevelsOnly() {
		startGame();
		tap(LEVELS);
		idle(0.3f);
		assertEquals(SceneType.SCENE_LEVEL, scene().getSceneType());
		back();
		idle(0.3f);
		assertEquals(SceneType.SCENE_MENU, scene().getSceneType());
		tap(LEVELS);
		idle(0.3f);

		ArrayList<IEntity> items = field(scene(), "listLevelItem");
		assertEquals(20, items.size());
		LevelSelectorItem first = (LevelSelectorItem) items.get(0);
		LevelSelectorItem last = (LevelSelectorItem) items.get(19);
		assertEquals("01", first.gettLevelNumber().getText());
		assertEquals("20", last.gettLevelNumber().getText());
		assertEquals(0, first.getCurrentTileIndex());
		assertEquals(1, last.getCurrentTileIndex());

		LoopScrollMenu menu = field(scene(), "loopMenu");
		assertEquals(10, focusedLevel(menu));
		// Level 10 is locked: releasing on it does nothing
		tap(FOCUS);
		idle(0.6f);
		assertEquals(SceneType.SCENE_LEVEL, scene().getSceneType());

		// Each drag of three and a half slots to the right settles four levels lower
		drag(100, 1500);
		assertEquals(6, focusedLevel(menu));
		drag(100, 1500);
		assertEquals(2, focusedLevel(menu));
		// One slot left of the focus: 800 - 395 = 405, so the focus moves from level 2 to 1.
		tap(LEFT_OF_FOCUS);
		idle(0.6f);
		assertEquals(1, focusedLevel(menu));

		tap(FOCUS);
		idle(0.6f);
		assertEquals(SceneType.SCENE_GAME, scene().getSceneType());
		assertEquals(1, GameConstanst.getInstance().currentLevel);
	}

	private void drag(float fromX, float toX) {
		touch(MotionEvent.ACTION_DOWN, fromX, FOCUS[1]);
		// Moves in 50 px steps 0.02 s apart, the last clamped to toX: from 100 to 1500 that is 28
		// moves.
		for (float x = fromX; x < toX; x = Math.min(toX, x + 50)) {
			idle(0.02f);
			touch(MotionEvent.ACTION_MOVE, Math.min(toX, x + 50), FOCUS[1]);
		}
		idle(0.2f);
		touch(MotionEvent.ACTION_UP, toX, FOCUS[1]);
		// Waits 1.5 s after release for the menu to settle on a slot before the focus is read.
		idle(1.5f);
	}

	/**
	 * The menu's index counts from 0 and levels from 1, so index 9 is level 10.
	 */
	private static int focusedLevel(LoopScrollMenu menu) {
		return menu.getFocusedItemIndex() + 1;
	}
}
