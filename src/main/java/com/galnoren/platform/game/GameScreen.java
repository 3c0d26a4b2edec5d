/*
 * Screen that wires one game session together: the constructor builds both cameras, the AI world,
 * physics, renderer and controller and links them. show resets contact memory, camera positions
 * and input, then starts play. Each render clears the screen, advances the controller, draws, and
 * may request an ad. Input goes to the controller, with touch y flipped to bottom-up.
 */
package com.galnoren.platform.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.galnoren.platform.ContentManager;
import com.galnoren.platform.MyGdxGame;
import com.galnoren.platform.WorldPhisics;
import com.galnoren.platform.game.ai.AI;

public class GameScreen implements Screen, InputProcessor
{
	private AdShower adShower;
	private MyGdxGame root;
	private ContentManager contentManager;
	private Camera cam;
	private CameraHud hudCam;
	private GameWorld world;
	private GameContactListener contactListener;
	private WorldPhisics worldPhisics;
	private WorldRenderer renderer;
	private WorldController controller;
	
	/**
	 * Order matters: physics needs the world and listener, the renderer needs physics, the world
	 * takes the renderer's content manager, and the controller, built last, is handed back to the
	 * AI.
	 */
	public GameScreen(MyGdxGame root)
	{ 
		this.root = root;
		contentManager = root.getContentManager();

		cam = new Camera();
		hudCam = new CameraHud();
		cam.initPosition(615, 449.5f);
		// After updateAspectRatio the viewport width equals getCameraWidth(), so centring here
		// puts the view's lower-left corner at 0,0; for example, width 430 at zoom 1 gives a
		// centre of 215.
		hudCam.initPosition(Camera.getCameraWidth() / 2, Camera.getCameraHeight() / 2);
		world = new AI(cam, root);

		contactListener = new GameContactListener();
		worldPhisics = new WorldPhisics(world, contactListener);
		renderer = new WorldRenderer(cam, hudCam, world, worldPhisics, contentManager);
		world.setContentManager(renderer.getContentManager());
		controller = new WorldController(cam, hudCam, world, worldPhisics, renderer);
		((AI) world).setWorldController(controller);
	}
	
	@Override
	public void show() 
	{
		adShower = new AdShower();
		// register contact listener with physics
		contactListener = new GameContactListener();
		worldPhisics.registerContactListener(contactListener);
		
		cam.initPosition(615, 449.5f);
		hudCam.initPosition(Camera.getCameraWidth() / 2, Camera.getCameraHeight() / 2);
		// Recomputes viewport sizes from the current window size after the positions are set.
		cam.updateAspectRatio();
		hudCam.updateAspectRatio();
        Gdx.input.setInputProcessor( this );
		world.startPlay();
		((AI) world).aiStartPlay();
		
		
		controller.setInitialTime();
	}

	@Override
	public void resize(int width, int height) 
	{
		renderer.setSize(width, height);
	}
	
	@Override
	public void render(float delta) 
	{
		Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The controller runs before drawing, so each frame shows the updated state.
		controller.update(delta);
		renderer.render();		
		
		if (world.shouldAdShow()) {
		      try {
		         // A NullPointerException from this call is caught and ignored, so the frame still
		         // completes.
		         root.getHandler().showAds();
		      } catch(NullPointerException e) {};            
		}

		
	}

	@Override
	public void hide() 
	{
		// Stops input from reaching this screen while it is hidden.
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void pause() 
	{
		
	}

	@Override
	public void resume() 
	{
		
	}

	@Override
	public void dispose() 
	{
		
	}
	

	//-------- INPUT PROCESSOR SECTION ----------------------------------------- 
	
	@Override
	public boolean keyDown(int keycode) 
	{
		  if(keycode == Keys.LEFT) controller.leftPressed();
	    	if(keycode == Keys.RIGHT) controller.rightPressed();
	    	// Only the arrow keys act, yet every key is reported as handled.
	    	return true;
	}

	@Override
	public boolean keyUp(int keycode) 
	{
		if(keycode == Keys.LEFT) controller.leftReleased();
    	if(keycode == Keys.RIGHT) controller.rightReleased();
    	return true;
        
	}

	@Override
	public boolean keyTyped(char character) 
	{
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) 
	{
		int yTranslated = changeHeightPCToCameraCoordinates(y);

		controller.fingerTouched(x, yTranslated);
		return true;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) 
	{
		int yTranslated = changeHeightPCToCameraCoordinates(y);

		controller.fingerReleased(x, yTranslated);
		return true;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) 
	{
		int yTranslated = changeHeightPCToCameraCoordinates(y);
		controller.fingerDragged(x, yTranslated);
		// Drags are not reported as handled, unlike presses and releases.
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) 
	{
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) 
	{
		return false;
	}
	
	// flips screen y (top-down) into camera y (bottom-up)
	public int changeHeightPCToCameraCoordinates(int y)
	{
		// getViewportHeight() divides the viewport by the zoom, which gives the window height in
		// pixels, so with an 800-pixel window a y of 100 becomes 700.
		return ( new Float(cam.getViewportHeight()).intValue() ) - y;
	}
}
