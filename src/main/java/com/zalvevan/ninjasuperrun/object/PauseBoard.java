package com.zalvevan.ninjasuperrun.object;

import com.zalvevan.ninjasuperrun.manager.ResourcesManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Pause board, made like the exit board, with reload, play and menu buttons in a row across the
 * board's middle.
 */
public class PauseBoard extends ExitBoard {
	// Every button is shown 128 px wide, whatever the size of its image.
	private static final float BUTTON_SIZE = 128;
	private Sprite playButton;
	private Sprite reloadButton;
	private Sprite menuButton;

	public PauseBoard(int pX, int pY, float pWidth, float pHeight) {
		super(ResourcesManager.getInstance().mPauseBoardTextureRegion);
		// The buttons stand 200 px apart on the board's centre line: reload left, play centre,
		// menu right.
		reloadButton = createButton(ResourcesManager.getInstance().mReloadButtonTextureRegion, bg.getX() - 200);
		playButton = createButton(ResourcesManager.getInstance().mPlayButtonTextureRegion, bg.getX());
		menuButton = createButton(ResourcesManager.getInstance().mMenuButtonTextureRegion, bg.getX() + 200);
	}

	private Sprite createButton(ITextureRegion region, float x) {
		Sprite button = new Sprite(x, bg.getY(), region, ResourcesManager.getInstance().vbom);
		// The scale comes from the image width and applies to both sides, so a 256 px wide image
		// gets 0.5 and keeps its shape.
		button.setScale(BUTTON_SIZE / region.getWidth());
		attachChild(button);
		return button;
	}

	public Sprite getPlayButton() {
		return playButton;
	}

	public Sprite getReloadButton() {
		return reloadButton;
	}

	public Sprite getMenuButton() {
		return menuButton;
	}
}
