package org.andengine.extension.tmx.util.exception;

/**
 * Stand-in for AndEngine's TMXLoadException (see README): a map that cannot be read.
 */
public class TMXLoadException extends Exception {
	public TMXLoadException(final String pMessage, final Throwable pCause) {
		super(pMessage, pCause);
	}
}
