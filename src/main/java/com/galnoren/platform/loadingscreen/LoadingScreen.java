/*
 * Drives the first screen. The constructor sets up the loading cameras, world, physics and
 * renderer, then starts the content loads. Each render draws a frame and asks the ContentManager
 * to load one more part, and the first time loadPart reports true the game switches to the menu
 * screen.
 */
package com.galnoren.platform.loadingscreen;

import com.badlogic.gdx.Screen;
import com.galnoren.platform.ContentManager;
import com.galnoren.platform.MyGdxGame;
import com.galnoren.platform.WorldPhisics;

/**
 * Shows the loading background and text while the ContentManager loads everything, then switches
 * to the menu once.
 */
public class LoadingScreen implements Screen {

	private MyGdxGame root;
	private ContentManager contentManager;

	private LoadingCamera cam;
	private LoadingCameraHud hudCam;

	private LoadingWorld world;

	private WorldPhisics worldPhisics;

	private LoadingRenderer renderer;

	/**
	 * Becomes true when loading completes, which keeps loadPart from being called again and the
	 * menu from being set twice.
	 */
	private boolean loaded = false;

	public LoadingScreen(MyGdxGame root) {
		this.root = root;
		contentManager = root.getContentManager();

		cam = new LoadingCamera();
		hudCam = new LoadingCameraHud();
		cam.initPosition(500f, 405.5f);
		cam.updateAspectRatio();
		hudCam.initPosition(LoadingCamera.getCameraWidth() / 2, LoadingCamera.getCameraHeight() / 2);
		hudCam.updateAspectRatio();

		world = new LoadingWorld(cam, root);
		world.setContentManager(contentManager);

		worldPhisics = new WorldPhisics(world, null);

		renderer = new LoadingRenderer(cam, hudCam, world, worldPhisics, contentManager);

		// The loading textures come first so the renderer has its background and text while the
		// rest loads over the following frames.
		contentManager.loadLoadingTextures();
		contentManager.loadTextures(true);
	}

	@Override
	public void show() {
	}

	@Override
	public void render(float delta) {
		renderer.render();
		if (!loaded && contentManager.loadPart()) {
			loaded = true;
			root.setScreen(root.getMenuScreen());
		}
	}

	@Override
	public void resize(int width, int height) {
		renderer.setSize(width, height);
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
