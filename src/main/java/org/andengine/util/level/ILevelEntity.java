/*
 * Contract for level objects that name their XML tag and write their own content through a
 * serializer.
 */
package org.andengine.util.level;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public interface ILevelEntity {
	public String getLevelTagName();

	/**
	 * 
	 * @param pSerializer
	 * @throws IOException
	 */
	public void fillLevelTag(final XmlSerializer pSerializer) throws IOException;
}
