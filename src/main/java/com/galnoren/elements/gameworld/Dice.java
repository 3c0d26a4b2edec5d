/*
 * The HUD dice. It has a fixed spot near the camera's right edge, a body in the HUD world, a
 * one-shot roll animation and the last rolled value. The value is 6 before the first roll.
 * rollDices only replaces the value; the roll animation is separate and advances through
 * updateAnimations.
 */
package com.galnoren.elements.gameworld;

import com.galnoren.helpers.Animation;
import com.galnoren.helpers.DiceRollAnimationHandler;
import com.galnoren.platform.MySimpleFixture;
import com.galnoren.platform.Util;
import com.galnoren.platform.WorldPhisics;
import com.galnoren.platform.game.Camera;

public class Dice {
	private MySimpleFixture fixture;

	private int rollResult=6;
	
	private int width=85;
	private int height=73;
	/**
	 * Taken from the camera width when the dice is created: 40 pixels in from the right edge.
	 */
	private int x= (int)(Camera.getCameraWidth()-40);
	private int y= 36;
	
	Animation rollAnimation;
	
	public Dice(){
		createSimpleFixture("Dice");
		rollAnimation = new Animation(new DiceRollAnimationHandler(), Animation.AnimationType.ONE);
	}
	public void rollDices(){
		// Draws a new value through Util.getRandom with bounds 6 and 1 and prints it for
		// debugging.
		rollResult=Util.getRandom(6, 1);
		System.out.println("DEG: rollResult: " + rollResult);
	}
	public int getRollResult() {
		return rollResult;
	}
	
	public int getX() {
		return x;
	}
	public int getY() {
		return y;
	}
	public int getXRender() {
		// Integer halving: 85/2 is 42, so the left edge is x minus 42.
		return x-width/2;
	}

	public int getYRender() {
		// 73/2 is 36 and y is 36, so the dice is drawn from 0.
		return y-height/2;
	}
	public int getWidth() {
		return width;
	}
	public int getHeight() {
		return height;
	}

	private void createSimpleFixture(String diceName){
		// Lives in the HUD world, not the game world, with half extents 42 by 36.
		fixture = new MySimpleFixture(WorldPhisics.getBox2DWorldHud(), (short)1, diceName, width/2, height/2, x,y);
	}
	
	public void updateFixturePosition(){
		fixture.getBody().setTransform(x, y, 0);
	}
	public void updateAnimations(float delta){
		rollAnimation.update(delta);
	}
	public Animation getRollAnimation() {
		return rollAnimation;
	}
	
	static int iter=0;

}
