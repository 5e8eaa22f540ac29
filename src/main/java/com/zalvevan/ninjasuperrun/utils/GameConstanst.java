/*
 * Holds one shared, mutable set of game settings and progress counters through a single static
 * instance. It covers a 1600 by 1024 design size, Box2D fixture definitions, movement tuning
 * values, and the current level's collected coins, stars, diamonds and balls.
 */
package com.zalvevan.ninjasuperrun.utils;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.extension.physics.box2d.PhysicsFactory;

public class GameConstanst {
	private static final GameConstanst INSTANCE 	= new GameConstanst();
	public float cHeight=1024;
	public float cWidth=1600;
	/**
	 * Density, elasticity and friction are all zero.
	 */
	public final FixtureDef WALL_DEF 				= PhysicsFactory.createFixtureDef(0f, 0f, 0f);
	public final FixtureDef PLAYER_DEF 				= PhysicsFactory.createFixtureDef(0f, 0f, 0f);
	public final FixtureDef OBTACLE_DEF 			= PhysicsFactory.createFixtureDef(0f, 0f, 0f);
	
	public float speed=20;
	public float hight=30;
	public float fps=60;
	
	public int currentLevel=1;
	public int currentCoin=0;
	public int currentStar=0;
	public int currentDiamond=0;
	public int currentBall=0;
	
	public static GameConstanst getInstance() {
		return INSTANCE;
	}
	
	public float centerX(){
		// With the default width of 1600 this gives 800.
		return this.cWidth/2;
	}
	
	public float centerY(){
		return this.cHeight/2;
	}
	
	
}
