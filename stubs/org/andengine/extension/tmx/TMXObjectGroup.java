package org.andengine.extension.tmx;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine's TMXObjectGroup (see README): a map's object group, its properties and
 * its objects.
 */
public class TMXObjectGroup {
	private final TMXProperties<TMXProperty> mTMXObjectGroupProperties = new TMXProperties<TMXProperty>();
	private final ArrayList<TMXObject> mTMXObjects = new ArrayList<TMXObject>();

	public TMXProperties<TMXProperty> getTMXObjectGroupProperties() {
		return mTMXObjectGroupProperties;
	}

	public ArrayList<TMXObject> getTMXObjects() {
		return mTMXObjects;
	}
}
