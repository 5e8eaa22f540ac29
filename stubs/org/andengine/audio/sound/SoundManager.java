package org.andengine.audio.sound;

/**
 * Stand-in for AndEngine's SoundManager (see README): handed to every sound; nothing is played, so
 * it holds nothing.
 */
public class SoundManager {
}
