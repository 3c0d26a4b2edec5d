/*
 * Builds and runs the main menu. The constructor creates the two cameras, the world, the contact
 * listener, physics, renderer and controller in that order, since each later object takes earlier
 * ones. show registers a fresh contact listener, re-centres both cameras and restarts the
 * controller's timer. render updates the controller before drawing, and the input callbacks
 * forward to the controller with y flipped to point upward. hide detaches input.
 */
package com.galnoren.platform.mainmenu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.galnoren.platform.ContentManager;
import com.galnoren.platform.MyGdxGame;
import com.galnoren.platform.WorldPhisics;
import com.galnoren.platform.loadingscreen.LoadingCamera;
import com.galnoren.platform.loadingscreen.LoadingCameraHud;

public class MainmenuScreen implements Screen, InputProcessor{

	private MyGdxGame root;
	private ContentManager contentManager;
	
	private LoadingCamera cam;
	private LoadingCameraHud hudCam;
	
	private MenuWorld world;
	
	private MenuContactListener contactListener;
	
	private WorldPhisics worldPhisics;
	
	private MenuRenderer renderer;
	
	private MenuController controller;
	
	public MainmenuScreen(MyGdxGame root)
	{
		this.root=root;
		contentManager=root.getContentManager();

		cam=new LoadingCamera();
		hudCam=new LoadingCameraHud();
		
		// (500, 405.5) is half of 1000 by 811, which centres the world camera. The HUD camera is
		// centred on half its own size so that its lower-left corner sits at the origin.
		cam.initPosition(500f, 405.5f);
		cam.updateAspectRatio();
		hudCam.initPosition(LoadingCamera.getCameraWidth()/2, LoadingCamera.getCameraHeight()/2);
		hudCam.updateAspectRatio();
		
		world=new MenuWorld(cam, root);
		
		contactListener=new MenuContactListener();
		
		worldPhisics=new WorldPhisics(world,contactListener);
				
		renderer=new MenuRenderer(cam, hudCam, world, worldPhisics,contentManager);
		// Must follow the renderer's creation; the world then shares the renderer's content
		// manager.
		world.setContentManager(renderer.getContentManager());
		
		controller=new MenuController(cam, hudCam, world, worldPhisics, renderer);
	}
	
	@Override
	public void show() {
		// Constructing a listener replaces the static MenuContactListener.cm, so any button
		// remembered from an earlier visit is dropped.
		contactListener=new MenuContactListener();
		worldPhisics.registerContactListener(contactListener);
		
		cam.initPosition(500f, 405.5f);
		cam.updateAspectRatio();
		hudCam.initPosition(LoadingCamera.getCameraWidth()/2, LoadingCamera.getCameraHeight()/2);
		hudCam.updateAspectRatio();
		
		
		world.onShow();
		Gdx.input.setInputProcessor(this);
		controller.setInitialTime();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(.1f,.1f,.1f,1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		controller.update(delta);
		renderer.render();
	}

	@Override
	public void resize(int width, int height) {
		renderer.setSize(width, height);
	}

	@Override
	public void hide() {
		Gdx.input.setInputProcessor(null);
	}
	
	@Override
	public boolean keyDown(int keycode) {
		if(keycode==Input.Keys.DPAD_LEFT)
		{
			controller.leftPressed();
		}
		if(keycode==Input.Keys.DPAD_RIGHT)
		{
			controller.rightPressed();
		}
		
		// Marks every key as handled, including keys other than left and right.
		return true;
	}

	@Override
	public boolean keyUp(int keycode) {
		if(keycode==Input.Keys.DPAD_LEFT)
		{
			controller.leftReleased();
		}
		if(keycode==Input.Keys.DPAD_RIGHT)
		{
			controller.rightReleased();
		}
		
		return true;
	}

	@Override
	public boolean keyTyped(char character) {
		
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		int yTranslated=changeHeightPCToCameraCoordinates(y);
		controller.fingerTouched(x, yTranslated);
		return true;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		int yTranslated=changeHeightPCToCameraCoordinates(y);
		controller.fingerReleased(x, yTranslated);
		return true;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		int yTranslated=changeHeightPCToCameraCoordinates(y);
		controller.fingerDragged(x, yTranslated);
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	public int changeHeightPCToCameraCoordinates(int y)
	{
		// libGDX touch y grows downward from the top, so subtracting it from the pixel screen
		// height makes it grow upward. Example: on a 1080-pixel-high screen, y 100 becomes 980.
		return new Float(cam.getViewportHeight()).intValue()-y;
	}
	
	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {}

	
}
