/*
 * Builds a board with a sleeping pirate, a prisoner, an enemy, a bomb, a sleeping pill and a
 * container, then lets the turn pass to team 2 so the game is saved. It then returns to the menu,
 * taps Continue and checks that each piece comes back as it was.
 */
package com.galnoren.platform.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.InputProcessor;
import com.galnoren.GameHarness;
import com.galnoren.elements.gameworld.Bomb;
import com.galnoren.elements.gameworld.Container;
import com.galnoren.elements.gameworld.Field;
import com.galnoren.elements.gameworld.Fields;
import com.galnoren.elements.gameworld.MessageBox;
import com.galnoren.elements.gameworld.Pirate;
import com.galnoren.elements.gameworld.SleepingPill;
import com.galnoren.platform.Settings;
import com.galnoren.platform.game.GameWorld.State;

public class ContinueTest {

	@Test
	public void theGameSavedAtATurnChangeComesBack() {
		GameWorld world = Play.newGame();
		// Preferences start in a fresh temporary folder, so there is no save before the turn
		// change.
		assertFalse(Settings.getInstance().isLoadData());
		Pirate sleeper = Play.pirate(1, 1);
		Play.place(sleeper, 5);
		sleeper.setState(Pirate.State.SLEEP);
		sleeper.setRoundsSleep(2);
		Pirate prisoner = Play.pirate(2, 1);
		Play.place(prisoner, 31);
		prisoner.setEffectState(Pirate.EffectState.PRISON);
		prisoner.setRoundsSleep(3);
		Play.place(Play.pirate(3, 2), 26);
		Field bombField = Fields.getField(15, null);
		world.getBombs().add(new Bomb(bombField));
		bombField.updateFieldContent(Field.FieldContent.BOMB, -1);
		Field pillField = Fields.getField(25, null);
		world.getSleepingPills().add(new SleepingPill(pillField));
		pillField.updateFieldContent(Field.FieldContent.SLEEPINGPILL, -1);
		Field containerField = Fields.getField(7, null);
		world.getContainers().add(new Container(containerField));
		containerField.updateFieldContent(Field.FieldContent.CONTAINER, -1);

		// no pirate can move on 2, 3 and 4, so the turn passes to team 2 and the game is saved
		Play.roll(2);
		Play.roll(3);
		Play.roll(4);
		// Waits for team 2's roll message, by which time the turn change and its save have
		// happened.
		Play.until(() -> world.getActualTeamNumber() == 2 && world.getState() == State.TRAPMESSAGEBOXROLLSHOWING);
		assertTrue(Settings.getInstance().isLoadData());
		world.changeScreenToMenu();

		GameHarness.frames(5);
		Play.sleep(600);
		InputProcessor menu = (InputProcessor) GameHarness.screen();
		// 606, 477 is the Continue button, which works now that a save exists.
		menu.touchDown(606, 477, 0, 0);
		GameHarness.frames(2);
		menu.touchUp(606, 477, 0, 0);
		// Continuing reuses the same game screen instance.
		assertSame(Play.screen(), GameHarness.screen());

		GameWorld continued = Play.world();
		assertEquals(2, continued.getActualTeamNumber());
		assertEquals(MessageBox.MessageBoxType.ROLL2, continued.getMessageBox().getMessageBoxType());
		assertEquals(5, Play.pirate(1, 1).getActualField().getFieldNumber());
		assertEquals(Pirate.State.SLEEP, Play.pirate(1, 1).getState());
		// Team 1's turn had already begun when this count was set, so it is still 2.
		assertEquals(2, Play.pirate(1, 1).getRoundsSleep());
		assertEquals(31, Play.pirate(2, 1).getActualField().getFieldNumber());
		assertEquals(Pirate.EffectState.PRISON, Play.pirate(2, 1).getEffectState());
		// the prisoner's turn has begun once, before the save
		assertEquals(2, Play.pirate(2, 1).getRoundsSleep());
		assertEquals(26, Play.pirate(3, 2).getActualField().getFieldNumber());
		// An untouched pirate stays in its start area slot, 100 plus its number.
		assertEquals(104, Play.pirate(4, 4).getActualField().getFieldNumber());
		assertEquals(15, continued.getBombs().get(0).getField().getFieldNumber());
		assertEquals(25, continued.getSleepingPills().get(0).getField().getFieldNumber());
		// Only the container's presence is checked, since more containers can drop during the
		// turns that were played.
		assertTrue(continued.getContainers().stream().anyMatch(c -> c.getField().getFieldNumber() == 7));
	}
}
