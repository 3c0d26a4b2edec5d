/*
 * Turns recorded input into menu actions once per frame. The input callbacks only store finger and
 * key state. update passes the touch position to the world, or fixed negative positions when no
 * finger is down, then steps fixtures, physics and animations, and finally calls processInput.
 * processInput ignores input until 500 ms after initialTime, then starts the touched button's
 * action when the world is READY.
 */
package com.galnoren.platform.mainmenu;

import com.galnoren.platform.WorldPhisics;
import com.galnoren.platform.loadingscreen.LoadingCamera;

import java.util.Date;

public class MenuController {

	//CONSTs
	enum FingerState {
		TOUCH, RELEASE, DRAGGED, NONE
	}

	enum KeyState {
		LEFT, RIGHT, NONE
	}
	
	private boolean isWaitingForRelease = false;

	private boolean changeRelease = false;

	//STATE INFO
	FingerState fingerState = FingerState.NONE;
	KeyState keyState = KeyState.NONE;

	//POSITION INFO
	int mouseX, mouseY;

	int deltaX, deltaY;

	//REFERENCES
	private LoadingCamera cam;
	private LoadingCamera hudCam;
	private MenuWorld world;
	private WorldPhisics worldPhysics;
	private MenuRenderer worldRenderer;

	long initialTime;
	
	public MenuController(LoadingCamera cam, LoadingCamera hudCam,
			MenuWorld world, WorldPhisics worldPhysics,
			MenuRenderer worldRenderer) {
		super();
		this.cam = cam;
		this.hudCam = hudCam;
		this.world = world;
		this.worldPhysics = worldPhysics;
		this.worldRenderer = worldRenderer;

		initialTime=new Date().getTime();
	}
	
	public void setInitialTime()
	{
		initialTime=new Date().getTime();
	}
	
	public void fingerTouched(int mouseX, int mouseY) {
		fingerState = FingerState.TOUCH;
		this.mouseX = mouseX;
		this.mouseY = mouseY;
	}

	public void fingerReleased(int mouseX, int mouseY) {
		fingerState = FingerState.RELEASE;
		this.mouseX = mouseX;
		this.mouseY = mouseY;
	}

	/**
	 * Deltas come only from consecutive drag events, so the first drag after a touch gives 0,0.
	 * Example: drags at x 100 then 110 give deltaX 10.
	 */
	public void fingerDragged(int mouseX, int mouseY) {
		if (fingerState.equals(FingerState.DRAGGED)) {
			deltaX = mouseX - this.mouseX;
			deltaY = mouseY - this.mouseY;
		} else {
			deltaX = 0;
			deltaY = 0;
		}

		fingerState = FingerState.DRAGGED;
		this.mouseX = mouseX;
		this.mouseY = mouseY;
	}

	public void leftPressed() {
		keyState = KeyState.LEFT;
	}

	public void rightPressed() {
		keyState = KeyState.RIGHT;
	}

	public void leftReleased() {
		// Releasing either key resets to NONE, even if the other key is still held.
		keyState = KeyState.NONE;
	}

	public void rightReleased() {
		keyState = KeyState.NONE;
	}

	//UPDATE
	public void update(float delta) {

		// A release survives one processed frame: processInput sets changeRelease, and the next
		// update turns RELEASE into NONE.
		if (fingerState.equals(FingerState.RELEASE) && changeRelease) {
			fingerState = FingerState.NONE;
			changeRelease = false;
		}

		if (!fingerState.equals(FingerState.RELEASE)
				&& !fingerState.equals(FingerState.NONE)) {
			world.setTouchCoordinates(cam.getWorldX(mouseX),
					cam.getWorldY(mouseY));
			world.setTouchCoordinatesHud(mouseX, mouseY);
		} else {
			world.setTouchCoordinates(-10, -10);
			world.setTouchCoordinatesHud(-50, -50);
		}

		world.updateFixturesPositions();
		worldPhysics.updateWorld(delta);
		world.updateAnimations(delta);
		processInput();
	}

	private void processInput() {
		// Date().getTime() is in milliseconds, so until 500 of them have passed a TOUCH or RELEASE
		// stays pending.
		if(initialTime+500<=new Date().getTime())
		{
			if (fingerState.equals(FingerState.TOUCH)) {
				if (!isWaitingForRelease) {
					switch (world.getState()) {
					case READY: // Waiting for command.
						if (MenuContactListener.cm.touchedButton != null) {
							world.setState(MenuWorld.State.WAITING);
							world.processTouchedButton();
						}
	
						break;
					default:
						break;
					}
					
					// Cleared and reset to NONE whether or not the world was READY, so a held
					// touch acts at most once.
					MenuContactListener.cm.touchedButton = null;
					fingerState = FingerState.NONE;
				}
			} else if (fingerState.equals(FingerState.RELEASE)) {
				changeRelease = true;
				isWaitingForRelease = false;
			}
		}
	}

}
