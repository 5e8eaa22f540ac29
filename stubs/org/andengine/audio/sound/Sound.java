package org.andengine.audio.sound;

/**
 * Stand-in for AndEngine's Sound (see README): keeps its volume and its release. No sound is
 * made.
 */
public class Sound {
	private float mVolume = 1;
	private boolean mReleased;

	Sound() {
	}

	/**
	 * Plays nothing, unlike AndEngine.
	 */
	public void play() {
	}

	public void release() {
		mReleased = true;
	}

	public boolean isReleased() {
		return mReleased;
	}

	public float getVolume() {
		return mVolume;
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}
}
