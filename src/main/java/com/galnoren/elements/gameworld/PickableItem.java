/*
 * Base for items lying on a board field. It takes its position from the field's x and y, and gives
 * each item a main fixture and a 3 by 3 bottom fixture in the Box2D world. Subclasses must set
 * width, height and bottomCoordinates before calling createSimpleFixtures or the render getters,
 * because those methods read them.
 */
package com.galnoren.elements.gameworld;

import com.badlogic.gdx.math.Vector2;
import com.galnoren.platform.MySimpleFixture;
import com.galnoren.platform.WorldPhisics;

public abstract class PickableItem {
	
	protected int x;
	protected int y;
	
	protected int width;
	protected int height;
	
	public Vector2 bottomCoordinates;
	
	private MySimpleFixture fixture;
	private MySimpleFixture bottomFixture;
	
	Field field;

    public PickableItem(Field field)
	{
        x=field.getX();
        y=field.getY();
        this.field = field;
    }

	protected void createSimpleFixtures(String name)
    {
        fixture=new MySimpleFixture(WorldPhisics.getBox2DWorld(),(short) 1,name,width/2,height/2,x,y);
        bottomFixture=new MySimpleFixture(WorldPhisics.getBox2DWorld(),(short) 1,name+"bottom",3,3,x+(int)bottomCoordinates.x,y+(int)bottomCoordinates.y);
    }

	/**
	 * Moves both bodies to the stored x and y. It does not re-read the field, so x and y must be
	 * changed first.
	 */
	public void updateFixturePosition()
    {
        fixture.getBody().setTransform(x, y, 0);
        bottomFixture.getBody().setTransform(x+(int)bottomCoordinates.x, y+(int)bottomCoordinates.y, 0);
    }

	public int getHeight()
	{
		return height;
	}
	public int getWidth()
	{
		return width;
	}
	public int getX()
	{
		return x;
	}
	public int getY()
	{
		return y;
	}

	public int getXRender()
	{
		// For example, width 20, x 300 and a bottom offset of 0 give 300 - 10 + 0 = 290.
		return (x-width/2+(int)bottomCoordinates.x);
	}
	
	public int getYRender()
	{
		return (y-height/2+(int)bottomCoordinates.y);
	}
    
    public MySimpleFixture getFixture(){return fixture;}
    
    public Field getField(){return field;}


}
