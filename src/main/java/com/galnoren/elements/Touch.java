/*
 * Tracks one touch point as two 5-by-5 Box2D bodies, one in the game world and one in the HUD
 * world, each with its own coordinates. Callers write x/y or xHud/yHud and then call
 * updateFixturePosition to move both bodies to those values.
 */
package com.galnoren.elements;

import com.galnoren.platform.MySimpleFixture;
import com.galnoren.platform.WorldPhisics;

public class Touch {
	private MySimpleFixture fixture;
	private MySimpleFixture fixtureHud;
	public int x = -10;
	public int y = -10;
	public int xHud = -50;
	public int yHud = -50;
	public Touch(){
		createSimpleFixture("touch");
	}
	
	private void createSimpleFixture(String touchName){
		fixture = new MySimpleFixture(WorldPhisics.getBox2DWorld(), (short)1, touchName, 5, 5, x,y);
		fixtureHud = new MySimpleFixture(WorldPhisics.getBox2DWorldHud(), (short)1, touchName, 5, 5, xHud,yHud);
	}

	public void updateFixturePosition(){
		fixture.getBody().setTransform(x, y, 0);
		fixtureHud.getBody().setTransform(xHud, yHud, 0);
	}
	
}
