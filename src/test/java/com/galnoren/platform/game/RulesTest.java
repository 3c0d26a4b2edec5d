/*
 * Checks GameWorld's move rules on a new game: target fields and movable pirates are asked for
 * directly, and three rolls are played to pass the turn.
 */
package com.galnoren.platform.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.galnoren.platform.game.GameWorld.State;

public class RulesTest {

	@Test
	public void targetFieldForARoll() {
		GameWorld world = Play.newGame();
		// the start area leads to the team's start field
		assertEquals(20, world.getTargetFieldNumberForTeam(103, 6, 3));
		// the track wraps at 40
		assertEquals(3, world.getTargetFieldNumberForTeam(38, 5, 2));
		// the finish takes the exact count past the finish field, and no more
		assertEquals(203, world.getTargetFieldNumberForTeam(37, 5, 1));
		// An overshooting count is expected to return the starting field, as for 39 with 6 and 202
		// with 3.
		assertEquals(39, world.getTargetFieldNumberForTeam(39, 6, 1));
		assertEquals(204, world.getTargetFieldNumberForTeam(202, 2, 1));
		assertEquals(202, world.getTargetFieldNumberForTeam(202, 3, 1));
	}

	@Test
	public void whichPirateMayMove() {
		GameWorld world = Play.newGame();
		// setDice sets the die without rolling, so canPirateMove judges against 5.
		Play.setDice(5);
		assertFalse("start area needs a 6", world.canPirateMove(Play.pirate(1, 1)));
		Play.place(Play.pirate(1, 1), 3);
		Play.place(Play.pirate(1, 2), 8);
		// Pirate 1 on field 3 plus 5 reaches 8, where pirate 2 stands.
		assertFalse("never onto a teammate", world.canPirateMove(Play.pirate(1, 1)));
		assertTrue(world.canPirateMove(Play.pirate(1, 2)));
		Play.setDice(6);
		assertFalse("a 6 must bring a waiting pirate out", world.canPirateMove(Play.pirate(1, 2)));
		assertTrue(world.canPirateMove(Play.pirate(1, 3)));
	}

	@Test
	public void twoRetriesWhenNoPirateCanMoveThenTheTurnPasses() {
		GameWorld world = Play.newGame();
		// With every pirate still in the start area, rolls of 2, 3 and 4 move none; the third
		// hands the turn to team 2.
		Play.roll(2);
		assertEquals(State.BEFORESECONDROLL, world.getState());
		Play.roll(3);
		assertEquals(State.BEFORESECONDROLL, world.getState());
		assertEquals(1, world.getActualTeamNumber());
		Play.roll(4);
		assertEquals(2, world.getActualTeamNumber());
	}
}
