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
public class DesktopLauncher implements IActivityRequestHandler {
	final MyGdxGame game = new MyGdxGame(this);

	public static void main(String[] args) {
		final DesktopLauncher launcher = new DesktopLauncher();
		Lwjgl3ApplicationConfiguration cfg = new Lwjgl3ApplicationConfiguration();
		cfg.setTitle("Pirates");
		cfg.setWindowedMode(1280, 720);
		cfg.setWindowListener(new Lwjgl3WindowAdapter() {
			@Override
			public boolean closeRequested() {
				launcher.game.cleanUp();
				return true;
			}
		});
		new Lwjgl3Application(launcher.game, cfg);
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
