package org.andengine.engine.handler.timer;

/**
 * Stand-in for AndEngine's ITimerCallback (see README).
 */
public interface ITimerCallback {
	public void onTimePassed(final TimerHandler pTimerHandler);
}
