/*
 * Reads the level's MISSION row once, when built, and shows the run's four counts from the
 * GameConstanst singleton against that row's targets. The counts live in the singleton, so
 * addCoin, addStar and addDiamond only bump them and the texts catch up on the next managed
 * update; balls are counted by CandyBall instead.
 */
package com.zalvevan.ninjasuperrun.object;

import com.zalvevan.ninjasuperrun.manager.ResourcesManager;
import com.zalvevan.ninjasuperrun.utils.Database;
import com.zalvevan.ninjasuperrun.utils.GameConstanst;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;

/**
 * Bar along the top of the HUD that shows the run's coin, star, diamond and ball counts against the
 * level's targets, kept current on every update.
 */
public class TopItemBar extends Entity {
	private MissionModel model;
	private Text coinText;
	private Text starText;
	private Text diamondText;
	private Text ballText;

	public TopItemBar(float pX, float pY, int level) {
		super(pX, pY);
		// The database is opened for this one read and closed again, and the model is kept for the
		// bar's lifetime, so the targets shown stay fixed during a run.
		Database db = new Database(ResourcesManager.getInstance().activity);
		db.openDatabase();
		model = db.getMissionModelByLevel(level);
		db.closeDatabase();

		// Four texts in a row, right of the settings button.
		coinText = createText(250);
		starText = createText(570);
		diamondText = createText(890);
		ballText = createText(1210);
		showCounts();
	}

	/**
	 * Anchored at the left edge and vertical middle, 40 px below the camera height, so x is where
	 * the text starts and longer counts grow to the right.
	 */
	private Text createText(float x) {
		Text text = new Text(x, GameConstanst.getInstance().cHeight - 40, ResourcesManager.getInstance().carteroneFont, "", ResourcesManager.getInstance().vbom);
		text.setAnchorCenter(0, 0.5f);
		attachChild(text);
		return text;
	}

	private void showCounts() {
		// %02d pads to two digits: 3 coins of a 14 target shows "Coins 03/14"; a count of 100 or
		// more prints all its digits.
		coinText.setText(String.format("Coins %02d/%02d", GameConstanst.getInstance().currentCoin, model.getCoin()));
		starText.setText(String.format("Stars %02d/%02d", GameConstanst.getInstance().currentStar, model.getStar()));
		diamondText.setText(String.format("Diamonds %02d/%02d", GameConstanst.getInstance().currentDiamond, model.getDiamond()));
		ballText.setText(String.format("Balls %02d/%02d", GameConstanst.getInstance().currentBall, model.getBall()));
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Rewriting all four texts every frame keeps them current whichever code changed the
		// counts.
		showCounts();
	}

	public void addCoin() {
		GameConstanst.getInstance().currentCoin++;
	}

	public void addStar() {
		GameConstanst.getInstance().currentStar++;
	}

	public void addDiamond() {
		GameConstanst.getInstance().currentDiamond++;
	}
}
