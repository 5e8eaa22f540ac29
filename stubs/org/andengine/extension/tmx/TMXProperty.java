package org.andengine.extension.tmx;

/**
 * Stand-in for AndEngine's TMXProperty (see README): a name and a value from a map.
 */
public class TMXProperty {
	private final String mName;
	private final String mValue;

	public TMXProperty(final String pName, final String pValue) {
		mName = pName;
		mValue = pValue;
	}

	public String getName() {
		return mName;
	}

	public String getValue() {
		return mValue;
	}
}
