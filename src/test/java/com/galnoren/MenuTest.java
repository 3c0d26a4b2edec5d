/*
 * Runs the menu with fresh preferences, so no save exists: Continue must be drawn with the greyed
 * background and ignore a tap, and New Game must open the game screen.
 */
package com.galnoren;

import static org.junit.Assert.assertSame;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.galnoren.platform.ContentManager.TextureType;

public class MenuTest {
	/**
	 * Presses and releases at a screen point, rendering three frames after each so the menu can
	 * react.
	 */
	private static void tap(int x, int y) {
		InputProcessor input = (InputProcessor) GameHarness.screen();
		input.touchDown(x, y, 0, 0);
		GameHarness.frames(3);
		input.touchUp(x, y, 0, 0);
		GameHarness.frames(3);
	}

	@Test
	public void withoutASaveContinueIsGreyAndInertAndNewGameOpensTheBoard() throws Exception {
		GameHarness.framesUntil(() -> GameHarness.screen() == GameHarness.game().getMenuScreen(), 2000);
		SpriteBatch batch = GameHarness.spyBatch(GameHarness.get(GameHarness.screen(), "renderer"));
		GameHarness.frames(5);
		Thread.sleep(600);
		verify(batch, atLeastOnce()).draw(eq(GameHarness.game().getContentManager()
				.getTexture(TextureType.MAINMENUBACKGROUNDGRAYED)), anyFloat(), anyFloat(), anyFloat(), anyFloat());
		verify(batch, never()).draw(eq(GameHarness.game().getContentManager()
				.getTexture(TextureType.MAINMENUBACKGROUND)), anyFloat(), anyFloat(), anyFloat(), anyFloat());

		// Screen coordinates count y from the top; 477 is the Continue button and 270 is New Game,
		// as the assertions that follow show.
		tap(606, 477);
		assertSame(GameHarness.game().getMenuScreen(), GameHarness.screen());
		tap(606, 270);
		assertSame(GameHarness.game().getGameScreen(), GameHarness.screen());
	}
}
