package org.andengine.extension.tmx;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine's TMXProperties (see README): the properties of a map's part.
 */
public class TMXProperties<T extends TMXProperty> extends ArrayList<T> {

	public boolean containsTMXProperty(final String pName, final String pValue) {
		for (final T property : this) {
			if (property.getName().equals(pName) && property.getValue().equals(pValue)) {
				return true;
			}
		}
		return false;
	}
}
