/*
 * Models a 50 by 50 scroll handle with a fixture in the HUD physics world, 10 units in from the
 * camera's right edge. setY keeps it within a 140 unit band around the camera's middle and turns
 * its place into a fraction; it starts at maxY with fraction 1.
 */
package com.galnoren.elements.menu;

import com.galnoren.platform.MySimpleFixture;
import com.galnoren.platform.WorldPhisics;
import com.galnoren.platform.game.Camera;

public class Scrollbar {
    public final static int width = 50;
    public final static int height =  50;

    private MySimpleFixture fixture;	
    private float scrollPercent = 1;
    private ScrollbarState state = ScrollbarState.ENABLED;
   
	/**
	 * The cast comes before the division, so a height of 601 gives 300 and a band from 230 to 370.
	 */
	private float minY = (int) com.galnoren.platform.game.Camera.getCameraHeight() / 2 - 70;
	private float maxY = (int) com.galnoren.platform.game.Camera.getCameraHeight() / 2 + 70;

	
	private int x = (int) com.galnoren.platform.game.Camera.getCameraWidth() - width - 10;
	private int y = (int) maxY;
	
	public Scrollbar() {
	    createSimpleFixtures("scrollbar");
	}
	
	private void createSimpleFixtures(String scrollbarName) {
    	fixture = new MySimpleFixture(WorldPhisics.getBox2DWorldHud(), 
    			(short) 1,
    			scrollbarName,
    			width/2,
    			height/2,
    			x, y);
	}

	public void updateFixturePosition() {
		fixture.getBody().setTransform(x, y, 0);
	}

	public enum ScrollbarState {
    	ENABLED,
    	DISABLED
    }
    
    public int getX() {
		return x;
	}
	
	public int getY() {
		return y;
	}
	
	public void setY(int y) {
		// When the 811 high background is shorter than the camera there is nothing to scroll, so
		// the handle is disabled and y is ignored.
		if (MenuBackground.height - Camera.getCameraHeight() < 0) {
			state = ScrollbarState.DISABLED;
		} else
			if (y > maxY || y < minY) {
        	// out of range: ignored
        } else {        	
        	this.y = y;
        	setScrollPercent();
        }
	}

    public void setScrollPercent() {
        // E.g. a band from 230 to 370 with y 300 gives 70 / 140 = 0.5.
        this.scrollPercent = (y - minY)/(maxY - minY);
    }

    
    public float getScrollPercent() {
    	return scrollPercent;
    }    
}
