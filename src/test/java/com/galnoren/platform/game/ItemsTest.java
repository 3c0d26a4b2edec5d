/*
 * Checks container drops and each container item. pick steers team 1's first pirate onto a
 * container, fixes its item once the message shows and closes the message. Each test then plays
 * out the item's effect and waits for the turn to pass to team 2 before checking the board.
 */
package com.galnoren.platform.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import java.util.Map;

import org.junit.Test;

import com.badlogic.gdx.audio.Sound;
import com.galnoren.elements.gameworld.Container;
import com.galnoren.elements.gameworld.Container.ContainerContent;
import com.galnoren.elements.gameworld.Field;
import com.galnoren.elements.gameworld.Fields;
import com.galnoren.elements.gameworld.Pirate;
import com.galnoren.platform.ContentManager;
import com.galnoren.platform.Settings;
import com.galnoren.platform.game.GameWorld.State;

public class ItemsTest {
	/**
	 * The container is on 13 so that a pirate on 10 reaches it with a roll of 3; 30 holds the
	 * enemy and 35 stays empty.
	 */
	private static final int CONTAINER_FIELD = 13;
	private static final int ENEMY_FIELD = 30;
	private static final int EMPTY_FIELD = 35;

	/**
	 * Starts a game in which team 1's first pirate steps from field 10 onto a container, with an
	 * enemy on field 30; the container then holds the given item once its message is closed.
	 */
	private static GameWorld pick(ContainerContent item) {
		GameWorld world = Play.newGame();
		Field field = Fields.getField(CONTAINER_FIELD, null);
		Container container = new Container(field);
		container.setState(Container.ContainerState.IDLE);
		world.getContainers().add(container);
		field.updateFieldContent(Field.FieldContent.CONTAINER, -1);
		Play.place(Play.pirate(1, 1), 10);
		Play.place(Play.pirate(2, 1), ENEMY_FIELD);
		Play.roll(3);
		Play.tapPirate(Play.pirate(1, 1));
		Play.until(() -> world.getState() == State.TRAPMESSAGEBOXCONTAINERSHOWING);
		assertTrue(world.getMessageBox().isVisible());
		// The item is set after the message appears, so it replaces whatever the container held.
		container.setContainerContent(item);
		// Tapping this HUD point closes the container message.
		Play.tapHud(215, 120);
		// Once the pick animation ends, the container is gone from the world's list.
		Play.until(() -> world.getState() != State.WAITINGFORANIMATIONEND);
		assertFalse(world.getContainers().contains(container));
		return world;
	}

	/**
	 * Team 2 taking over shows that the item's effect and team 1's turn have both ended.
	 */
	private static void turnPasses(GameWorld world) {
		Play.until(() -> world.getActualTeamNumber() == 2);
	}

	@Test
	public void containersDropOneInThreeAndAtMostTen() {
		GameWorld world = Play.newGame();
		int drops = 0;
		for (int i = 0; i < 300; i++) {
			drops += world.shouldDropContainer() ? 1 : 0;
		}
		// About 100 of 300 are expected at one in three; anything from 51 to 149 passes.
		assertTrue("dropped " + drops + " of 300", drops > 50 && drops < 150);
		for (int i = 0; i < 10; i++) {
			world.getContainers().add(new Container(Fields.getField(i, null)));
		}
		// With ten containers on the board, no call drops another.
		for (int i = 0; i < 100; i++) {
			assertFalse(world.shouldDropContainer());
		}
	}

	@Test
	public void sleepingPillIsPlacedOnATappedEmptyField() {
		GameWorld world = pick(ContainerContent.SLEEPINGPILL);
		assertEquals(State.SETUPSLEEPINGPILL, world.getState());
		Play.tapField(EMPTY_FIELD);
		turnPasses(world);
		assertEquals(Field.FieldContent.SLEEPINGPILL, Fields.getField(EMPTY_FIELD, null).getFieldContent());
	}

	@Test
	public void bombIsPlacedOnATappedEmptyField() {
		GameWorld world = pick(ContainerContent.BOMB);
		assertEquals(State.SETUPBOMB, world.getState());
		Play.tapField(EMPTY_FIELD);
		turnPasses(world);
		assertEquals(Field.FieldContent.BOMB, Fields.getField(EMPTY_FIELD, null).getFieldContent());
		assertEquals(1, world.getBombs().size());
	}

	@Test
	public void teleportTakesThePirateToAnEmptyField() {
		GameWorld world = pick(ContainerContent.TELEPORT);
		turnPasses(world);
		// Only checks that the pirate has left field 13.
		assertNotEquals(CONTAINER_FIELD, Play.pirate(1, 1).getActualField().getFieldNumber());
	}

	@Test
	public void tornadoThrowsThePirateBack() {
		GameWorld world = pick(ContainerContent.TORNADO);
		turnPasses(world);
		// Thrown six fields back: 13 - 6 = 7.
		assertEquals(CONTAINER_FIELD - 6, Play.pirate(1, 1).getActualField().getFieldNumber());
	}

	@Test
	public void gunThrowsTheEnemyBackPastItsOwnTeammates() {
		GameWorld world = pick(ContainerContent.GUN);
		assertEquals(State.USEGUN, world.getState());
		Pirate teammate = Play.pirate(2, 2);
		Play.place(teammate, ENEMY_FIELD - 6);
		Pirate enemy = Play.pirate(2, 1);
		Play.tapPirate(enemy);
		// where the shot pirate flies to is known as the shot is fired
		assertEquals(ENEMY_FIELD - 5, enemy.getExplosionMoveAnimation().getUserData().get(1));
		turnPasses(world);
		assertEquals(ENEMY_FIELD - 5, enemy.getActualField().getFieldNumber());
		assertEquals(ENEMY_FIELD - 6, teammate.getActualField().getFieldNumber());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void prisonHoldsTheEnemyAndKeepsQuietWhenSoundIsOff() {
		GameWorld world = pick(ContainerContent.PRISON);
		assertEquals(State.SETUPPRISON, world.getState());
		// A mock replaces the prison sound in the content manager's sound map, so any play call is
		// recorded.
		Sound prisonSound = mock(Sound.class);
		((Map<ContentManager.TextureType, Sound>) Play.get(world.getContentManager(), "music"))
				.put(ContentManager.TextureType.PRISONSOUND, prisonSound);
		// Sound is switched off here and on again in finally, since the other tests in this class
		// share the game and its settings.
		Settings.getInstance().togglePlaySound();
		try {
			Play.tapPirate(Play.pirate(2, 1));
			turnPasses(world);
		} finally {
			Settings.getInstance().togglePlaySound();
		}
		assertEquals(Pirate.EffectState.PRISON, Play.pirate(2, 1).getEffectState());
		// four turns, counted down as the prisoner's team starts its turns
		assertTrue(Play.pirate(2, 1).getRoundsSleep() >= 3);
		verify(prisonSound, never()).play();
		verify(prisonSound, never()).play(anyFloat());
	}

	@Test
	public void handMovesTheEnemyToATappedEmptyField() {
		GameWorld world = pick(ContainerContent.HAND);
		assertEquals(State.USEHANDBEFOREMOVE, world.getState());
		Play.tapPirate(Play.pirate(2, 1));
		// Hand takes two taps: the pirate first, then its destination field.
		assertEquals(State.USEHANDMOVE, world.getState());
		Play.tapField(EMPTY_FIELD);
		turnPasses(world);
		assertEquals(EMPTY_FIELD, Play.pirate(2, 1).getActualField().getFieldNumber());
	}

	@Test
	public void swapExchangesTheFieldsAndEndsTheTurnOnce() {
		GameWorld world = pick(ContainerContent.SWAP);
		assertEquals(State.SWAP, world.getState());
		Play.tapPirate(Play.pirate(2, 1));
		// The two pirates trade fields: team 1's pirate goes to 30 and the enemy to 13.
		turnPasses(world);
		assertEquals(ENEMY_FIELD, Play.pirate(1, 1).getActualField().getFieldNumber());
		assertEquals(CONTAINER_FIELD, Play.pirate(2, 1).getActualField().getFieldNumber());
		// Thirty more frames with team 2 still to play show that the swap ended team 1's turn
		// once, not twice.
		com.galnoren.GameHarness.frames(30);
		assertEquals(2, world.getActualTeamNumber());
	}
}
