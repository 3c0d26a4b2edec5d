package com.galnoren;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import java.io.File;
import java.nio.IntBuffer;
import java.nio.file.Files;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.galnoren.platform.IActivityRequestHandler;
import com.galnoren.platform.MyGdxGame;

/**
 * Runs the real game on libGDX's headless backend: a Mockito GL20 that reports compiled shaders,
 * a 1280x720 screen, and preferences in a temporary folder. Frames are driven by the test.
 */
public class GameHarness implements IActivityRequestHandler {
	/**
	 * Same size as the desktop window, so tap coordinates in the tests match what a player sees.
	 */
	public static final int WIDTH = 1280;
	public static final int HEIGHT = 720;
	private static MyGdxGame game;
	private static GameHarness handler;
	public int adsShown;

	/** The game, created once per test class (each runs in its own JVM, as the game keeps statics). */
	public static MyGdxGame game() {
		// Created lazily on first use; the game field is set inside start.
		if (game == null) {
			handler = new GameHarness();
			start(new MyGdxGame(handler));
		}
		return game;
	}

	public static GameHarness handler() {
		game();
		return handler;
	}

	/** Sets up the headless backend and creates the given game in it. */
	public static void start(MyGdxGame given) {
		try {
			HeadlessApplicationConfiguration cfg = new HeadlessApplicationConfiguration();
			// A negative rate keeps the backend from rendering by itself, so frames happen only
			// when a test calls render.
			cfg.updatesPerSecond = -1;
			// A fresh folder on every start means no save from an earlier run exists, which the
			// menu test needs. The trailing separator puts preference files inside that folder.
			cfg.preferencesDirectory = Files.createTempDirectory("prefs").toString() + File.separator;
			// The empty adapter only gives the backend a listener. The real game is created and
			// rendered by hand below.
			new HeadlessApplication(new ApplicationAdapter() {
			}, cfg);
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
		// stubOnly keeps Mockito from recording calls across thousands of frames. Unstubbed GL
		// calls return 0 or null.
		GL20 gl = mock(GL20.class, withSettings().stubOnly());
		// Writes 1 into slot 0 of the IntBuffer argument, so every shader reports that it compiled
		// and every program that it linked.
		doAnswer(inv -> {
			((IntBuffer) inv.getArgument(2)).put(0, 1);
			return null;
		}).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
		doAnswer(inv -> {
			((IntBuffer) inv.getArgument(2)).put(0, 1);
			return null;
		}).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
		// Non-zero handles, since 0 would mean creation failed.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		when(gl.glGetString(anyInt())).thenReturn("2.0");
		// Set after the backend is built, so these replace whatever it installed.
		Gdx.gl = gl;
		Gdx.gl20 = gl;
		Graphics graphics = mock(Graphics.class, withSettings().stubOnly());
		when(graphics.getWidth()).thenReturn(WIDTH);
		when(graphics.getHeight()).thenReturn(HEIGHT);
		when(graphics.getBackBufferWidth()).thenReturn(WIDTH);
		when(graphics.getBackBufferHeight()).thenReturn(HEIGHT);
		// A fixed delta makes each frame advance 1/60 s, whatever the real time taken.
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		when(graphics.getGL20()).thenReturn(gl);
		Gdx.graphics = graphics;
		// Assigned before create, so anything that calls game() during creation gets this game and
		// does not start another.
		game = given;
		game.create();
		game.resize(WIDTH, HEIGHT);
	}

	public static Screen screen() {
		return game().getScreen();
	}

	/** Renders n frames of 1/60 s each. */
	public static void frames(int n) {
		for (int i = 0; i < n; i++) {
			// Goes through game(), so the first frame also creates the game.
			game().render();
		}
	}

	/** Reads a private field, such as a screen's world or renderer. */
	public static Object get(Object owner, String name) {
		try {
			// getDeclaredField looks only at the object's own class, not its superclasses.
			java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Puts a Mockito spy in place of a renderer's sprite batch, to see what it draws. */
	public static com.badlogic.gdx.graphics.g2d.SpriteBatch spyBatch(Object renderer) {
		try {
			java.lang.reflect.Field field = renderer.getClass().getDeclaredField("spriteBatch");
			field.setAccessible(true);
			// Mockito's spy copies the batch's state. Writing it back into the field sends later
			// draws through the spy.
			com.badlogic.gdx.graphics.g2d.SpriteBatch spy = org.mockito.Mockito.spy(
					(com.badlogic.gdx.graphics.g2d.SpriteBatch) field.get(renderer));
			field.set(renderer, spy);
			return spy;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Renders frames until the condition holds; fails after max frames. */
	public static void framesUntil(java.util.function.BooleanSupplier condition, int max) {
		// The condition is checked before each frame, so nothing is rendered if it already holds,
		// and at most max frames are rendered.
		for (int i = 0; i < max && !condition.getAsBoolean(); i++) {
			game().render();
		}
		if (!condition.getAsBoolean()) {
			throw new AssertionError("condition not reached in " + max + " frames");
		}
	}

	@Override
	public void showAds() {
		// Counted so tests can see how often the game asked for an ad.
		adsShown++;
	}

	@Override
	public void exitApp() {
	}
}
