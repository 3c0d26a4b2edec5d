/*
 * One board square, with a fixed pixel position, a number, forward and backward walk directions,
 * its content and the team that set that content. It creates two bodies at x,y: a 15-half-size
 * field body, whose user data gives the name, and a 2-half-size center body. Containers read the
 * center body's position through getFixtureCenterCoordinates. updateFixturePosition moves both
 * bodies back to x,y.
 */
package com.galnoren.elements.gameworld;

import com.badlogic.gdx.math.Vector2;
import com.galnoren.platform.MySimpleFixture;
import com.galnoren.platform.WorldPhisics;

public class Field {
	public enum WalkSide {LEFT, RIGHT, DOWN, UP, NOSIDE};
	public enum FieldContent {EMPTY, MAP, FAKEMAP, SLEEPINGPILL, BOMB, CONTAINER};
	
	int x;
	int y;
	WalkSide walkSide;
	WalkSide walkSideBackward;
	FieldContent fieldContent;
	int fieldNumber;
	
	private MySimpleFixture fixture;
	private MySimpleFixture fixtureCenter;
	
	Integer nextFieldNumber=null;
	int fieldContentSetterTeamNumber;
	private Vector2 centerCoordinates= new Vector2(0,0);
	
	public Vector2 getFixtureCenterCoordinates(){
		// libGDX's Body.getPosition reuses one vector per body, so callers read x and y right
		// away, as Container does.
		return fixtureCenter.getBody().getPosition();
	}
	public void updateFieldContent(FieldContent fieldContent, int fieldContentSetterTeamNumber ){
		// Content and setter team are always replaced together, so the team always refers to the
		// current content.
		this.fieldContent=fieldContent;
		this.fieldContentSetterTeamNumber= fieldContentSetterTeamNumber;
	}
	
	public Field(int x, int y, WalkSide walkSide, WalkSide walkSideBackward,  FieldContent fieldContent, int fieldNumber ){
		this.x=x;
		this.y=y;
		this.walkSide=walkSide;
		this.walkSideBackward=walkSideBackward;
		this.fieldContent=fieldContent;
		this.fieldNumber= fieldNumber;
		// Bodies are named from the field number: field 7 gives "Field7" and "centerField7".
		createSimpleFixtures("Field"+fieldNumber);
	}
	public FieldContent getFieldContent() {
		return fieldContent;
	}
	public int getFieldContentSetterTeamNumber() {
		return fieldContentSetterTeamNumber;
	}
	
	public int getX() {
		return x;
	}
	public int getY() {
		return y;
	}

	
	private void createSimpleFixtures(String fieldName){
		fixture = new MySimpleFixture(WorldPhisics.getBox2DWorld(), (short)1, fieldName, 15, 15, x,y);
		fixtureCenter = new MySimpleFixture(WorldPhisics.getBox2DWorld(), (short)1, "center"+fieldName, 2,2, x,y);
	}
	public void updateFixturePosition(){
		fixture.getBody().setTransform(x, y, 0);
		fixtureCenter.getBody().setTransform(x, y, 0);
	}
	
	public int getFieldNumber() {
		return fieldNumber;
	}
	// On the last field the walk direction is turned to a different side
	public WalkSide getWalkSide(boolean isLastField) {
		WalkSide ws;
		// Each side turns clockwise on the last field, e.g. walking LEFT becomes UP. The backward
		// side is not affected.
		if(isLastField){
			switch(walkSide){
			case LEFT:
				ws = WalkSide.UP;
				break;
			case RIGHT:
				ws = WalkSide.DOWN;
				break;
			case DOWN:
				ws = WalkSide.LEFT;
				break;
			case UP:
				ws = WalkSide.RIGHT;
				break;
			case NOSIDE:
			default:
				ws = WalkSide.NOSIDE;
				break;
			
			}
			
		}else{
			ws = walkSide;
		}
		return ws;
	}
	public WalkSide getWalkSideBackward() {
		return walkSideBackward;
	}
	public String getName(){
		// The name is the field body's user data cast to String.
		return (String) fixture.getFixture().getUserData();
	}
	
	
}
