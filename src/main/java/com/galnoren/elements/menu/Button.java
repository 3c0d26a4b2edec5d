/*
 * Defines the menu buttons, each fixed at the position its type gives and backed by a fixture in
 * the main Box2D world that gets half the 404 by 120 size. The state is only stored here, and it
 * is null until setState is first called.
 */
package com.galnoren.elements.menu;

import com.galnoren.platform.MySimpleFixture;
import com.galnoren.platform.WorldPhisics;

public class Button {
    public final static int width = 404;
    public final static int height =  120;

	ButtonState state;
    private MySimpleFixture fixture;
    ButtonType type;

	private int x;
	private int y;
	
	public Button(ButtonType type) {			
		this.type = type;
		this.x = type.getX();
		this.y = type.getY();
	    // The fixture name comes from the enum constant, e.g. buttonNEW.
	    createSimpleFixtures("button"+type);
	}
	
	private void createSimpleFixtures(String buttonName) {
    	fixture = new MySimpleFixture(WorldPhisics.getBox2DWorld(), 
    			(short) 1,
    			buttonName,
    			Button.width/2,
    			Button.height/2,
    			x, y);
	}

	/**
	 * x and y never change in this class, so this puts the body back at its fixed spot with no
	 * rotation.
	 */
	public void updateFixturePosition() {
		fixture.getBody().setTransform(x, y, 0);
	}
	
    public enum ButtonType {
    	NEW(474, 476),
    	CONTINUE(474, 314);
    	
    	int x;
    	int y;
    	
    	ButtonType(int x, int y) {
    		this.x = x;
    		this.y = y;
    	}
    	
    	public int getX() {
    		return x;
    	}
    	
    	public int getY() {
    		return y;
    	}
    	
    }
    

    public enum ButtonState {
    	IDLE,
    	PRESSED,
    	DISABLED
    }
    
    
    public ButtonType getType() {
    	return type;
    }
	
	public ButtonState getState() {
		return state;
	}
	
	public void setState(ButtonState state){
		this.state = state;
	}
}
