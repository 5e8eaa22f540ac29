package com.zalvevan.ninjasuperrun.object;

/**
 * One MISSION row: the level, its coin, star, diamond and ball targets, and its lock flag (1
 * locked, 0 open).
 */
public class MissionModel {
	/**
	 * Every field starts at 0; a level with no row reads back as such a model, never as null.
	 */
	private int level;
	private int coin;
	private int star;
	private int diamond;
	private int ball;
	private int lock;

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getCoin() {
		return coin;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}

	public int getStar() {
		return star;
	}

	public void setStar(int star) {
		this.star = star;
	}

	public int getDiamond() {
		return diamond;
	}

	public void setDiamond(int diamond) {
		this.diamond = diamond;
	}

	public int getBall() {
		return ball;
	}

	public void setBall(int ball) {
		this.ball = ball;
	}

	/**
	 * Returns the flag as an int, 1 or 0, not a boolean.
	 */
	public int isLock() {
		return lock;
	}

	public void setLock(int lock) {
		this.lock = lock;
	}
}
