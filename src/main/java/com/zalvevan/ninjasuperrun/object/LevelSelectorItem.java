/*
 * A level button: an animated sprite whose tile shows whether the level is locked, with its level
 * number drawn centered on top.
 */
package com.zalvevan.ninjasuperrun.object;

import com.zalvevan.ninjasuperrun.manager.ResourcesManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.adt.align.HorizontalAlign;

public class LevelSelectorItem extends AnimatedSprite {

	private int iLevelNumber;
	private boolean isLock;
	private Text tLevelNumber;

	public LevelSelectorItem(int pX, int pY, int levelNumber, boolean isLock) {
		super(pX, pY, ResourcesManager.getInstance().mLevelItemTextureRegion,
				ResourcesManager.getInstance().vbom);

		this.isLock = isLock;
		this.iLevelNumber = levelNumber;
		setScale(0.75f);
		// AndEngine sizes a Text by its first string, so later text is limited to three
		// characters.
		tLevelNumber = new Text(0, 0, ResourcesManager.getInstance().skranjiFont, "100",
				ResourcesManager.getInstance().vbom);
		// Numbers are padded to two digits: 7 shows as 07, and 12 as 12.
		tLevelNumber.setText(String.format("%02d", levelNumber));
		tLevelNumber.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
		if (isLock) {
			// Tile 1 is used when locked and tile 0 otherwise; calling setLock later does not
			// change the tile.
			setCurrentTileIndex(1);
		} else {
			setCurrentTileIndex(0);
		}
		tLevelNumber.setZIndex(100);
		tLevelNumber.setPosition(getWidth() / 2, getHeight() / 2);
		attachChild(tLevelNumber);
		// The z-index of 100 takes effect only once the children are sorted, placing the number
		// above children with lower indexes.
		sortChildren();
	}

	public Text gettLevelNumber() {
		return tLevelNumber;
	}

	public void settLevelNumber(Text tLevelNumber) {
		this.tLevelNumber = tLevelNumber;
	}

	public int getiLevelNumber() {
		return iLevelNumber;
	}

	public void setiLevelNumber(int iLevelNumber) {
		this.iLevelNumber = iLevelNumber;
	}

	public boolean isLock() {
		return isLock;
	}

	public void setLock(boolean isLock) {
		this.isLock = isLock;
	}

}
