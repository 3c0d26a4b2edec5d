/*
 * Checks the CPU teams. After team 1 fails its rolls, teams 2 to 4 play and hand back to player 1.
 * With cpuPicks, a CPU pirate is steered onto a container holding a chosen item, to see whom it
 * uses that item on.
 */
package com.galnoren.platform.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.galnoren.elements.gameworld.Container;
import com.galnoren.elements.gameworld.Container.ContainerContent;
import com.galnoren.elements.gameworld.Field;
import com.galnoren.elements.gameworld.Fields;
import com.galnoren.elements.gameworld.Pirate;
import com.galnoren.platform.game.GameWorld.State;

public class CpuTest {

	/** Team 1 fails its three rolls, so the turn passes to the CPU players. */
	private static void passTurn() {
		Play.roll(2);
		Play.roll(3);
		Play.roll(4);
	}

	@Test
	public void cpuTeamsPlayTheirTurnsAndHandBackToPlayerOne() {
		GameWorld world = Play.newGame();
		passTurn();
		// Each wait starts after the previous one ends, so the teams must come round in the order
		// 3, 4, then 1 with its roll message.
		Play.until(() -> world.getActualTeamNumber() == 3);
		Play.until(() -> world.getActualTeamNumber() == 4);
		Play.until(() -> world.getActualTeamNumber() == 1
				&& world.getState() == State.TRAPMESSAGEBOXROLLSHOWING);
	}

	@Test
	public void cpuSwapsWithTheEnemyClosestToItsFinish() {
		cpuPicks(6, ContainerContent.SWAP, () -> Play.place(Play.pirate(3, 1), 3));
		// Team 2's pirate moved from 6 to 8 and then swapped with team 3's pirate on 3.
		assertEquals(3, Play.pirate(2, 1).getActualField().getFieldNumber());
		assertEquals(8, Play.pirate(3, 1).getActualField().getFieldNumber());
	}

	/** Team 2's first pirate steps from the given field onto a container that holds the item. */
	private static void cpuPicks(int from, ContainerContent item, Runnable setUp) {
		GameWorld world = Play.newGame();
		// Two fields ahead of the start field, so the forced roll of 2 lands on the container.
		Field field = Fields.getField(from + 2, null);
		Container container = new Container(field);
		container.setState(Container.ContainerState.IDLE);
		world.getContainers().add(container);
		field.updateFieldContent(Field.FieldContent.CONTAINER, -1);
		Play.place(Play.pirate(2, 1), from);
		setUp.run();
		passTurn();
		// setDice is applied while the CPU's roll animation plays, which fixes its result at 2.
		Play.until(() -> world.getActualTeamNumber() == 2 && world.getState() == State.WAITINGFORANIMATIONEND
				&& world.getDice().getRollAnimation().isPlaying());
		Play.setDice(2);
		Play.until(() -> world.getState() == State.TRAPMESSAGEBOXCONTAINERSHOWING);
		container.setContainerContent(item);
		Play.until(() -> world.getActualTeamNumber() == 3);
	}

	@Test
	public void cpuShootsASleepingEnemyWhenNoOtherIsInPlay() {
		cpuPicks(6, ContainerContent.GUN, () -> {
			Play.place(Play.pirate(1, 1), 3);
			Play.pirate(1, 1).setState(Pirate.State.SLEEP);
			Play.pirate(1, 1).setRoundsSleep(2);
		});
		// The sleeping pirate on 3 was shot back to a lower field.
		assertTrue(Play.pirate(1, 1).getActualField().getFieldNumber() < 3);
	}

	@Test
	public void cpuSwapsWithAFreeEnemyAndNotWithAJailedOne() {
		cpuPicks(2, ContainerContent.SWAP, () -> {
			Play.place(Play.pirate(1, 1), 6);
			Play.pirate(1, 1).setEffectState(Pirate.EffectState.PRISON);
			Play.pirate(1, 1).setRoundsSleep(4);
			Play.place(Play.pirate(3, 1), 1);
		});
		assertEquals(6, Play.pirate(1, 1).getActualField().getFieldNumber());
		assertEquals(1, Play.pirate(2, 1).getActualField().getFieldNumber());
		// The jailed pirate on 6 stays put; team 2's pirate went from 2 to 4 and swapped with team
		// 3's pirate on 1.
		assertEquals(4, Play.pirate(3, 1).getActualField().getFieldNumber());
	}
}
