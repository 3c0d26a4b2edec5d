package com.galnoren;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3WindowAdapter;
import com.galnoren.platform.IActivityRequestHandler;
import com.galnoren.platform.MyGdxGame;

/**
 * Runs the game in a desktop window, standing where MainActivity stands on a phone. There is no
 * ad service here, so an ad request is only printed; closing the window does what Back does.
 */
public class DesktopLauncher extends Lwjgl3WindowAdapter implements IActivityRequestHandler {
	/**
	 * Built with this launcher as its request handler, so the game's ad and exit requests come
	 * back to the methods below.
	 */
	final MyGdxGame game = new MyGdxGame(this);

	public static void main(String[] args) {
		DesktopLauncher launcher = new DesktopLauncher();
		Lwjgl3ApplicationConfiguration cfg = new Lwjgl3ApplicationConfiguration();
		cfg.setTitle("Pirates");
		cfg.setWindowedMode(1280, 720);
		// Registering the launcher as window listener is what routes a window close to
		// closeRequested.
		cfg.setWindowListener(launcher);
		new Lwjgl3Application(launcher.game, cfg);
	}

	@Override
	public boolean closeRequested() {
		// Returning true lets the window close; the close test expects cleanUp to unload every
		// asset and call exit.
		game.cleanUp();
		return true;
	}

	@Override
	public void showAds() {
		System.out.println("DEG: an ad was asked for (no ad service on desktop)");
	}

	@Override
	public void exitApp() {
		Gdx.app.exit();
	}
}
