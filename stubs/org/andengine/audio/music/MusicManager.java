package org.andengine.audio.music;

/**
 * Stand-in for AndEngine's MusicManager (see README): handed to every music; nothing is played, so
 * it holds nothing.
 */
public class MusicManager {
}
