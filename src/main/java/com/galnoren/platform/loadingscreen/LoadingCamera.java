/*
 * Fixes a virtual screen size when the class is first used: 1000 units wide in landscape, 811 tall
 * otherwise, with the other side scaled to the display's aspect ratio. updateAspectRatio then
 * rescales the viewport to span CAMERA_HEIGHT units vertically. The other methods map touch
 * positions between screen and world and test camera centres against fixed bounds. zoomRatio is
 * static, so every instance shares the value from the latest updateAspectRatio call.
 */
package com.galnoren.platform.loadingscreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;

public class LoadingCamera extends OrthographicCamera {

	protected static float zoomRatio;
	public static final float zoomRatio2=1f;
	
	public static float CAMERA_HEIGHT=0;
	public static float CAMERA_WIDTH=0;
	
	/**
	 * Reads Gdx.graphics, so the class must load after libGDX has set up graphics. Example:
	 * 1920x1080 gives CAMERA_HEIGHT (int)(1080*1000/1920) = 562.
	 */
	static
	{
		if(Gdx.graphics.getWidth()>Gdx.graphics.getHeight())//landscape mode
		{
			float zoom=1000f/Gdx.graphics.getWidth();
			CAMERA_HEIGHT=(int) (Gdx.graphics.getHeight() * zoom);
			CAMERA_WIDTH=1000f;
		}
		else
		{
			float zoom=811f / Gdx.graphics.getHeight();
			CAMERA_WIDTH=(int) (Gdx.graphics.getWidth() *zoom);
			CAMERA_HEIGHT=811f;
		}
	}
	
	public LoadingCamera()
	{
		super(CAMERA_WIDTH,CAMERA_HEIGHT);
	}
	
	public void updateAspectRatio()
	{
		float w = Gdx.graphics.getWidth();
        float h = Gdx.graphics.getHeight();
        
        // zoomRatio becomes CAMERA_HEIGHT/h world units per pixel. For h 1080 and CAMERA_HEIGHT
        // 562 that is about 0.52, so the viewport is 562 high and about 999 wide at 1920 pixels.
        zoomRatio=zoomRatio2*h/CAMERA_HEIGHT;
        zoomRatio=1/zoomRatio;
        
        viewportWidth=zoomRatio * w;
        viewportHeight=zoomRatio * h;
        update();
	}
	
	public void initPosition(float x,float y)
	{
		this.position.set(x,y,0);
		update();
	}
	
	public float getViewportHeight()
	{
		// Divides the zoom back out, giving the screen height in pixels once updateAspectRatio has
		// run.
		return this.viewportHeight / zoomRatio;
	}
	
	public float getZoom()
	{
		return zoomRatio;
	}
	
	public int getWorldX(int mouseX)
	{
		int zeroX=new Float(viewportWidth/2).intValue();
		int cameraX=new Float(position.x).intValue();
		int worldX=cameraX-zeroX+new Float(mouseX*zoomRatio).intValue();
		return worldX;
	}

	public int getWorldY(int mouseY)
	{
		int zeroY=new Float(viewportHeight/2).intValue();
		int cameraY=new Float(position.y).intValue();
		int worldY=cameraY-zeroY+new Float(mouseY*zoomRatio).intValue();
		
		return worldY;
	}
	
	public int getCameraX(int mouseX)
	{
		
		int zeroX=new Float(viewportWidth / 2).intValue();
		int cameraX=new Float(position.x).intValue();
		int worldX=new Float(mouseX).intValue()-cameraX+zeroX;
		return worldX;
	}

	public int getCameraY(int mouseY)
	{
		int zeroY=new Float(viewportHeight / 2).intValue();
		int cameraY=new Float(position.y).intValue();
		int worldY=new Float(mouseY).intValue()-cameraY+zeroY;
		
		return worldY;
	}
	
	public boolean isXOutOfBorder(float x)
	{
		int xCameraLeftBorder=(int) (x-viewportWidth/2);
		int xCameraRightBorder=(int) (x+viewportWidth/2);
		
		// True when a camera centred at x would reach left of 10 or right of 1420.
		if(xCameraLeftBorder<10 || xCameraRightBorder > 1420)
			return true;
		else
			return false;
	}
	
	public boolean isYOutOfBorder(float y)
	{
		int yCameraBottomBorder=(int) (y-viewportHeight/2);
		int yCameraTopBorder=(int) (y+viewportHeight/2);
		
		if(yCameraBottomBorder<10 || yCameraTopBorder > 1049)
			return true;
		else
			return false;
	}
	
	public boolean isXOutOfActiveView(int x)
	{		
		int cameraX=(int) position.x;
		return x<cameraX-viewportWidth/3 || x >cameraX+viewportWidth/3;
	}

	public boolean isYOutOfActiveView(int y)
	{
		int cameraY=(int) position.y;
		return y<cameraY-viewportHeight/3 || y >cameraY+viewportHeight/3;
	}
	
	public static float getCameraWidth()
	{
		return CAMERA_WIDTH*zoomRatio2;
	}
	
	public static float getCameraHeight()
	{
		return CAMERA_HEIGHT*zoomRatio2;
	}
}
