/*
 * Plays team 1's last pirate home while the other three already stand on 201 to 203, and checks
 * the win message, the cleared save and the return to the menu.
 */
package com.galnoren.platform.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import org.junit.Test;

import com.galnoren.GameHarness;
import com.galnoren.elements.gameworld.MessageBox;
import com.galnoren.platform.Settings;
import com.galnoren.platform.game.GameWorld.State;

public class WinTest {

	@Test
	public void allFourHomeWinsClearsTheSaveAndATapReturnsToTheMenu() throws Exception {
		GameWorld world = Play.newGame();
		// saveRound is private, so it is called by reflection to make a save exist, which
		// isLoadData then reports.
		Method saveRound = GameWorld.class.getDeclaredMethod("saveRound");
		saveRound.setAccessible(true);
		saveRound.invoke(world);
		assertTrue(Settings.getInstance().isLoadData());

		Play.place(Play.pirate(1, 2), 201);
		Play.place(Play.pirate(1, 3), 202);
		Play.place(Play.pirate(1, 4), 203);
		Play.place(Play.pirate(1, 1), 38);
		// 38 plus 5 is expected to reach 204, the one finish field still free.
		Play.roll(5);
		Play.tapPirate(Play.pirate(1, 1));
		Play.until(() -> world.getState() == State.TRAPMESSAGEBOXFINISHSHOWING);
		assertEquals(204, Play.pirate(1, 1).getActualField().getFieldNumber());
		assertEquals(MessageBox.MessageBoxType.WINNER1, world.getMessageBox().getMessageBoxType());
		assertFalse(Settings.getInstance().isLoadData());

		// The same HUD point that starts a roll dismisses the win message.
		Play.tapHud(215, 120);
		assertSame(GameHarness.game().getMenuScreen(), GameHarness.screen());
	}
}
