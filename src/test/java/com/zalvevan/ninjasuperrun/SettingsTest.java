/*
 * Checks the settings column on a new game's HUD. While the column is closed, a tap on the sound
 * spot changes nothing. Once it is open, the sound and music buttons mute all four effects and the
 * music and show their no-sound and no-music icons, and a second tap on each brings the volumes
 * back. Finally, a second settings tap closes the column, and a column left open hides between 9.5
 * s and 10.5 s.
 */
package com.zalvevan.ninjasuperrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalvevan.ninjasuperrun.manager.ResourcesManager;
import com.zalvevan.ninjasuperrun.object.FlowSettingButton;

import org.junit.Test;

public class SettingsTest extends GameTestCase {
	/**
	 * Tap points of the three buttons, stacked down the left edge about 98 px apart.
	 */
	private static final float[] SETTINGS = { 43, 969 };
	private static final float[] SOUND = { 43, 870 };
	private static final float[] MUSIC = { 43, 772 };

	@Test
	public void settingsColumnMutesAndRestoresSoundAndMusic() {
		startGame();
		newGame();
		ResourcesManager resources = ResourcesManager.getInstance();
		FlowSettingButton settings = field(scene(), "flowSettingButton");

		// Closed, the column ignores taps
		tap(SOUND);
		// The jump sound still at its default 1.0 shows that the tap reached nothing.
		assertEquals(1.0f, resources.jump.getVolume(), 0);

		tap(SETTINGS);
		assertTrue(settings.getSound().isVisible() && settings.getMusic().isVisible());
		tap(SOUND);
		// The sum of the four effect volumes checks in one line that all of them are muted.
		assertEquals(0, resources.die.getVolume() + resources.jump.getVolume() + resources.sThrow.getVolume() + resources.item.getVolume(), 0);
		assertTrue(settings.getNoSound().isVisible());
		tap(MUSIC);
		assertEquals(0, resources.music.getVolume(), 0);
		assertTrue(settings.getNoMusic().isVisible());

		tap(SOUND);
		// Restoring does not give every effect 1.0: die comes back at 0.3, and the others at 1.0.
		assertEquals(0.3f, resources.die.getVolume(), 0);
		assertEquals(1.0f, resources.jump.getVolume(), 0);
		assertEquals(1.0f, resources.sThrow.getVolume(), 0);
		assertEquals(1.0f, resources.item.getVolume(), 0);
		assertFalse(settings.getNoSound().isVisible());
		tap(MUSIC);
		assertEquals(0.3f, resources.music.getVolume(), 0);

		// A second tap closes the column; left open, it closes after 10 s
		tap(SETTINGS);
		assertFalse(settings.getSound().isVisible());
		// Idling 10.5 s lets any timer from the earlier opening lapse, so the 9.5 s and 10.5 s
		// checks time only this opening.
		idle(10.5f);
		tap(SETTINGS);
		idle(9.5f);
		assertTrue(settings.getSound().isVisible());
		idle(1);
		assertFalse(settings.getSound().isVisible());
	}
}
