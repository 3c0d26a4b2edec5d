package com.galnoren.platform.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.galnoren.helpers.Animation;
import com.galnoren.helpers.CameraMoveAnimation;
import com.galnoren.helpers.CameraMoveAnimationHandler;
import com.galnoren.platform.Settings;

public class Camera extends OrthographicCamera
{
	public static final float CAMERA_WIDTH = 430;
	/**
	 * Keeps the screen's aspect ratio: on a 1280x720 screen this is 430*720/1280 = 241.875 units.
	 */
	public static final float CAMERA_HEIGHT = (CAMERA_WIDTH * Gdx.graphics.getHeight()) / Gdx.graphics.getWidth();
	
	protected static float zoomRatio;  // this value responsible for how much each pixel is more in size in game than in internal coordinates

	public static final float zoomRatio2 = Settings.getInstance().getBestZoom(); // how much zoom camera open for a user, before autozoom is applied 
	
	public enum CameraState { IDLE, MOVE }
	
	private CameraState state = CameraState.IDLE; 
	private CameraMoveAnimation cameraMoveAnimation = new CameraMoveAnimation(new CameraMoveAnimationHandler(this), Animation.AnimationType.CONSTANS);
	
	public Camera() 
	{
		super(CAMERA_WIDTH, CAMERA_HEIGHT);
	}
	
	public void updateAspectRatio()
	{
		// windowWidth and windowHeight - real sizes in game
		// zoom should be the same for height and width
		// choose height as a base
		
		float windowWidth = Gdx.graphics.getWidth();
		float windowHeight = Gdx.graphics.getHeight();
		
		// Height is the base, so with zoomRatio2 = 1 and a 720 px high window this is 720/241.875,
		// about 2.98 pixels per unit.
		zoomRatio = zoomRatio2 * windowHeight / CAMERA_HEIGHT;

		// Inverted to units per pixel, so viewport sizes and input scaling below multiply by it.
		zoomRatio = 1 / zoomRatio;
		
		viewportWidth = zoomRatio * windowWidth; 
		viewportHeight = zoomRatio * windowHeight;
		
		update();
	}
	
	public void initPosition(float x, float y)
	{
		position.set(x, y, 0);
		update();
	}
	
	// gets real height of camera, which should be used instead of viewportHeight to perfom real scalings
	public float getViewportHeight() 
	{
		// Divides out zoomRatio, giving the viewport height in window pixels rather than world
		// units.
		return viewportHeight / zoomRatio;
	}
	
	public float getZoom()
	{
		return zoomRatio;
	}
	
	/**
	 * Maps a window x in pixels to a world x: left camera edge plus the pixel offset scaled by
	 * zoomRatio.
	 */
	public int getWorldX(int mouseX)
	{
		int zeroX = new Float(viewportWidth / 2).intValue();  // assume that x = 0 is at the center of Camera
		int cameraX = new Float(position.x).intValue();
		
		int worldX = (cameraX - zeroX) + new Float(mouseX * zoomRatio).intValue(); 
		
		return worldX;
	}
	
	/**
	 * Same mapping for y; mouseY is expected already flipped to bottom-up, as the game screen
	 * does.
	 */
	public int getWorldY(int mouseY)
	{
		int zeroY = new Float(viewportHeight / 2).intValue();
		int cameraY = new Float(position.y).intValue();
		
		int worldY = (cameraY - zeroY) + new Float(mouseY * zoomRatio).intValue(); 
		
		return worldY;
	}
	
	// return x coordinate on screen of obstacle's real x
	public int getCameraX(int mouseX)
	{
		int zeroX = new Float(viewportWidth/2).intValue();
		int cameraX = new Float(position.x).intValue();
		
		int worldX = new Float(mouseX).intValue() - cameraX + zeroX;
		
		return worldX;
	}
	
	// return y coordinate on screen of obstacle's real y
	public int getCameraY(int mouseY)
	{
		int zeroY = new Float(viewportHeight/2).intValue();
		int cameraY = new Float(position.y).intValue();
		
		int worldY = new Float(mouseY).intValue() - cameraY + zeroY;
		
		return worldY;
	}
	
	/**
	 * True when a camera centred at x would show past the world's horizontal limits 10 and 1420.
	 */
	public boolean isXOutOfBorder(float x)
	{
		int xCameraLeftBorder = (int)(x - (viewportWidth / 2)); 
		int xCameraRightBorder = (int)((viewportWidth / 2) + x);
		if (xCameraLeftBorder < 10 || xCameraRightBorder > 1420)
		{
			return true;
		}
		return false;
		
	}

	/**
	 * True when a camera centred at y would show past the world's vertical limits 10 and 1049.
	 */
	public boolean isYOutOfBorder(float y)
	{
		int yCameraBottomBorder = (int)(y - (viewportHeight / 2));
		int yCameraTopBorder = (int)((viewportHeight / 2) + y);
		if (yCameraBottomBorder < 10 || yCameraTopBorder > 1049)
		{
			return true;
		}
		return false;
		
	}

	// returns if x is farther than 1/3 of camera size from the camera center
	public boolean isXOutOfActiveView(int x)
	{
		int cameraX = (int)position.x;
		if (x < cameraX - getCameraWidth() / 3 || x > cameraX + getCameraWidth() / 3)
		{
			return true;
		}
		return false;
	}
	
	// returns if y is farther than 1/3 of camera size from the camera center
	public boolean isYOutOfActiveView(int y)
	{
		int cameraY = (int)position.y;
		if (y < cameraY - getCameraHeight() / 3 || y > cameraY + getCameraHeight() / 3)
		{
			return true;
		}
		return false;
	}
	
	public void updateAnimations(float delta)
	{
		cameraMoveAnimation.update(delta);
	}
	
	public CameraMoveAnimation getCameraMoveAnimation()
	{
		return cameraMoveAnimation;
	}
	
	public CameraState getState()
	{
		return state;
	}
	
	public void setState(CameraState state)
	{
		this.state = state;
	}
	
	// in internal coordinates
	public static float getCameraWidth()
	{
		return CAMERA_WIDTH * (1 / zoomRatio2);
	}
	
	public static float getCameraHeight()
	{
		return CAMERA_HEIGHT * (1 / zoomRatio2); 
	}
}
