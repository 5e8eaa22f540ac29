/*
 * A collapsible settings control: touching the setting sprite opens or closes a column that holds
 * sound and music toggles over a faint blue strip, and an open column collapses by itself after
 * ten seconds. The isSlideDown flag is shared by all three touch handlers, and the toggles act
 * only while it is true. Each toggle flips its own mute flag, shows or hides a ban marker laid
 * over it, and sets the volumes of the managed sounds or the music. setControlsVisible redraws the
 * column from these flags.
 */
package com.zalvevan.ninjasuperrun.object;

import com.zalvevan.ninjasuperrun.manager.ResourcesManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

public class FlowSettingButton extends Entity {
	/**
	 * True while the sound and music toggles are shown; only the setting sprite's touch handler
	 * and its timer change it.
	 */
	private boolean isSlideDown = false; 
	private boolean isNoSound = false;
	private boolean isNoMusic = false;
	private Rectangle bg;
	private Sprite setting;
	private Sprite sound;
	private Sprite music;
	private Sprite noSound;
	private Sprite noMusic;

	public FlowSettingButton(int pX,int pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
		setScale(0.6f);
		// The strip is 128 by 512 before the entity's 0.6 scale is applied.
		bg = new Rectangle(pX, pY, 128, 512, ResourcesManager.getInstance().vbom);
		bg.setColor(Color.BLUE);
		bg.setAlpha(0.1f);
		attachChild(bg);
		setting = new Sprite(pX, pY, ResourcesManager.getInstance().mSettingButtonControlTextureRegion, ResourcesManager.getInstance().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown() && isSlideDown == false) {
					setControlsVisible(true);
					isSlideDown = true;
					// Hide the controls again after 10 seconds
					registerUpdateHandler(new TimerHandler(10.0f, new ITimerCallback() {
						public void onTimePassed(TimerHandler pTimerHandler) {
							isSlideDown = false;
							setControlsVisible(false);
							unregisterUpdateHandler(pTimerHandler);
						}
					}));
				}
				else if (pSceneTouchEvent.isActionDown() && isSlideDown == true){
					setControlsVisible(false);
					isSlideDown = false;
				}
				// Every touch is consumed, whether or not it changed anything.
				return true;
			}
		};
		attachChild(setting);
		bg.setPosition(pX, setting.getY() - bg.getHeight()/2);
		sound = new Sprite(pX,pY,ResourcesManager.getInstance().mSoundControlTextureRegion, ResourcesManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Touches while the column is collapsed reach here but change nothing.
				if (pSceneTouchEvent.isActionDown() && isSlideDown == true) {
					if (!isNoSound) {
						noSound.setVisible(true);
						isNoSound = true;
						ResourcesManager.getInstance().die.setVolume(0.0f);
						ResourcesManager.getInstance().jump.setVolume(0.0f);
						ResourcesManager.getInstance().sThrow.setVolume(0.0f);
						ResourcesManager.getInstance().item.setVolume(0.0f);
					} else {
						noSound.setVisible(false);
						isNoSound = false;
						// Unmuting restores fixed levels, 0.3 for the die sound and 1.0 for the
						// others, not whatever volume was set before.
						ResourcesManager.getInstance().die.setVolume(0.3f);
						ResourcesManager.getInstance().jump.setVolume(1.0f);
						ResourcesManager.getInstance().sThrow.setVolume(1.0f);
						ResourcesManager.getInstance().item.setVolume(1.0f);
					}
				}
					
				return true;
			}
		};
		attachChild(sound);
		
		music = new Sprite(pX,pY, ResourcesManager.getInstance().mMusicControlTextureRegion, ResourcesManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown() && isSlideDown == true) {
					if (!isNoMusic) {

						noMusic.setVisible(true);
						isNoMusic = true;
						ResourcesManager.getInstance().music.setVolume(0.0f);
					} else {
						noMusic.setVisible(false);
						isNoMusic = false;
						// Music comes back at 0.3, whatever its level was before muting.
						ResourcesManager.getInstance().music.setVolume(0.3f);
					}
				}
				return true;
			};
		} ;
		attachChild(music);
		
		noSound = new Sprite(pX, pY, ResourcesManager.getInstance().mBanControlTextureRegion, ResourcesManager.getInstance().vbom);
		// Each ban marker is attached after the toggles, so it is drawn on top of the toggle whose
		// position it shares.
		attachChild(noSound);
		
		noMusic = new Sprite(pX, pY, ResourcesManager.getInstance().mBanControlTextureRegion, ResourcesManager.getInstance().vbom);
		attachChild(noMusic);
		
		sound.setScale(1.5f);
		noSound.setScale(1.5f);
		music.setScale(1.5f);
		noMusic.setScale(1.5f);
		// Each toggle is placed below the sprite before it, at that sprite's y minus half its
		// height minus 100 pixels; each marker takes its toggle's exact position.
		sound.setPosition(setting.getX(), setting.getY() - setting.getHeight()/2 - 100);
		noSound.setPosition(setting.getX(), setting.getY() - setting.getHeight()/2 - 100);
		music.setPosition(setting.getX(), sound.getY() - sound.getHeight()/2 - 100);
		noMusic.setPosition(setting.getX(), sound.getY() - sound.getHeight()/2 - 100);
		
		noMusic.setVisible(false);
		noSound.setVisible(false);
		// Start collapsed; needs noSound and noMusic set, since setControlsVisible touches them.
		setControlsVisible(false);
	}
	
	
	
	/**
	 * True shows the controls; ban markers appear only while shown and only for
	 * muted channels.
	 */
	public void setControlsVisible(boolean isVisible) {
		// The setting sprite is not changed here and stays visible.
		this.bg.setVisible(isVisible);
		this.sound.setVisible(isVisible);
		this.music.setVisible(isVisible);
		// Markers are hidden first so a collapsed column shows none; they return only when the
		// column is shown and their channel is muted.
		this.noSound.setVisible(false);
		this.noMusic.setVisible(false);
		if(isVisible) {
			if(isNoSound) {
				this.noSound.setVisible(true);
			}
			else this.noSound.setVisible(false);
			if(isNoMusic) {
				this.noMusic.setVisible(true);
			}
			else this.noMusic.setVisible(false);
		}
		
	}



	public Sprite getSetting() {
		return setting;
	}



	public void setSetting(Sprite setting) {
		this.setting = setting;
	}



	public Sprite getSound() {
		return sound;
	}



	public void setSound(Sprite sound) {
		this.sound = sound;
	}



	public Sprite getMusic() {
		return music;
	}



	public void setMusic(Sprite music) {
		this.music = music;
	}



	public Sprite getNoSound() {
		return noSound;
	}



	public void setNoSound(Sprite noSound) {
		this.noSound = noSound;
	}



	public Sprite getNoMusic() {
		return noMusic;
	}



	public void setNoMusic(Sprite noMusic) {
		this.noMusic = noMusic;
	}


}
