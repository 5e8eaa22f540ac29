/*
 * Tests LoopScrollMenu alone by feeding it TouchEvents and fixed 0.02 s updates. The cases are
 * wrapping past either end, settling on the nearest slot on release, a fling carrying further than
 * a slow drag of the same length, and a touch that stops a fling not reaching the listener as a
 * release. Each test gets a fresh menu of five 128 px entities. drag swipes from the focused item
 * at x 300 and then runs 100 updates so that the menu settles.
 */
package com.zalvevan.ninjasuperrun.object;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Five items on a 600 px menu whose lower-left corner is at (0, 0): three items shown, one slot is
 * 300 px and the focus is the middle item, at x 300.
 */
@RunWith(RobolectricTestRunner.class)
public class LoopScrollMenuTest {
	private static final float SLOT = 300;
	private LoopScrollMenu menu;
	private ArrayList<IEntity> items;

	@Before
	public void createMenu() {
		items = new ArrayList<IEntity>();
		for (int i = 0; i < 5; i++) {
			items.add(new Entity(0, 0, 128, 128));
		}
		menu = new LoopScrollMenu(items, 300, 100, 600, 200);
	}

	@Test
	public void draggingPastTheFirstItemWrapsAroundToTheLast() {
		// Index 2 of five starts in focus, at x 300.
		assertEquals(2, menu.getFocusedItemIndex());
		// Three slots right from focus 2 gives 2 - 3 = -1, which wraps to 4; one slot left then
		// gives 4 + 1 = 5, which wraps to 0.
		drag(3 * SLOT, false);
		assertEquals(4, menu.getFocusedItemIndex());
		drag(-SLOT, false);
		assertEquals(0, menu.getFocusedItemIndex());
	}

	@Test
	public void releaseSettlesOnTheNearestSlot() {
		// 1.4 slots from focus 2 settles one slot over, at index 1, and the focused item is put
		// back at x 300.
		drag(1.4f * SLOT, false);
		assertEquals(1, menu.getFocusedItemIndex());
		assertEquals(300, ((Entity) menu.getFocusedItem()).getSceneCenterCoordinates()[0], 0.5f);
		// 0.4 slot is nearer to no move, so focus stays at 1 and is re-centred.
		drag(0.4f * SLOT, false);
		assertEquals(1, menu.getFocusedItemIndex());
		assertEquals(300, ((Entity) menu.getFocusedItem()).getSceneCenterCoordinates()[0], 0.5f);
	}

	@Test
	public void aFlingGoesFurtherThanTheSameDrag() {
		// 0.45 slot after a pause settles back on 2, while the same distance flung carries on to
		// index 1.
		drag(0.45f * SLOT, false);
		assertEquals(2, menu.getFocusedItemIndex());
		drag(0.45f * SLOT, true);
		assertEquals(1, menu.getFocusedItemIndex());
	}

	@Test
	public void aTouchThatStopsAFlingIsNoTap() {
		// An array, so that the anonymous listener can count into it.
		final int[] released = { 0 };
		menu.registerListener(new ILoopScrollMenuListener() {
			@Override
			public void onMenuItemPressed(LoopScrollMenu loopMenu) {
			}

			@Override
			public void onMenuItemReleased(LoopScrollMenu loopMenu) {
				released[0]++;
			}
		});
		swipe(0.45f * SLOT, true);
		// The touch lands one update after the flung release.
		update(0.02f);
		float x = ((Entity) menu.getFocusedItem()).getSceneCenterCoordinates()[0];
		// A down and up on the focused item, which would count as a release if no fling were
		// running.
		touch(MotionEvent.ACTION_DOWN, x);
		touch(MotionEvent.ACTION_UP, x);
		assertEquals(0, released[0]);
	}

	/** Drags from the focused item and lets the menu settle. */
	private void drag(float distance, boolean fling) {
		swipe(distance, fling);
		for (int i = 0; i < 100; i++) {
			update(0.02f);
		}
	}

	/** A fling is released at once, a drag after a pause. */
	private void swipe(float distance, boolean fling) {
		touch(MotionEvent.ACTION_DOWN, 300);
		// Four moves 0.02 s apart, each a quarter of the distance; for 0.45 slot, that is 33.75 px
		// each.
		for (int step = 1; step <= 4; step++) {
			update(0.02f);
			touch(MotionEvent.ACTION_MOVE, 300 + distance * step / 4);
		}
		if (!fling) {
			// Only this 0.2 s still hold before release separates a drag from a fling.
			update(0.2f);
		}
		touch(MotionEvent.ACTION_UP, 300 + distance);
	}

	private void touch(int action, float x) {
		// y is held at 100, and the local coordinates are passed as 0, 0.
		menu.onAreaTouched(new TouchEvent(x, 100, action), 0, 0);
	}

	private void update(float seconds) {
		// Steps in 0.02 s frames, and the 0.001 s margin keeps float drift from adding a frame:
		// 0.2 s gives 10 steps and 0.02 s gives one.
		for (float t = 0; t < seconds - 0.001f; t += 0.02f) {
			menu.onUpdate(0.02f);
		}
	}
}
