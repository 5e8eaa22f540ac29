package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for AndEngine's SoundFactory (see README): makes a sound from a file in the assets; a
 * missing file throws the IOException.
 */
public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		// Checks the file exists; loads nothing.
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Sound();
	}
}
