package com.galnoren;

import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.badlogic.gdx.InputProcessor;

public class MenuTest {
	@Test
	public void newGameOpensTheBoard() throws Exception {
		GameHarness.framesUntil(() -> GameHarness.screen() == GameHarness.game().getMenuScreen(), 2000);
		GameHarness.frames(5);
		Thread.sleep(600);
		InputProcessor input = (InputProcessor) GameHarness.screen();
		input.touchDown(606, 270, 0, 0);
		GameHarness.frames(3);
		input.touchUp(606, 270, 0, 0);
		GameHarness.frames(3);
		assertSame(GameHarness.game().getGameScreen(), GameHarness.screen());
	}
}
