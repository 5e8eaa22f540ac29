package org.andengine.entity.scene.background;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.util.adt.color.Color;

/**
 * Stand-in for AndEngine's ParallaxBackground (see README): a background that holds entities, each
 * with its parallax factor.
 */
public class ParallaxBackground extends Background {
	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		super(new Color(pRed, pGreen, pBlue));
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
	}

	public ArrayList<ParallaxEntity> getParallaxEntities() {
		return mParallaxEntities;
	}

	/**
	 * Factor and entity are only held here: AndEngine draws each entity shifted by its factor,
	 * while this stub draws nothing.
	 */
	public static class ParallaxEntity {
		private final float mParallaxFactor;
		private final IEntity mEntity;

		public ParallaxEntity(final float pParallaxFactor, final IEntity pEntity) {
			mParallaxFactor = pParallaxFactor;
			mEntity = pEntity;
		}
	}
}
