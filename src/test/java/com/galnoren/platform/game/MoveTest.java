package com.galnoren.platform.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.galnoren.GameHarness;
import com.galnoren.elements.gameworld.MessageBox;
import com.galnoren.elements.gameworld.Pirate;
import com.galnoren.platform.game.GameWorld.State;

public class MoveTest {

	@Test
	public void newGameRollLeaveStartWalkAndCapture() {
		GameWorld world = Play.newGame();
		// a new board: four teams in their start areas, eight maps, player 1 to roll
		assertSame(Play.screen(), GameHarness.screen());
		for (int team = 1; team <= 4; team++) {
			for (int number = 1; number <= 4; number++) {
				// The start area holds fields 101 to 104, one per pirate number.
				assertEquals(100 + number, Play.pirate(team, number).getActualField().getFieldNumber());
			}
		}
		assertEquals(8, world.getMaps().size());
		assertEquals(MessageBox.MessageBoxType.ROLL1, world.getMessageBox().getMessageBoxType());
		assertTrue(world.getMessageBox().isVisible());

		// a 6 lets a pirate leave the start area onto the team's start field, then rolls again
		Play.roll(6);
		assertEquals(State.AFTERROLL, world.getState());
		Play.tapPirate(Play.pirate(1, 2));
		Play.settle();
		// After a 6 the pirate stands on the team's start field, field 0 for team 1.
		Pirate pirate = world.getTeams().get(0).getPirateOnField(0);
		assertNotNull(pirate);
		// A 6 also gives a second roll, so team 1 keeps the turn.
		assertEquals(State.BEFORESECONDROLL, world.getState());
		assertEquals(1, world.getActualTeamNumber());

		// walking onto an enemy sends it back to its start area, and the turn passes on
		Pirate enemy = Play.pirate(2, 1);
		Play.place(enemy, 5);
		// From field 0 a 5 lands on the enemy on field 5.
		Play.roll(5);
		Play.tapPirate(pirate);
		Play.until(() -> world.getActualTeamNumber() == 2);
		assertEquals(5, pirate.getActualField().getFieldNumber());
		// The captured enemy goes back after the turn passes and must land in the start area, 101
		// to 104.
		Play.until(() -> enemy.getActualField().getFieldNumber() > 100);
		assertTrue(enemy.getActualField().getFieldNumber() <= 104);
	}
}
