package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory (see README): makes texture
 * regions from PNG images in the assets, sized by the image's header. A missing image, or one
 * larger than its atlas, fails at once.
 */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		return createTiledFromAsset(pBitmapTextureAtlas, pContext, pAssetPath, pTextureX, pTextureY, 1, 1);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY, final int pTileColumns, final int pTileRows) {
		final int[] size = readImageSize(pContext, pAssetPath);
		if (pTextureX + size[0] > pBitmapTextureAtlas.getWidth() || pTextureY + size[1] > pBitmapTextureAtlas.getHeight()) {
			throw new IllegalArgumentException(sAssetBasePath + pAssetPath + " (" + size[0] + "x" + size[1] + ") does not fit in its "
					+ pBitmapTextureAtlas.getWidth() + "x" + pBitmapTextureAtlas.getHeight() + " atlas at " + pTextureX + "," + pTextureY);
		}
		return new TiledTextureRegion(size[0], size[1], pTileColumns, pTileRows);
	}

	/** The region must fit when its atlas is built. */
	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final int[] size = readImageSize(pContext, pAssetPath);
		final TiledTextureRegion region = new TiledTextureRegion(size[0], size[1], pTileColumns, pTileRows);
		pBuildableBitmapTextureAtlas.addTextureRegionToBuild(region);
		return region;
	}

	/** A PNG's width and height stand at bytes 16 to 23, in its IHDR chunk. */
	private static int[] readImageSize(final Context pContext, final String pAssetPath) {
		// Only PNG headers are read here; AndEngine decodes the bounds of any image Android can
		// read.
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			final DataInputStream data = new DataInputStream(in);
			data.skipBytes(16);
			return new int[] { data.readInt(), data.readInt() };
		} catch (final IOException e) {
			throw new IllegalArgumentException("Cannot read the image asset " + sAssetBasePath + pAssetPath, e);
		}
	}
}
