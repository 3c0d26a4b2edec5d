package com.galnoren.platform.game;

import java.lang.reflect.Field;

import com.badlogic.gdx.InputProcessor;
import com.galnoren.GameHarness;
import com.galnoren.elements.gameworld.Pirate;
import com.galnoren.platform.game.GameWorld.State;

/**
 * Drives a game on the board through GameScreen's input, as a player's finger would.
 */
class Play {

	/** Loads the game, taps New game in the menu and waits for the roll message. */
	static GameWorld newGame() {
		// A game screen still showing from an earlier test is left for the menu first, so New game
		// starts a fresh game.
		if (GameHarness.screen() == screen()) {
			world().changeScreenToMenu();
		}
		GameHarness.framesUntil(() -> GameHarness.screen() == GameHarness.game().getMenuScreen(), 2000);
		GameHarness.frames(5);
		sleep(600);
		InputProcessor menu = (InputProcessor) GameHarness.screen();
		// A press and a release, each followed by frames, so the menu sees one whole tap.
		menu.touchDown(606, 270, 0, 0);
		GameHarness.frames(2);
		menu.touchUp(606, 270, 0, 0);
		GameHarness.frames(2);
		GameWorld world = world();
		until(() -> world.getState() == State.TRAPMESSAGEBOXROLLSHOWING);
		sleep(60);
		return world;
	}

	static GameScreen screen() {
		return GameHarness.game().getGameScreen();
	}

	static GameWorld world() {
		return (GameWorld) get(screen(), "world");
	}

	static Camera cam() {
		return (Camera) get(screen(), "cam");
	}

	static Object get(Object owner, String name) {
		return GameHarness.get(owner, name);
	}

	/**
	 * Touches the world point (x, y), holds it for a few frames and releases it. Waits first for
	 * a camera move to end, as the touch follows the camera.
	 */
	static void tapWorld(int x, int y) {
		Camera cam = cam();
		// A moving camera would shift the mapping from world to screen between touchDown and
		// touchUp.
		until(() -> !cam.getCameraMoveAnimation().isPlaying());
		// Screen x is the distance from the view's left edge, divided by zoom: with position.x
		// 400, viewportWidth 800, zoom 2 and x 300, (300 - 0) / 2 gives 150.
		int sx = (int) Math.round((x - (cam.position.x - cam.viewportWidth / 2)) / cam.getZoom());
		int sy = (int) Math.round((y - (cam.position.y - cam.viewportHeight / 2)) / cam.getZoom());
		// Screen y counts from the top and world y from the bottom, so sy is turned over against
		// HEIGHT.
		tapScreen(sx, GameHarness.HEIGHT - sy);
	}

	/** Touches the HUD point (x, y) in HUD units. */
	static void tapHud(int x, int y) {
		float zoom = cam().getZoom();
		// HUD points ignore the camera position and are only scaled: 215 at zoom 0.5 gives 430.
		tapScreen(Math.round(x / zoom), GameHarness.HEIGHT - Math.round(y / zoom));
	}

	static void tapScreen(int sx, int sy) {
		screen().touchDown(sx, sy, 0, 0);
		GameHarness.frames(4);
		screen().touchUp(sx, sy, 0, 0);
		GameHarness.frames(3);
	}

	static void tapPirate(Pirate pirate) {
		tapWorld(pirate.getX(), pirate.getY());
	}

	static void tapField(int fieldNumber) {
		com.galnoren.elements.gameworld.Field field =
				com.galnoren.elements.gameworld.Fields.getField(fieldNumber, null);
		tapWorld(field.getX(), field.getY());
	}

	/** Renders frames, with real time passing for the CPU players, until the condition holds. */
	static void until(java.util.function.BooleanSupplier condition) {
		// The 60 s cap makes a stuck game fail with its state and team instead of hanging the run.
		long end = System.currentTimeMillis() + 60000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached within 60 s; state " + world().getState()
						+ ", team " + world().getActualTeamNumber());
			}
			GameHarness.frames(1);
			// Real time has to pass between frames for the CPU players to act.
			sleep(2);
		}
	}

	/**
	 * Rolls as the player does, by tapping the roll message or, for a re-roll, the dice, and makes
	 * the die show the given value before its animation ends.
	 */
	static void roll(int value) {
		GameWorld world = world();
		if (world.getState() == State.BEFORESECONDROLL) {
			tapHud(world.getDice().getX(), world.getDice().getY());
		} else {
			tapHud(215, 120);
		}
		// Set after the tap, while the die still animates, so the forced value is the one shown.
		setDice(value);
		until(() -> world.getState() != State.WAITINGFORANIMATIONEND);
	}

	static void setDice(int value) {
		try {
			// rollResult is private and found by name, so renaming it breaks this at run time, not
			// at compile time.
			Field result = world().getDice().getClass().getDeclaredField("rollResult");
			result.setAccessible(true);
			result.setInt(world().getDice(), value);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Stands the pirate on the field, as a saved game puts it there. */
	static void place(Pirate pirate, int fieldNumber) {
		com.galnoren.elements.gameworld.Field field =
				com.galnoren.elements.gameworld.Fields.getField(fieldNumber, pirate.getTeam().getTeamNumber());
		pirate.updateActualField(field);
		// The field point is where the feet go, so the pirate's x and y sit feetCoordinates short
		// of it.
		pirate.x = field.getX() - (int) Pirate.feetCoordinates.x;
		pirate.y = field.getY() - (int) Pirate.feetCoordinates.y;
	}

	/** Waits until the game is back at a player's roll message or re-roll. */
	static void settle() {
		GameWorld world = world();
		until(() -> world.getState() == State.TRAPMESSAGEBOXROLLSHOWING
				|| world.getState() == State.BEFORESECONDROLL);
	}

	static Pirate pirate(int team, int number) {
		// Team and pirate numbers count from 1; pirate(1, 1) is index 0 of team index 0.
		return world().getTeams().get(team - 1).getPirate(number - 1);
	}

	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
