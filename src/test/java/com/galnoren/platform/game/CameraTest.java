/*
 * Checks the game camera: dragging the on-screen stick pans it without moving a pirate, tapping a
 * pirate sends it towards the target field, and the active view ends near a third of the camera's
 * size.
 */
package com.galnoren.platform.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.galnoren.GameHarness;
import com.galnoren.elements.gameworld.Container;
import com.galnoren.elements.gameworld.Field;
import com.galnoren.elements.gameworld.Fields;
import com.galnoren.elements.gameworld.Pirate;
import com.galnoren.platform.game.GameWorld.State;

public class CameraTest {

	@Test
	public void theStickPansAndTheCameraFollowsTheMove() {
		GameWorld world = Play.newGame();
		Camera cam = Play.cam();
		Pirate pirate = Play.pirate(1, 1);
		Play.place(pirate, 25);
		Play.roll(1);

		// touch the stick and drag to the left: the camera pans left, and no pirate is moved
		float zoom = cam.getZoom();
		float x = cam.position.x;
		int sx = Math.round(45 / zoom);
		// The stick point is 45/zoom pixels in from the bottom-left corner; touch y counts from
		// the top, so y is HEIGHT minus that offset.
		int sy = GameHarness.HEIGHT - Math.round(45 / zoom);
		Play.screen().touchDown(sx, sy, 0, 0);
		GameHarness.frames(3);
		// Twenty drags of 3 pixels, one frame apart, end 60 pixels to the left, where the touch is
		// released.
		for (int i = 1; i <= 20; i++) {
			Play.screen().touchDragged(sx - 3 * i, sy, 0);
			GameHarness.frames(1);
		}
		Play.screen().touchUp(sx - 60, sy, 0, 0);
		GameHarness.frames(2);
		assertTrue("camera x " + x + " -> " + cam.position.x, cam.position.x < x - 20);
		assertEquals(State.AFTERROLL, world.getState());

		// ten containers on the board: no new one drops and takes the camera away
		for (int i = 0; i < 10; i++) {
			world.getContainers().add(new Container(Fields.getField(i, null)));
		}
		// Field 26 is the pirate's field 25 plus the rolled 1.
		Field target = Fields.getField(26, null);
		float before = Math.abs(cam.position.x - target.getX()) + Math.abs(cam.position.y - target.getY());
		Play.tapPirate(pirate);
		// the camera heads for the target field
		float after = before;
		// Keeps the smallest distance seen over 60 frames, so the camera only has to come within
		// 60 of the field at some frame.
		for (int i = 0; i < 60; i++) {
			GameHarness.frames(1);
			after = Math.min(after, Math.abs(cam.position.x - target.getX()) + Math.abs(cam.position.y - target.getY()));
		}
		assertTrue("distance to the target field " + before + " -> " + after, before > 200 && after < 60);
	}

	@Test
	public void theActiveViewReachesAThirdOfTheCameraWidthAndHeight() {
		Play.newGame();
		Camera cam = Play.cam();
		int x = (int) cam.position.x;
		int y = (int) cam.position.y;
		// the camera is 430 wide and about 242 high
		assertFalse(cam.isXOutOfActiveView(x + 120));
		assertFalse(cam.isXOutOfActiveView(x - 120));
		// A third of 430 is about 143, so 120 either side is inside and 160 is outside; a third of
		// 242 is about 81, so 70 is inside and 100 is outside.
		assertTrue(cam.isXOutOfActiveView(x + 160));
		assertFalse(cam.isYOutOfActiveView(y - 70));
		assertTrue(cam.isYOutOfActiveView(y - 100));
		assertTrue(cam.isYOutOfActiveView(y + 100));
	}
}
