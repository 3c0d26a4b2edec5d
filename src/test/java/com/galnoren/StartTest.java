/*
 * Checks start-up: the first screen is the LoadingScreen, and within 2000 frames the screen that
 * replaces it, other than the game screen, must be the menu.
 */
package com.galnoren;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.galnoren.platform.loadingscreen.LoadingScreen;

import org.junit.Test;

public class StartTest {
	@Test
	public void loadingScreenHandsOverToTheMenu() {
		GameHarness.game();
		assertTrue(GameHarness.screen() instanceof LoadingScreen);
		GameHarness.framesUntil(() -> GameHarness.screen() != GameHarness.game().getGameScreen()
				&& !(GameHarness.screen() instanceof LoadingScreen), 2000);
		assertSame(GameHarness.game().getMenuScreen(), GameHarness.screen());
	}
}
