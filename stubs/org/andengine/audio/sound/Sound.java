package org.andengine.audio.sound;

/**
 * Stand-in for AndEngine's Sound (see README): keeps its volume, how often it was played and its
 * release. No sound is made.
 */
public class Sound {
	private float mVolume = 1;
	private int mPlayCount;
	private boolean mReleased;

	Sound() {
	}

	public void play() {
		mPlayCount++;
	}

	public int getPlayCount() {
		return mPlayCount;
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
