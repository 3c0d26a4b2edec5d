/*
 * Plays team 1's first pirate onto trap fields and checks where it stops, its state, and that a
 * placed trap is removed.
 */
package com.galnoren.platform.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.galnoren.elements.gameworld.Bomb;
import com.galnoren.elements.gameworld.Field;
import com.galnoren.elements.gameworld.Fields;
import com.galnoren.elements.gameworld.Pirate;
import com.galnoren.elements.gameworld.SleepingPill;

public class TrapsTest {

	/** Moves team 1's first pirate from one track field by the roll, and waits for the turn to pass. */
	private static Pirate move(int from, int roll) {
		GameWorld world = Play.world();
		Pirate pirate = Play.pirate(1, 1);
		Play.place(pirate, from);
		Play.roll(roll);
		Play.tapPirate(pirate);
		Play.until(() -> world.getActualTeamNumber() == 2);
		return pirate;
	}

	@Test
	public void mapWalksOnOneToSix() {
		Play.newGame();
		// Field 1 plus 1 reaches field 2; the pirate is expected anywhere from 3 to 8, so a range
		// is checked.
		Pirate pirate = move(1, 1);
		int field = pirate.getActualField().getFieldNumber();
		assertTrue("walked on from the map to " + field, field >= 3 && field <= 8);
	}

	@Test
	public void sleepingPillSleepsThreeTurns() {
		GameWorld world = Play.newGame();
		Field field = Fields.getField(5, null);
		world.getSleepingPills().add(new SleepingPill(field));
		// The pill is added to the world's list and to the field's content, both of which the test
		// expects cleared.
		field.updateFieldContent(Field.FieldContent.SLEEPINGPILL, -1);
		Pirate pirate = move(3, 2);
		assertEquals(5, pirate.getActualField().getFieldNumber());
		assertEquals(Pirate.State.SLEEP, pirate.getState());
		assertTrue(world.getSleepingPills().isEmpty());
		assertEquals(Field.FieldContent.EMPTY, field.getFieldContent());

		// move left team 2 on turn, so team 1 is set back before doBeginRoundStuff runs three
		// times; the pirate still sleeps after two.
		world.actualTeamNumber = 1;
		world.doBeginRoundStuff();
		world.doBeginRoundStuff();
		assertEquals(Pirate.State.SLEEP, pirate.getState());
		world.doBeginRoundStuff();
		assertEquals(Pirate.State.IDLE, pirate.getState());
	}

	@Test
	public void bombThrowsBack() {
		GameWorld world = Play.newGame();
		Field field = Fields.getField(23, null);
		world.getBombs().add(new Bomb(field));
		field.updateFieldContent(Field.FieldContent.BOMB, -1);
		// 20 plus 3 lands on the bomb at 23, expected to send the pirate 6 back to 17; the test
		// then waits for the bomb list to empty before checking the field.
		Pirate pirate = move(20, 3);
		assertEquals(17, pirate.getActualField().getFieldNumber());
		Play.until(() -> world.getBombs().isEmpty());
		assertEquals(Field.FieldContent.EMPTY, field.getFieldContent());
	}
}
