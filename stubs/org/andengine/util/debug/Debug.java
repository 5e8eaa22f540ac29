package org.andengine.util.debug;

import android.util.Log;

/**
 * Stand-in for AndEngine's Debug (see README): logs errors.
 */
public class Debug {
	private static final String TAG = "AndEngine";

	public static void e(final Throwable pThrowable) {
		Log.e(TAG, String.valueOf(pThrowable.getMessage()), pThrowable);
	}
}
