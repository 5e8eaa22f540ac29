package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;

/**
 * Stand-in for AndEngine's FontFactory (see README): makes fonts from font files in the assets. A
 * missing file fails at once.
 */
public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		try {
			pAssetManager.open(sAssetBasePath + pAssetPath).close();
		} catch (final IOException e) {
			throw new IllegalArgumentException("Cannot open the font asset " + sAssetBasePath + pAssetPath, e);
		}
		// pAntiAlias is ignored here; AndEngine draws its glyphs with it.
		return new Font(pTexture, pSize, pColor);
	}
}
