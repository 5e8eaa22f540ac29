package org.andengine.extension.tmx;

import java.util.ArrayList;

import org.andengine.entity.Entity;

/**
 * Stand-in for AndEngine's TMXTiledMap (see README): an entity the size of the map that holds the
 * map's object groups. Tiles are not read, so it draws none.
 */
public class TMXTiledMap extends Entity {
	private final ArrayList<TMXObjectGroup> mTMXObjectGroups = new ArrayList<TMXObjectGroup>();

	public TMXTiledMap(final float pWidth, final float pHeight) {
		super(0, 0, pWidth, pHeight);
	}

	public ArrayList<TMXObjectGroup> getTMXObjectGroups() {
		return mTMXObjectGroups;
	}
}
