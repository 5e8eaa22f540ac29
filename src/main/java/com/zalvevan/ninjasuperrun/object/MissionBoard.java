/*
 * Builds a hidden mission panel: a scaled board sprite, four list rows each with a text label,
 * play, reload and forward buttons, a result caption and a translucent blue overlay the size of
 * the game area. slideIn loads the targets for the stored level from the database, fills the rows
 * and sets button visibility by board type, then moves the panel and shows the overlay once the
 * move ends; slideOut hides the overlay first and the panel after its move. isLevelClear compares
 * counts against the model loaded by slideIn, so slideIn must run before it. Showing a clear board
 * also unlocks the next level's record.
 */
package com.zalvevan.ninjasuperrun.object;

import com.zalvevan.ninjasuperrun.manager.ResourcesManager;
import com.zalvevan.ninjasuperrun.utils.Database;
import com.zalvevan.ninjasuperrun.utils.GameConstanst;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;

public class MissionBoard extends Entity {
	public BOARD_TYPE getType() {
		return type;
	}

	public void setType(BOARD_TYPE type) {
		this.type = type;
	}

	public Sprite getPlayButton() {
		return playButton;
	}

	public void setPlayButton(Sprite playButton) {
		this.playButton = playButton;
	}

	public Sprite getReloadButton() {
		return reloadButton;
	}

	public void setReloadButton(Sprite reloadButton) {
		this.reloadButton = reloadButton;
	}

	public Sprite getForwardButton() {
		return forwardButton;
	}

	public void setForwardButton(Sprite forwardButton) {
		this.forwardButton = forwardButton;
	}

	/**
	 * Selects which row texts and buttons slideIn shows; MISSION_CLEAR_TYPE also unlocks the next
	 * level, and every type other than clear or fail takes the same targets-only layout.
	 */
	public enum BOARD_TYPE{
		MISSION_BEGIN,
		MISSION_CLEAR_TYPE,
		MISSION_FAIL,
		MISSION_VIEW
	};
	
	/**
	 * Targets for the current level, assigned only in slideIn; it stays null until the first
	 * slideIn, so isLevelClear needs a slideIn call first.
	 */
	private MissionModel model;
	private Sprite board;
	private ArrayList<AnimatedSprite> items;
	private ArrayList<Text> itemsText;
	/**
	 * slideIn writes itemsText indices 0 to 3 directly, so this count must stay at least 4.
	 */
	private int itemQuantity = 4;
	private Sprite playButton;
	private Sprite reloadButton;
	private Sprite forwardButton;
	
	private int level = 1;
	private BOARD_TYPE type = BOARD_TYPE.MISSION_BEGIN;
	
	private Text resultText;
	
	private Database db;
	
	/**
	 * Board centre after positioning, used as the anchor for rows, buttons and the result text.
	 */
	float oX = 0;
	float oY = 0;
	/**
	 * Attached before the board so it draws behind the later children; it is shown only from the
	 * end of a slide-in until the start of a slide-out.
	 */
	private Rectangle foreground = new Rectangle(0, 0, GameConstanst.getInstance().cWidth, GameConstanst.getInstance().cHeight, ResourcesManager.getInstance().vbom);
	
	public MissionBoard(int pX, int pY, float pWidth, float pHeight, int level) {
		foreground.setColor(Color.BLUE);
		foreground.setAlpha(0.2f);
		foreground.setPosition(GameConstanst.getInstance().centerX(), GameConstanst.getInstance().centerY());
		attachChild(foreground);
		foreground.setVisible(false);
		this.level = level;
		
		// The panel starts hidden; slideIn makes it visible and slideOut hides it again.
		this.setVisible(false);
		this.board = new Sprite(0, 0, ResourcesManager.getInstance().mMissionBoardTextureRegion, ResourcesManager.getInstance().vbom);
		board.setScale(1.2f);
		board.setPosition(GameConstanst.getInstance().centerX(), GameConstanst.getInstance().centerY() + 40);
		this.attachChild(this.board);
		oX = board.getX();
		oY = board.getY();
		
		// First row sits a third of the board's scaled height above its centre, less 35; each
		// later row moves down by its own scaled height plus 10.
		float newY = oY + board.getHeightScaled()/3 - 35;
		
		items = new ArrayList<AnimatedSprite>();
		itemsText = new ArrayList<Text>();
		
		// items
		for(int i = 0; i < this.itemQuantity; i++){
			AnimatedSprite item = new AnimatedSprite(0, 0, ResourcesManager.getInstance().mMissionListItemTextureRegion, ResourcesManager.getInstance().vbom);
			item.setScale(1.2f);
			item.setPosition(oX, newY);
			newY-=item.getHeightScaled() + 10;
			this.items.add(item);
			this.attachChild(item);
			
			// item text
			Text itemText = new Text(0, 0, ResourcesManager.getInstance().skranjiFont, "Collect 10011111111111 Coins In 1 Round", ResourcesManager.getInstance().vbom);
			itemText.setPosition(item.getX() + 30, item.getY());
			itemsText.add(itemText);
			this.attachChild(itemText);
		}
		
		// init play button
		this.playButton = new Sprite(0, 0, ResourcesManager.getInstance().mPlayButtonTextureRegion, ResourcesManager.getInstance().vbom);
		playButton.setScale(0.5f);
		playButton.setPosition(oX, 285);
		this.attachChild(playButton);
		
		// init reload button
		this.reloadButton = new Sprite(0, 0, ResourcesManager.getInstance().mReloadButtonTextureRegion, ResourcesManager.getInstance().vbom);
		this.reloadButton.setScale(0.5f);
		this.reloadButton.setPosition(oX - 100, 285);
		this.reloadButton.setVisible(false);
		this.attachChild(reloadButton);
		
		// init forward button
		this.forwardButton = new Sprite(0, 0, ResourcesManager.getInstance().mForwardButtonTextureRegion, ResourcesManager.getInstance().vbom);
		this.forwardButton.setScale(0.5f);
		this.forwardButton.setPosition(oX + 100, 285);
		this.forwardButton.setVisible(false);
		this.attachChild(this.forwardButton);
		
		// result text
		this.resultText = new Text(0, 0, ResourcesManager.getInstance().skranjiFont, "Le5ghtLe5ghtLe5ghtLe5ghtLe5ghtLe5ght", ResourcesManager.getInstance().vbom);
		this.attachChild(this.resultText);
		this.resultText.setVisible(false);
		this.resultText.setScale(2.0f);
		// Result caption is placed 270 below the last row.
		this.resultText.setPosition(items.get(itemQuantity -1).getX(), items.get(itemQuantity -1).getY() - 270);
		
		this.db = new Database(ResourcesManager.getInstance().activity);
	}
	
	public void slideIn(float fromX, float toX, float fromY, float toY, float durations, BOARD_TYPE type){
		this.setVisible(true);
		this.type = type;
		
		// Query data and save to model
		db.openDatabase();
		model = db.getMissionModelByLevel(level);
		db.closeDatabase();
		
		if(type.equals(BOARD_TYPE.MISSION_CLEAR_TYPE)){
			 // update lock status of next level
            db.openDatabase();
            MissionModel nextLvModel = db.getMissionModelByLevel(level + 1);
            // Only records with level 11 or lower are unlocked: clearing level 10 sets level 11's
            // lock to 0, while clearing level 11 leaves the level 12 record unchanged.
            if(nextLvModel.getLevel() <= 11){
                nextLvModel.setLock(0);
                db.updateRecord(nextLvModel);
            }
            db.closeDatabase();
            
			// set default attribute
			this.playButton.setVisible(false);
			this.forwardButton.setVisible(true);
			this.reloadButton.setVisible(true);
			// The reload button is moved back to the left slot here because the fail branch may
			// have moved it to the play button's slot.
			this.reloadButton.setPosition(oX - 100, 285);
			// "%02d" pads to two digits, so 7 coins collected against a target of 10 gives
			// "Collect 07/10 coins.".
			this.itemsText.get(0).setText("Collect " + String.format("%02d",GameConstanst.getInstance().currentCoin) +"/"+ String.format("%02d",model.getCoin()) + " coins.");
			this.itemsText.get(1).setText("Collect " + String.format("%02d",GameConstanst.getInstance().currentStar) +"/"+ String.format("%02d",model.getStar()) + " stars.");
			this.itemsText.get(2).setText("Collect " + String.format("%02d",GameConstanst.getInstance().currentDiamond) +"/"+ String.format("%02d",model.getDiamond()) + " diamonds.");
			this.itemsText.get(3).setText("Collect " + String.format("%02d",GameConstanst.getInstance().currentBall) +"/"+ String.format("%02d",model.getBall()) + " balls.");
			
			// A cleared board shows tile 1 on every row, while the fail branch sets tile 0.
			for(int i = 0; i < this.items.size(); i++){
				this.items.get(i).setCurrentTileIndex(1);
			}
			
			this.resultText.setColor(Color.GREEN);
			this.resultText.setVisible(true);
			this.resultText.setText("Mission clear!");
		}
		else if((type.equals(BOARD_TYPE.MISSION_FAIL))){
		
			// set default attribute
			this.playButton.setVisible(false);
			this.forwardButton.setVisible(false);
			this.reloadButton.setVisible(true);
			// Play is hidden on failure, so reload takes its centred slot at (oX, 285).
			this.reloadButton.setPosition(this.playButton.getX(), this.playButton.getY());
			this.itemsText.get(0).setText("Collect " + String.format("%02d",GameConstanst.getInstance().currentCoin) +"/"+ String.format("%02d",model.getCoin()) + " coins.");
			this.itemsText.get(1).setText("Collect " + String.format("%02d",GameConstanst.getInstance().currentStar) +"/"+ String.format("%02d",model.getStar()) + " stars.");
			this.itemsText.get(2).setText("Collect " + String.format("%02d",GameConstanst.getInstance().currentDiamond) +"/"+ String.format("%02d",model.getDiamond()) + " diamonds.");
			this.itemsText.get(3).setText("Collect " + String.format("%02d",GameConstanst.getInstance().currentBall) +"/"+ String.format("%02d",model.getBall()) + " balls.");
			
			
			for(int i = 0; i < this.items.size(); i++){
				this.items.get(i).setCurrentTileIndex(0);
			}

			this.resultText.setVisible(true);
			this.resultText.setColor(Color.RED);
			this.resultText.setText("Mission fail!");

		}
		else{
			
			// Begin and view boards show only the targets, without collected counts, and offer the
			// play button alone.
			this.itemsText.get(0).setText("Collect " + String.format("%02d",model.getCoin()) + " coins.");
			this.itemsText.get(1).setText("Collect " + String.format("%02d",model.getStar()) + " stars.");
			this.itemsText.get(2).setText("Collect " + String.format("%02d",model.getDiamond()) + " diamonds.");
			this.itemsText.get(3).setText("Collect " + String.format("%02d",model.getBall()) + " balls.");
			
			this.playButton.setVisible(true);
			this.forwardButton.setVisible(false);
			this.reloadButton.setVisible(false);
			
		}

		// A new modifier is made per call; the overlay appears only once the move has finished.
		MoveModifier move = new MoveModifier(durations, fromX, fromY, toX, toY){
			
			@Override
			protected void onModifierFinished(IEntity pItem) {
				foreground.setVisible(true);
			}
			
		};
				
		this.registerEntityModifier(move);
		
	}
	
	public void slideOut(float fromX, float toX, float fromY, float toY, float durations){
		// The overlay is hidden at once, before the move starts, while the panel itself is hidden
		// only when the move ends.
		foreground.setVisible(false);
		MoveModifier move = new MoveModifier(durations, fromX, fromY, toX, toY){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				MissionBoard.this.setVisible(false);
			}
		};
		this.registerEntityModifier(move);
	}
	
	/**
	 * All four counts must meet or exceed their targets; equal counts pass. With targets 10/3/1/0
	 * and counts 10/2/1/0 the result is MISSION_FAIL because stars fall short.
	 */
	public BOARD_TYPE isLevelClear(int coin, int star, int diamond, int ball){
		if(coin >= model.getCoin() && star >= model.getStar() && diamond >= model.getDiamond() && ball >= model.getBall()){
			return BOARD_TYPE.MISSION_CLEAR_TYPE;
		}
		return BOARD_TYPE.MISSION_FAIL;
	}
}
