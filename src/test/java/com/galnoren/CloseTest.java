/*
 * Checks the desktop close path on the headless harness: once the menu shows and assets are
 * loaded, closeRequested must return true, call Gdx.app.exit and leave no assets loaded.
 */
package com.galnoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;

public class CloseTest {

	@Test
	public void closingTheDesktopWindowReleasesEverythingAndExits() {
		DesktopLauncher launcher = new DesktopLauncher();
		GameHarness.start(launcher.game);
		GameHarness.framesUntil(() -> GameHarness.screen() == launcher.game.getMenuScreen(), 2000);
		AssetManager assets = (AssetManager) GameHarness.get(launcher.game.getContentManager(), "manager");
		assertTrue(assets.getLoadedAssets() > 0);
		// A spy keeps the real application but records the exit call.
		Gdx.app = spy(Gdx.app);

		assertTrue(launcher.closeRequested());
		verify(Gdx.app).exit();
		assertEquals(0, assets.getLoadedAssets());
	}
}
