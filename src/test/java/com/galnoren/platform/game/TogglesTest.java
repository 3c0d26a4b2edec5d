/*
 * Taps the HUD's timer and sound icons on a new game and checks the shared Settings each time, and
 * for sound also which icon texture the renderer's batch draws in the next frame.
 */
package com.galnoren.platform.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.galnoren.GameHarness;
import com.galnoren.elements.gameworld.Timer;
import com.galnoren.platform.ContentManager;
import com.galnoren.platform.ContentManager.TextureType;
import com.galnoren.platform.Settings;

public class TogglesTest {

	@Test
	public void timerIconTogglesTheSpeed() {
		GameWorld world = Play.newGame();
		assertEquals(Timer.TimerState.OFF, world.getTimer().getState());
		// The timer icon sits at HUD point (115, 30); turning it on raises the speed to 3, turning
		// it off sets it back to 1.
		Play.tapHud(115, 30);
		assertEquals(Timer.TimerState.ON, world.getTimer().getState());
		assertEquals(3, Settings.getInstance().getSpeed());
		Play.tapHud(115, 30);
		assertEquals(Timer.TimerState.OFF, world.getTimer().getState());
		assertEquals(1, Settings.getInstance().getSpeed());
	}

	@Test
	public void soundIconTogglesTheSoundAndShowsIt() {
		GameWorld world = Play.newGame();
		ContentManager content = world.getContentManager();
		// The returned batch is checked with Mockito's verify, so each frame's texture draws can
		// be matched against the icon textures.
		SpriteBatch batch = GameHarness.spyBatch(Play.get(Play.screen(), "renderer"));
		int x = world.getSoundIcon().getX();
		int y = world.getSoundIcon().getY();
		assertTrue(Settings.getInstance().isPlaySound());
		GameHarness.frames(1);
		verify(batch, atLeastOnce()).draw(eq(content.getTexture(TextureType.SOUNDICONON)),
				anyFloat(), anyFloat(), anyFloat(), anyFloat());
		Play.tapHud(x, y);
		assertFalse(Settings.getInstance().isPlaySound());
		// Clearing the recorded calls leaves only the frame after the tap to be checked.
		clearInvocations(batch);
		GameHarness.frames(1);
		verify(batch, atLeastOnce()).draw(eq(content.getTexture(TextureType.SOUNDICONOFF)),
				anyFloat(), anyFloat(), anyFloat(), anyFloat());
		Play.tapHud(x, y);
		assertTrue(Settings.getInstance().isPlaySound());
	}
}
