package org.andengine.audio.music;

/**
 * Stand-in for AndEngine's Music (see README): keeps whether it plays, its volume, looping and
 * release. No sound is made.
 */
public class Music {
	private float mVolume = 1;
	private boolean mLooping;
	private boolean mPlaying;
	private boolean mReleased;

	Music() {
	}

	/**
	 * Works after release here; AndEngine's Music throws MusicReleasedException.
	 */
	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void stop() {
		mPlaying = false;
	}

	public void release() {
		mPlaying = false;
		mReleased = true;
	}

	public boolean isPlaying() {
		return mPlaying;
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

	public boolean isLooping() {
		return mLooping;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}
}
