/*
 * Drives the leave path from the menu: back shows the rating board, whose OK opens the store page,
 * then the exit board, whose X hides it and whose OK ends the process. The store is tried first by
 * the market scheme and then, when that cannot open, by the web page.
 */
package com.zalvevan.ninjasuperrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.zalvevan.ninjasuperrun.manager.SceneManager.SceneType;
import com.zalvevan.ninjasuperrun.object.ExitBoard;
import com.zalvevan.ninjasuperrun.object.VotingBoard;

import java.security.Permission;

import org.junit.Test;

public class LeavingTest extends GameTestCase {
	/**
	 * Board buttons in camera points, y up, as the base class's taps expect.
	 */
	private static final float[] RATING_OK = { 800, 343 };
	private static final float[] EXIT_OK = { 650, 343 };
	private static final float[] EXIT_X = { 950, 343 };
	private static final String STORE = "details?id=com.zalvevan.ninjasuperrun";

	@Test
	public void backShowsRatingThenExitBoardAndOkEndsTheApp() {
		startGame();
		VotingBoard votingBoard = field(scene(), "votingBoard");
		ExitBoard exitBoard = field(scene(), "exitBoard");

		back();
		idle(0.3f);
		assertTrue(votingBoard.isVisible());
		tap(RATING_OK);
		assertEquals(Uri.parse("market://" + STORE), shadowOf(activity).getNextStartedActivity().getData());
		// Without a store app, the web store page opens instead
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" + STORE));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
		// With activity checking on, starting an intent that no registered activity resolves
		// fails, so the market link can no longer open and only the web intent, resolved to the
		// browser above, gets through.
		shadowOf(activity.getApplication()).checkActivities(true);
		tap(RATING_OK);
		assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());

		// The rating board stays up for about 3 s before the exit board replaces it.
		idle(3);
		assertFalse(votingBoard.isVisible());
		assertTrue(exitBoard.isVisible());
		tap(EXIT_X);
		idle(0.3f);
		assertFalse(exitBoard.isVisible());

		// A second back brings the exit board up again within 3.3 s.
		back();
		idle(3.3f);
		assertTrue(exitBoard.isVisible());
		// System.exit is intercepted by a security manager that allows every permission but throws
		// on exit with the status, so the JVM keeps running and the test can check the status is
		// 0.
		SecurityManager securityManager = new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		};
		System.setSecurityManager(securityManager);
		try {
			tap(EXIT_OK);
			fail("OK on the exit board must end the app");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Removing the manager in finally lets later code in this JVM exit normally.
			System.setSecurityManager(null);
		}
		// The stopped exit leaves the menu as the current scene.
		assertEquals(SceneType.SCENE_MENU, scene().getSceneType());
	}
}
