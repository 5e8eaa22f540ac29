package com.zalvevan.ninjasuperrun.object;

import com.zalvevan.ninjasuperrun.MainActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.clip.ClipEntity;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseCubicOut;

public class LoopScrollMenu extends ClipEntity {	

	private final ArrayList<IEntity> menuList;
	private final ArrayList<IEntity> holderList;
	
	private final Entity background;
	private final Entity binder;
	private final Entity dummy;
	
	private final TimerHandler touchLogger;
	private final float[] touchLog;
	
	private final MoveXModifier band;
	
	private float onTouchDownX, onDummyDownX;	
	private float offsetter;
	
	private final float midX, midY;
	private float touchSensitivity;
	private float flingSensitivity;
	private float flingStrength;
	private float margin, margin2;
	
	private final int menuCount;
	private final int focusIndex;
	private int itemCount;
	
 	private float flick;
	private float binderOffset;
	private float menuScale;
	
	private boolean touchToFocus;
	private boolean isStatic = false;
	private boolean initializing;
    private boolean registerDown = false; 

    private float adjustment;
    private float maxJitter;
    
    private ILoopScrollMenuListener listener;
    		
	public LoopScrollMenu(ArrayList<IEntity> pMenuList, float pX, float pY, float pWidth, float pHeight){
	
		super(pX, pY, pWidth, pHeight);
	
		menuList = pMenuList;
		holderList = new ArrayList<IEntity>();
		menuCount = menuList.size();
		// For 5 items the focus is index 2; for 4 it is index 1.
		focusIndex = (menuCount - 1) / 2;
        midX = pWidth * 0.5f;
        midY = pHeight * 0.5f;

		background = new Entity();
		touchLog = new float[5];
		
		// Every move of the binder first reports the new offset through focusOffset, so
		// onFocusOffset follows each frame of movement.
		binder = new Entity(midX, midY){
			@Override
	        public void setX(final float pX){
	            focusOffset(pX);
	            super.setX(pX);
	        } 
		};
		
		// Invisible entity whose x is the raw scroll position. Every setX feeds scroller, which
		// derives the wrapped binder position.
		dummy = new Entity(0, 0){
			@Override
	        public void setX(final float pX){
	            scroller(pX);
	            super.setX(pX);
	        } 
		};
		
		band = new MoveXModifier(0.01f, 0, 0, EaseCubicOut.getInstance()){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				onSettle(menuList, focusIndex);
				super.onModifierFinished(pItem);
			}	
		};
				
		ITimerCallback touchLoggerCallback = new ITimerCallback(){
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Shifted every 0.02 s, so touchLog[4] - touchLog[0] covers about 0.08 s of dummy
				// movement.
				for(int i = 0; i < 4; i++)touchLog[i] = touchLog[i+1];
				touchLog[4] = dummy.getX();
			}
		};	
		touchLogger = new TimerHandler(0.02f, true, touchLoggerCallback);
		
		// With two or fewer items nothing is attached and no holders exist.
		if(menuCount > 2)init();
	}
	
	private void init() {
		// While set, attachChild passes straight to the clip entity instead of the background.
		initializing = true;
		
		// Attach initial menu items to holders
		for(int i = 0; i < menuCount; i++){
			holderList.add(new Entity());		
			holderList.get(i).attachChild(menuList.get(i));
			menuList.get(i).setTag(i);
			menuList.get(i).setCullingEnabled(true);
			binder.attachChild(holderList.get(i));
		}	
		
		// Bring the focused holder to the front
		holderList.get(focusIndex).setZIndex(menuCount+10);
		
		// Sort
		binder.sortChildren();
		
		// Attach
		attachChild(background);
		attachChild(binder);
		attachChild(dummy);
		
		// Define some default properties
		setMenuScale(0.8f);			// Default scale of the other items
		// setMenuScale comes first so setMargin rescales with the stored scale. setMaxJitter must
		// follow this call because it reads margin.
		setItemsShown(3);			// How many items should be shown on screen at once? (max is the amount of items you've passed in)
		setSensitivity(1);			// Touch sensitivity (how 'fast' the items move when touched
		setMaxJitter(1);			// Factor of the movement still accepted as a tap
		setFlingSensitivity(midX * 0.3f);// Minimum allowed drag length before it's recognised as a fling
		setTouchToFocus(true);		// Should touching an item automatically focus it?
		
		initializing = false;
		reset();
	}
	
	/*---------------------------------------------------------------------
    : Scrolling and element rotation                                     :
    ---------------------------------------------------------------------*/	
	private void scroller(float pX) {
		// Keeps the binder within one margin of centre. Past that, the list rotates one slot and
		// offsetter jumps back by margin2, so the scroll looks endless. With margin 100, pX 101
		// gives offsetter -200 and binder at midX - 99.
		if(offsetter + pX > margin) {
			offsetter -= margin2;
			rotate(1);
		}
		else if(offsetter + pX < -margin) {
			offsetter += margin2;
			rotate(-1);
		}
		
		binder.setX(offsetter + pX + midX);
	}
	
	// Rotates the menu list and reassigns each item to its holder
	private void rotate(int pStep) {		
		Collections.rotate(menuList, pStep);	
		for(int i = 0; i < menuCount; i++){
			// Holders never move relative to the binder. Each item is moved into the holder at its
			// new list index, so holder i always shows menuList.get(i).
			menuList.get(i).detachSelf();
			
			// Assign the item to its holder
			holderList.get(i).attachChild(menuList.get(i));
		}
	}
	
	// Medium for all sticky endings
	private void flinger(float pDistance, float time) {
		// The target is rounded to the nearest whole slot. With margin2 200, dummy at 130 and
		// distance 0, round(0.65) = 1 gives 200.
		float finalDummyX = Math.round((dummy.getX() + pDistance) / margin2) * margin2;
		// The 0.001 keeps the duration above zero when time is 0.
		band.reset(0.001f + time, dummy.getX(), finalDummyX);
		dummy.registerEntityModifier(band);
	}
	
	/*---------------------------------------------------------------------
    : Moving and focusing system calculations                            :
    ---------------------------------------------------------------------*/
	// Grabs the scroll positiona and determines how far the item is from its focus point
	// 1 offset = 1 margin
	private void focusOffset(float pX) {
		binderOffset = (pX - midX) / margin;	
		onFocusOffset(holderList, binderOffset);
	}
	
	private int getTouchedHolder(float pX, float pY){
		for(int i = 0; i < menuCount; i++){
			if(menuList.get(i).contains(pX, pY))return i;
		}
		// menuCount means no item was hit.
		return menuCount;
	}
	
	protected float abs(float pFloat){
		return pFloat < 0 ? -pFloat : pFloat;
	}

	void debug(MainActivity main) {
		binder.attachChild(new Rectangle(0, 0, 5, 300, main.getVertexBufferObjectManager()));
		dummy.attachChild(new Rectangle(0, 0, 5, 300, main.getVertexBufferObjectManager()));
	}
	
	/*---------------------------------------------------------------------
    : Sensitivity and behavioural mutators                               :
    ---------------------------------------------------------------------*/	
	public void setFlingSensitivity(float pSensitivity){
		flingSensitivity = pSensitivity;
	}
	
	public float getFlingSensitivity(){
		return flingSensitivity;
	}
	
	public void setFlingStrength(float pStrength){
		flingStrength = pStrength;
	}
	
	public float getFlingStrength(){
		return flingStrength;
	}
	
	public void setSensitivity(float pSensitivity){
		touchSensitivity = pSensitivity;
	}
	
	public float getSensitivity(){
		return touchSensitivity;
	}
	
    public void setMaxJitter(float pAdjustment){
    	adjustment = pAdjustment;
    	// Derived from margin at call time, so it must follow setItemsShown. Margin 150 with
    	// factor 1 allows 15 px.
    	maxJitter = (margin * 0.1f) * adjustment;
    }
    
    public float getMaxJitter(){
    	return adjustment;
    }
    
	/*---------------------------------------------------------------------
    : Retrieval controls                                                 :
    ---------------------------------------------------------------------*/	
	public void onFocusOffset(ArrayList<IEntity> pMenuList, float pOffset){}
	public void onSettle(ArrayList<IEntity> pMenuList, int pFocusItemIndex){}
	
	public IEntity getFocusedItem(){
		return menuList.get(focusIndex);
	}
	
	public int getFocusIndex(){
		return focusIndex;
	}
	
	public int getFocusedItemIndex(){
		// The tag is the item's index from init, so it names the item whatever the rotation.
		return getFocusedItem().getTag();
	}
	
	public void registerListener(ILoopScrollMenuListener pListener){
		listener = pListener;
	}
	
	/*---------------------------------------------------------------------
    : Visual controls                                                    :
    ---------------------------------------------------------------------*/
	public void setItemsShown(int pItemCount){		
		if(pItemCount <= menuCount){
			itemCount = pItemCount % 2 == 0 ? pItemCount -1 : pItemCount;
			setMargin(itemCount);
			setFlingStrength((itemCount - 1) * 0.5f);
		}
	}
	
	public int getItemCount(){
		return itemCount;
	}
	
	public void setMenuScale(float pScale){
		menuScale = pScale;
		for(int i = 0; i < menuCount; i++){
			setItemScale(i, menuScale);
		}
	}
	
	public float getMenuScale(){
		return menuScale;
	}
	
	public void setItemScale(int index, float pScale){
		// Every item is scaled against the first item's width, so an item as wide as it ends up
		// margin2 * pScale wide.
		menuList.get(index).setScale(( margin2 * pScale ) / menuList.get(0).getWidth());
	}
	
	public void setMargin(int pItemCount){	
		// With width 600 and 3 items shown, midX is 300, margin 150 and margin2 300, so the outer
		// shown items land at the clip edges.
		margin = midX / (pItemCount -1);
		margin2 = margin * 2;
		
		for(int i = 0; i < menuCount; i++){
			// The focus holder sits at 0, the binder's centre. With 5 items and margin2 300 the
			// holders sit at -600, -300, 0, 300, 600.
			holderList.get(i).setPosition((i * margin2) - (margin2 * focusIndex), 0);
			setItemScale(i, menuScale);
		}
	}
	
	public float getMargin(){
		return margin;
	}
	
	public void setTouchToFocus(boolean pBoolean){
		touchToFocus = pBoolean;
	}
	
	public boolean isTouchToFocus(){
		return touchToFocus;
	}
	
	/*---------------------------------------------------------------------
    : TOUCH EVENT!!!                                                     :
    ---------------------------------------------------------------------*/
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
		float x = pSceneTouchEvent.getX();
		float y = pSceneTouchEvent.getY();
		
		// INPUT DOWN
		if(pSceneTouchEvent.isActionDown()){
			registerDown = true;
			isStatic = false;
			
			// Stop any current movements
			if(dummy.getEntityModifierCount() > 0){
				dummy.unregisterEntityModifier(band);
			}
			else if(getTouchedHolder(x, y) < menuCount){ 	// Register a static touch to determine next move
				isStatic = true;
				
				// Notify the listener only when the focused item is pressed
				if(getTouchedHolder(x, y) == focusIndex && listener != null){
					listener.onMenuItemPressed(this);
				}
			}
			
			// Needed for determining movement offset and fling
			onTouchDownX = x;
			onDummyDownX = dummy.getX();
			// Filling the log with the down position makes a release before any tick measure a
			// flick of zero.
			for(int i = 0; i < 5; i++){
				touchLog[i] = onDummyDownX;
			}
			registerUpdateHandler(touchLogger);
		}
		
		// INPUT MOVING
		if(pSceneTouchEvent.isActionMove() && registerDown){
			dummy.setX(onDummyDownX + ((x - onTouchDownX) * touchSensitivity));
		}	
		
		// INPUT UP
		if(pSceneTouchEvent.isActionUp() && registerDown){
			registerDown = false;
			unregisterUpdateHandler(touchLogger);
			flick = touchLog[4] - touchLog[0];
			float touchOffset = (x - onTouchDownX) * touchSensitivity;
			
			// If the touch is big enough to be registered as a fling
			if(flick > flingSensitivity || flick < -flingSensitivity){
				flinger(flingStrength * touchOffset, abs(touchOffset) / (margin * 2.5f)); // Fling
			}
			else if(isStatic){ // Registered as a static (pressed) event
				// Registered within allowed jitter limitations
				if(abs(touchOffset) <= maxJitter){
					// Notify the listener only when the focused item is released
					if(getTouchedHolder(x, y) == focusIndex && listener != null){
						listener.onMenuItemReleased(this);
					}
						
					if(touchToFocus){ 
						if(getTouchedHolder(x, y) != menuCount){ // Ensure user didn't click on blank space
							// A positive distance means the touched item sits left of focus.
							// Moving by distance slots brings it to centre, taking 0.25 s per slot
							// plus 0.25 s.
							int distance = focusIndex - getTouchedHolder(x, y);
							flinger(distance * margin2, 0.25f + (abs(distance)* 0.25f));
						}
						else flinger(0, abs(binderOffset));
					}
					else flinger(0, abs(binderOffset)); // Snap back to the nearest slot
				}
				else flinger(0, abs(binderOffset));
				isStatic = false;
			}
			else flinger(0, abs(binderOffset)); // Snap back to the nearest slot
		}
		return true;
	}
	
	@Override
	public void reset(){
		// Restore default settings
		dummy.unregisterEntityModifier(band);
		binder.setPosition(midX, midY);
		dummy.setPosition(0, 0);
		offsetter = 0; // Center offset
			
		// Rotating by the tag now at index 0 undoes all earlier rotations. After a net rotation of
		// k, index 0 holds tag n-k, and rotating by that gives a total of n, which is the original
		// order.
		if(menuList.get(0).getTag() != 0){
			rotate(menuList.get(0).getTag());
		}
		onFocusOffset(holderList, 0); // Reset listener offset to zero
	}
	
	@Override
	public void attachChild(IEntity pEntity) throws IllegalStateException {
		if(initializing)super.attachChild(pEntity);
		else background.attachChild(pEntity);
	}
}
