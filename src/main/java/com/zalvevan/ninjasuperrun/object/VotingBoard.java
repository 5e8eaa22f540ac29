package com.zalvevan.ninjasuperrun.object;

import com.zalvevan.ninjasuperrun.manager.ResourcesManager;

import org.andengine.entity.sprite.Sprite;

/**
 * Rating board, made like the exit board, with one OK button under the board's centre.
 */
public class VotingBoard extends ExitBoard {

	public VotingBoard(int pX, int pY, float pWidth, float pHeight) {
		super(ResourcesManager.getInstance().mVotingBoardTextureRegion);
		// button ok
		Sprite okButton = new Sprite(0, 0, ResourcesManager.getInstance().mOkButtonTextureRegion, ResourcesManager.getInstance().vbom);
		// The button is drawn at twice its image size.
		okButton.setScale(2.0f);
		attachChild(okButton);
		// Centred across the board, 10 px above its lower edge; the scaled height keeps this right
		// at any board scale.
		okButton.setPosition(bg.getX(), bg.getY() - bg.getHeightScaled()/2 + 10);
		setOkButton(okButton);
	}
}
