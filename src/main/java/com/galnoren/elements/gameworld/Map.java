/*
 * Places a marker on a board field and keeps two Box2D fixtures for it: a 10 by 10 main fixture
 * and a 3 by 3 bottom fixture offset by bottomCoordinates. The position is copied from the field's
 * fixture center at construction, and again in updateFixturePosition, which then moves both bodies
 * to match.
 */
package com.galnoren.elements.gameworld;

import com.badlogic.gdx.math.Vector2;
import com.galnoren.platform.MySimpleFixture;
import com.galnoren.platform.WorldPhisics;

public class Map {

	int x;
	int y;
	int width = 62;
	int height = 27;
	private MySimpleFixture fixture;
	private MySimpleFixture bottomFixture;
	Field field;
	final static public Vector2 bottomCoordinates = new Vector2(0,2);
	
	
	
	public Map(Field field) {
		super();
		this.x = (int)field.getFixtureCenterCoordinates().x;
		this.y = (int)field.getFixtureCenterCoordinates().y;
		this.field = field;
		createSimpleFixtures("map");
	}

	public void updateFixturePosition()
	{
		this.x = (int)field.getFixtureCenterCoordinates().x;
		this.y = (int)field.getFixtureCenterCoordinates().y;
        fixture.getBody().setTransform(x, y, 0);
        bottomFixture.getBody().setTransform(x+(int)bottomCoordinates.x, y+(int)bottomCoordinates.y, 0);
	}

	private void createSimpleFixtures(String name)
    {
        fixture=new MySimpleFixture(WorldPhisics.getBox2DWorld(),(short) 1,name,10,10,x,y);
        bottomFixture=new MySimpleFixture(WorldPhisics.getBox2DWorld(),(short) 1,name+"bottom",3,3,x+(int)bottomCoordinates.x,y+(int)bottomCoordinates.y);

    }
	
	public int getX() {
		return x;
	}



	public int getY() {
		return y;
	}



	public int getWidth() {
		return width;
	}



	public int getHeight() {
		return height;
	}



	/**
	 * Top-left draw position: centers the 62-pixel width on x and adds the bottom offset, so x =
	 * 500 gives 500 - 31 + 0 = 469.
	 */
	public int getXRender()
	{
		
			return (x-width/2+(int)bottomCoordinates.x);
		
	}
	/**
	 * Integer division makes height/2 equal 13, so y = 400 gives 400 - 13 + 2 = 389.
	 */
	public int getYRender()
	{
		
			return (y-height/2+(int)bottomCoordinates.y);
		
	}
}
