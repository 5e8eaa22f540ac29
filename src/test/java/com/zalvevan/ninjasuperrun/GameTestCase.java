package com.zalvevan.ninjasuperrun;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.zalvevan.ninjasuperrun.base.BaseScene;
import com.zalvevan.ninjasuperrun.manager.SceneManager;
import com.zalvevan.ninjasuperrun.object.Player;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the game as its users do: MainActivity launched, time on the main looper, taps as
 * MotionEvents on the game surface (given in camera points, y up) and the back key on the
 * activity. Static game state lives as long as the JVM, so each test class starts the game once.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {
	// Button centres in camera points, where the game's code places them
	protected static final float[] NEW_GAME = { 1034, 662 };
	protected static final float[] LEVELS = { 1034, 466 };
	protected static final float[] BOARD_PLAY = { 800, 285 };
	protected static final float[] BOARD_RELOAD = { 700, 285 };
	protected static final float[] BOARD_NEXT = { 900, 285 };
	/**
	 * The jump, slide and throw buttons sit along the bottom edge, at y 69.
	 */
	protected static final float[] JUMP = { 1526, 69 };
	protected static final float[] SLIDE = { 74, 69 };
	protected static final float[] THROW = { 1270, 69 };
	protected static final float[] PAUSE_PLAY = { 800, 512 };

	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	/** Launches MainActivity and waits out the splash. */
	protected void startGame() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// 3.5 s covers the splash screen.
		idle(3.5f);
	}

	/** Taps NEW GAME on the menu and waits for the level and its mission board. */
	protected void newGame() {
		tap(NEW_GAME);
		idle(0.6f);
	}

	/** Lets the game run until the player has passed the given x. */
	protected void runTo(Player player, float x) {
		// At most 400 steps of 0.05 s, that is 20 s of play; the caller's asserts catch a player
		// who never gets there.
		for (int i = 0; i < 400 && player.getX() < x; i++) {
			idle(0.05f);
		}
	}

	protected void idle(float seconds) {
		// Moves the looper's clock forward and runs every task that falls due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	protected void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// The view counts y from the top, so 1024 - y flips camera points; JUMP's y of 69 becomes
		// 955.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, 1024 - y, 0);
		// Child 0 of frameLayout is the game surface.
		activity.frameLayout.getChildAt(0).dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(float[] point) {
		touch(MotionEvent.ACTION_DOWN, point[0], point[1]);
		touch(MotionEvent.ACTION_UP, point[0], point[1]);
	}

	protected void back() {
		// Only the key-down event is sent.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** Reads a field that the game keeps to itself, as a player would see it on screen. */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		// getDeclaredField sees only a class's own fields, so the search walks up the
		// superclasses.
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		// No class in the chain has the field.
		throw new AssertionError("No field " + name + " in " + owner.getClass());
	}
}
