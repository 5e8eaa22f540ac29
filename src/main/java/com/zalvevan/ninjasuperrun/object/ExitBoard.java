/*
 * Shows a hidden confirmation panel that slides on and off screen over a faint blue tint. The
 * protected constructor builds the hidden entity, a full-screen tint and a doubled background,
 * both centered on the screen. The public constructor adds close and OK buttons near the
 * background's edge. slideIn makes the panel visible and moves it, then shows the tint only once
 * the move ends. slideOut hides the tint first and hides the panel after its move.
 */
package com.zalvevan.ninjasuperrun.object;

import com.zalvevan.ninjasuperrun.manager.ResourcesManager;
import com.zalvevan.ninjasuperrun.utils.GameConstanst;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.color.Color;

public class ExitBoard extends Entity{
	private Rectangle foreground;
	protected Sprite bg;
	private Sprite closeButton;
	private Sprite okButton;
	

	public Sprite getCloseButton() {
		return closeButton;
	}


	public void setCloseButton(Sprite closeButton) {
		this.closeButton = closeButton;
	}


	public Sprite getOkButton() {
		return okButton;
	}


	public void setOkButton(Sprite okButton) {
		this.okButton = okButton;
	}


	public ExitBoard(int pX, int pY, float pWidth, float pHeight) {
		this(ResourcesManager.getInstance().mExitBoardTextureRegion);
		// button close
		closeButton = new Sprite(0, 0, ResourcesManager.getInstance().mCancelButtonTextureRegion, ResourcesManager.getInstance().vbom);
		closeButton.setScale(2.0f);
		attachChild(closeButton);
		// Both buttons sit 10 pixels inside the background's edge at lower y, 150 pixels to either
		// side of its center: close on the larger-x side, OK on the smaller.
		closeButton.setPosition(bg.getX() + 150, bg.getY() - bg.getHeightScaled()/2 + 10);
		// button ok
		okButton = new Sprite(0, 0, ResourcesManager.getInstance().mOkButtonTextureRegion, ResourcesManager.getInstance().vbom);
		okButton.setScale(2.0f);
		attachChild(okButton);
		okButton.setPosition(bg.getX() - 150, bg.getY() - bg.getHeightScaled()/2 + 10);
	}

	/**
	 * The hidden board with its tint and its background, for the boards that are made like this one.
	 */
	protected ExitBoard(ITextureRegion pBoardTextureRegion) {
		// The panel starts hidden, and slideIn is what shows it.
		setVisible(false); 
		// Phần màu xanh bên ngoài
		foreground = new Rectangle(0, 0, GameConstanst.getInstance().cWidth, GameConstanst.getInstance().cHeight, ResourcesManager.getInstance().vbom);
		foreground.setColor(Color.BLUE);
		foreground.setAlpha(0.2f);
		foreground.setPosition(GameConstanst.getInstance().centerX(), GameConstanst.getInstance().centerY());
		attachChild(foreground);
		// The tint stays hidden until a slideIn move finishes.
		foreground.setVisible(false);
		// Phần Background
		bg = new Sprite(0,0, pBoardTextureRegion, ResourcesManager.getInstance().vbom);
		attachChild(bg);
		bg.setScale(2.0f);
		bg.setPosition(GameConstanst.getInstance().centerX(), GameConstanst.getInstance().centerY());
	}
	
	public void slideIn(float fromX, float toX, float fromY, float toY, float durations) {
		setVisible(true);
		// The modifier moves this whole entity, so the tint, background and buttons travel
		// together.
		MoveModifier move = new MoveModifier(durations, fromX, fromY, toX, toY) {
		    protected void onModifierFinished(IEntity pItem) {
		    	foreground.setVisible(true);
		       
		    }
		};
		registerEntityModifier(move);
	}
	
	public void slideOut(float fromX, float toX, float fromY, float toY, float durations) {
		// Hiding the tint before the move keeps it off while the panel slides away.
		foreground.setVisible(false);
		MoveModifier move = new MoveModifier(durations, fromX, fromY, toX, toY) {
		    protected void onModifierFinished(IEntity pItem) {
		    	setVisible(false);
		        
		    }
		};
		registerEntityModifier(move);
	}
}
