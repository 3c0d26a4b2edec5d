/*
 * Models a single message panel centred on the camera, with a kind chosen from MessageBoxType and
 * a fixture in the HUD physics world. Visibility is expressed by moving that fixture: it sits at
 * the camera centre when shown and at (-300, -300) when hidden. Two lookup tables turn a number
 * from 1 to 4 into the matching ROLL or WINNER kind, which callers can pass to setMessageBoxType.
 */
package com.galnoren.elements.gameworld;

import com.galnoren.platform.MySimpleFixture;
import com.galnoren.platform.WorldPhisics;
import com.galnoren.platform.game.Camera;

import java.util.HashMap;

public class MessageBox {
	
	public enum MessageBoxType {ROLL1, ROLL2, ROLL3, ROLL4, WINNER1, WINNER2, WINNER3, WINNER4, PRISON, SLEEPINGPILL, TORNADO, BOMB, GUN, TELEPORT, HAND, SWAP};
	
	java.util.Map<Integer, MessageBoxType> intRollValues = new HashMap<Integer, MessageBoxType>();

	java.util.Map<Integer, MessageBoxType> intFinishValues = new HashMap<Integer, MessageBoxType>();
	
	private MessageBoxType type;
	
	/**
	 * Field initializers run before the constructor body, so x and y already hold the camera
	 * centre when createSimpleFixture uses them. Nothing in this class reassigns them if the
	 * camera size changes later.
	 */
	private int x = (int)Camera.getCameraWidth()/2; 
	private int y = (int)Camera.getCameraHeight()/2; 
	
	private MySimpleFixture fixture;
	
	private boolean isVisible = true;
	
	public final static int width = 231;
	public final static int height = 134;
	
	public MessageBox() {
		type = MessageBoxType.ROLL1;
		createSimpleFixture("messagebox");
		initIntRollValues();
		initIntFinishValues();
	}

    private void initIntRollValues() {
        intRollValues.put(1, MessageBoxType.ROLL1);
        intRollValues.put(2, MessageBoxType.ROLL2);
        intRollValues.put(3, MessageBoxType.ROLL3);
        intRollValues.put(4, MessageBoxType.ROLL4);
    }

    private void  initIntFinishValues() {
        intFinishValues.put(1, MessageBoxType.WINNER1);
        intFinishValues.put(2, MessageBoxType.WINNER2);
        intFinishValues.put(3, MessageBoxType.WINNER3);
        intFinishValues.put(4, MessageBoxType.WINNER4);
    }

    private void createSimpleFixture(String name)
    {
        // Passes half the panel size to the fixture, which is 115 by 67 after integer division.
        fixture=new MySimpleFixture(WorldPhisics.getBox2DWorldHud(),(short) 1,name,width/2,height/2,x,y);
    }
    
    public void updateFixturePosition()
    {
        // Reapplies the position for the current visibility, so calling this after setVisible
        // leaves the body where setVisible put it.
        if(isVisible)
            fixture.getBody().setTransform(x, y, 0);
        else
            fixture.getBody().setTransform(-300, -300, 0);
    }
    
    public void setVisible(boolean isVisible){
    	this.isVisible = isVisible;
    	if(isVisible)
            fixture.getBody().setTransform(x, y, 0);
        else
            fixture.getBody().setTransform(-300, -300, 0);
    }
    
    public boolean isVisible(){
    	return isVisible;
    }

	public MessageBoxType getMessageBoxType() {
		return type;
	}

	public void setMessageBoxType(MessageBoxType type) {
		this.type = type;
	}
	
	/**
	 * Returns null for any number outside 1 to 4, such as a roll of 5; getMessageBoxFinishType
	 * behaves the same way.
	 */
	public MessageBoxType getMessageBoxRollType(int number){
		return intRollValues.get(number);
	}
	
	public MessageBoxType getMessageBoxFinishType(int number){
		return intFinishValues.get(number);
	}
}
