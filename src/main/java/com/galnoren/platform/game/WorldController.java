/*
 * Turns raw finger and key events into game actions once per frame. The finger and key handlers
 * only record a position and a FingerState or KeyState. update then passes touch coordinates to
 * the world, or off-screen values when no finger is down. It steps physics and animations, and
 * runs processInput last. processInput acts on the world's current State, usually switching it to
 * WAITINGFORANIMATIONEND before starting an action, and dragging while the stick is on pans the
 * camera through moveCamera.
 */
package com.galnoren.platform.game;

import com.galnoren.platform.ContentManager.TextureType;
import com.galnoren.platform.Settings;
import com.galnoren.platform.WorldPhisics;
import com.galnoren.platform.game.GameWorld.State;

import java.util.Date;

public class WorldController {

    int deltaX;
    int deltaY;

    int mouseX;
	int mouseY;

    /**
     * Set once a touch has triggered a control or action. Later TOUCH frames return early until a
     * RELEASE clears it, so a held finger fires only once.
     */
    private boolean isWaitingForRelease = false;
    /**
     * Set when processInput handles a RELEASE with the stick off. On the next update the RELEASE
     * becomes NONE, so the release is seen until that branch has handled it.
     */
    private boolean changeRelease = false;
    private long stickInterval = 0;
    
    enum FingerState {TOUCH, RELEASE, DRAGGED, NONE};

    FingerState fingerState = FingerState.NONE;
    enum KeyState {LEFT, RIGHT, NONE};
    
    KeyState keyState = KeyState.NONE;

    /* Camera and World Renderer */
    private Camera cam;
    private Camera hudCam;

    private GameWorld world;
    private WorldPhisics worldPhysics;
    private WorldRenderer worldRenderer;
    
    
    /**
     * Millisecond timestamp; processInput ignores all input until 50 ms after it.
     */
    long initialTime;
	
    public WorldController (Camera cam, Camera hudCam, GameWorld world, WorldPhisics worldPhysics, WorldRenderer worldRenderer) {
        this.cam = cam;
        this.hudCam = hudCam;
        this.world = world;
        this.worldPhysics = worldPhysics;
        this.worldRenderer = worldRenderer;
        initialTime = new Date().getTime();
    }
    
    /**
     * Restarts the 50 ms input grace period checked by processInput.
     */
    public void setInitialTime(){
    	initialTime = new Date().getTime();
    }

    public void fingerTouched(int x, int y) {
        this.fingerState = FingerState.TOUCH;
        this.mouseX = x;
        this.mouseY = y;
    }
    

    public void fingerReleased(int x, int y) {
    	this.fingerState = FingerState.RELEASE;
        this.mouseX = x;
        this.mouseY = y;
    }

    public void fingerDragged(int x, int y) {
        // A drag to the same point as the last recorded one counts as a touch unless a drag is
        // already under way. Example: touch at (100,200), drag at (100,200) gives TOUCH, drag to
        // (101,200) gives DRAGGED, then another event at (101,200) stays DRAGGED.
        if((x == this.mouseX && y == this.mouseY) == false || fingerState.equals(FingerState.DRAGGED)){
        	fingerState = FingerState.DRAGGED;
        } else {
        	fingerState = FingerState.TOUCH;
        }
    	
    	this.mouseX = x;
        this.mouseY = y;
    }

    public void leftPressed () {
        keyState = KeyState.LEFT;
    }

    public void rightPressed () {
        keyState = KeyState.RIGHT;
    }

    /**
     * Both release methods clear keyState whichever key was pressed, so releasing one key cancels
     * the other.
     */
    public void leftReleased () {
        keyState = KeyState.NONE;
    }

    public void rightReleased () {
        keyState = KeyState.NONE;
    }
    
    public void update (float delta) {

        if (fingerState.equals(FingerState.RELEASE) && changeRelease) {
        	fingerState = FingerState.NONE;
            changeRelease = false;
        }

        // With no finger down, fixed negative coordinates are passed so the world is not given the
        // last finger position.
        if (fingerState.equals(FingerState.RELEASE) || fingerState.equals(FingerState.NONE)) {
            world.setTouchCoordinates(-10, -10);
            world.setTouchCoordinatesHud(-50, -50);
        } else {
            world.setTouchCoordinates(cam.getWorldX(this.mouseX),cam.getWorldY(this.mouseY));
            // HUD coordinates are screen coordinates scaled by the camera zoom, the same scaling
            // moveCamera uses before comparing with the stick position.
            world.setTouchCoordinatesHud((int)(mouseX * cam.getZoom()), (int)(mouseY * cam.getZoom()));

        }
        
        worldPhysics.updateWorld(delta);
        world.updateAnimations(delta);
        // processInput runs after the world has received this frame's touch coordinates and has
        // been stepped.
        processInput(delta);
    }

    private void processInput(float delta) {
    	// input is ignored for a short moment after the initial time is set
    	if(initialTime + 50 <= new Date().getTime()){
    		// While the stick is on, only dragging (pan) and release (stick off) are handled.
    		// Board touches and the debug keys are ignored.
    		if (world.getStick().isOn()) {
    			if (fingerState.equals(FingerState.DRAGGED)) {
    				moveCamera (delta);
    			} else if (fingerState.equals(FingerState.RELEASE)){
    				world.getStick().setOn(false);
    			}
    		} else {
    			if (fingerState.equals(FingerState.TOUCH)) {

    				// HUD controls (stick, timer, sound icon) are checked before the game state,
    				// so they take precedence over board actions. Each sets isWaitingForRelease so
    				// a held finger does not toggle it again.
    				if(isWaitingForRelease) {
    					return;
    				} else if(GameContactListener.cm.stickTouch) {
    					world.getStick().setOn(true);
    					isWaitingForRelease = true;
    					return;
    				} else if(GameContactListener.cm.timerTouch) {
    					System.out.println("DEG: timer TIMER == TRUE");
    					Settings.getInstance().playSound(world.getContentManager(), TextureType.BTNSOUND, .4f);
    					world.getTimer().toggleState();
    					isWaitingForRelease = true;
    					return;
    				} else if(GameContactListener.cm.soundIconTouch) {
    					System.out.println("DEG: timer SOUND == TRUE");
    					Settings.getInstance().playSound(world.getContentManager(), TextureType.BTNSOUND, .4f);
    					Settings.getInstance().togglePlaySound();
    					isWaitingForRelease = true;
    					return;
    				} else if(world.isAIOn() && !world.getState().equals(State.TRAPMESSAGEBOXFINISHSHOWING)){
    					return;
    				}

    				// Most cases set WAITINGFORANIMATIONEND before calling the world action, so
    				// touches on later frames fall to default while that state holds.
    				switch(world.getState()) {
    				case BEFORESECONDROLL:
    					if(GameContactListener.cm.diceTouch) {
    						world.setState(State.WAITINGFORANIMATIONEND);
    						Debugger.getInstance().setWaitingNumber(3);
    						world.rollDice();
    					}
    					break;

    				case AFTERROLL:
    					if(world.isFreeFriendlyPirateUnderMouse()){
    						if(world.changeFocusedPirate()){
    							world.setState(State.WAITINGFORANIMATIONEND);
    							Debugger.getInstance().setWaitingNumber(4);
    							world.hideClouds();
    							world.movePirate(world.getDice().getRollResult());
    						};
    					}
    					break;

    				case TRAPMESSAGEBOXCONTAINERSHOWING:
    					world.setState(State.WAITINGFORANIMATIONEND);
    					Debugger.getInstance().setWaitingNumber(6);
    					world.hideMessageBox();
    					world.stepContainerAfterCloseMessageBox();
    					break;

    				case TRAPMESSAGEBOXROLLSHOWING:
    					world.setState(State.WAITINGFORANIMATIONEND);
    					Debugger.getInstance().setWaitingNumber(5);
    					world.hideMessageBox();
    					world.rollDice();
    					break;

    				case TRAPMESSAGEBOXFINISHSHOWING:
    					world.setState(State.WAITINGFORANIMATIONEND);
    					world.hideMessageBox();
    					world.changeScreenToMenu();
    					break;

    				case SETUPSLEEPINGPILL:
    					if(world.isEmptyFieldTouched()) {
    						world.setState(State.WAITINGFORANIMATIONEND);
    						Debugger.getInstance().setWaitingNumber(9);
    						world.setUpSleepingPill();
    					}
    					break;
    					
    				case SETUPBOMB:
    					if(world.isEmptyFieldTouched()) {
    						world.setState(State.WAITINGFORANIMATIONEND);
    						Debugger.getInstance().setWaitingNumber(10);
    						world.setUpBomb();
    						world.changeActualTeamNumberAndDropContainer();
    					}
    					break;
    					
    				case USEGUN:
    					if(world.isEnemyPirateTouched()) {
    						world.setState(State.WAITINGFORANIMATIONEND);
    						Debugger.getInstance().setWaitingNumber(11);
    						world.useGun();
    					}
    					break;
    					
    				// Picks the touched enemy pirate and goes straight to USEHANDMOVE.
    				// isWaitingForRelease makes the drop need a fresh touch.
    				case USEHANDBEFOREMOVE:
    					if(world.isEnemyPirateTouched()) {
    						world.setState(State.WAITINGFORANIMATIONEND);
    						Debugger.getInstance().setWaitingNumber(13);
    						isWaitingForRelease = true;
    						world.pickPirate(world.getTouchedPirate());
    						world.setState(State.USEHANDMOVE);
    					}
    					break;
    					
    				case USEHANDMOVE:
    					// The drop target may be an empty field or the picked pirate's own field.
    					// If dropPickedPirate fails, the state returns to USEHANDBEFOREMOVE so
    					// another pirate can be picked.
    					if(world.isEmptyFieldTouched() || world.getPicker().getPirateField().equals(world.getTouchedField())) {
    						world.setState(State.WAITINGFORANIMATIONEND);
    						Debugger.getInstance().setWaitingNumber(14);
    						isWaitingForRelease = true;
    						boolean isSuccess = world.dropPickedPirate();
    						if(isSuccess){
    							world.changeActualTeamNumberAndDropContainer();
    						}else{
    							world.setState(State.USEHANDBEFOREMOVE);
    						}
    						
    					}
    					break;
    					
    				case SWAP:
    					if(world.isEnemyPirateTouched()) {
    						world.setState(State.WAITINGFORANIMATIONEND);
    						Debugger.getInstance().setWaitingNumber(5);
    						world.swapPirates();
    					}
    					break;
    					
    				case SETUPMAP:
    					if(world.isEmptyFieldTouched()) {
    						world.setState(State.WAITINGFORANIMATIONEND);
    						Debugger.getInstance().setWaitingNumber(7);
    						world.setUpMap();
    						world.changeActualTeamNumberAndDropContainer();
    					}
    					break;
    				case SETUPFAKEMAP:
    					if(world.isEmptyFieldTouched()) {
    						world.setState(State.WAITINGFORANIMATIONEND);
    						Debugger.getInstance().setWaitingNumber(8);
    						world.setUpFakeMap();
    						world.changeActualTeamNumberAndDropContainer();
    					}
    					break;
    				case SETUPPRISON:
    					if(world.isEnemyPirateTouched()) {
    						world.setState(State.WAITINGFORANIMATIONEND);
    						Debugger.getInstance().setWaitingNumber(12);
    						world.usePrison();
    					}
    					break;
    				default:
    					break;
    				}
    			} else if (fingerState.equals(FingerState.DRAGGED)) {
    				// A drag that reaches the stick turns it on even without a touch that began on
    				// it.
    				if(GameContactListener.cm.stickTouch) {
    					world.getStick().setOn(true);
    					isWaitingForRelease = true;
    					return;
    				}
    			} else if (fingerState.equals(FingerState.RELEASE)) {
    				// A release clears the one-shot lock and the stick flag, and sets
    				// changeRelease so the next update turns RELEASE into NONE.
    				changeRelease = true;
    				isWaitingForRelease = false;
    				GameContactListener.cm.stickTouch = false;
    				world.getStick().setOn(false);
    				world.getStick().isOn();
    			}

    			// The left key turns renderer debug mode on and the right key turns it off. Only
    			// checked when the stick is off and the grace period is over.
    			if (keyState.equals(KeyState.LEFT)) {
    				worldRenderer.setDebugMode(true);
    			} else if (keyState.equals(KeyState.RIGHT)) {
    				worldRenderer.setDebugMode(false);
    			}
    		}
    	}
    }
    
    /**
     * Pans the camera in the direction of the zoom-scaled finger position relative to the stick.
     * The larger axis gap is set to 1 and the smaller becomes its ratio. Example: finger
     * (300,150), stick (100,100), delta 0.016: gaps 200 and 50 become 1 and 0.25; speed is
     * 0.016*1000/3 ≈ 5.33, so x moves +5.33 and y +1.33.
     */
    private void moveCamera (float delta) {
        float deltaX = Math.max(this.mouseX * cam.getZoom(), world.getStick().getX()) - Math.min(this.mouseX * cam.getZoom(), world.getStick().getX());
        float deltaY = Math.max(this.mouseY * cam.getZoom(), world.getStick().getY()) - Math.min(this.mouseY * cam.getZoom(), world.getStick().getY());
        // When the finger sits exactly on the stick, both gaps are 0 and the division gives NaN,
        // but every direction test below then fails and the camera does not move.
        if(deltaX > deltaY) {
            deltaY = deltaY / deltaX;
            deltaX = 1;
        } else {
            deltaX = deltaX / deltaY;
            deltaY = 1;
        }
        float speed = 10 * delta * 100f/3;
        float xStep = speed * deltaX;
        float yStep = speed * deltaY;

        float tmpX = cam.position.x;
        float tmpY = cam.position.y;

        if(this.mouseX * cam.getZoom() > world.getStick().getX()) {
            tmpX = tmpX + xStep;
        } else if(this.mouseX * cam.getZoom() < world.getStick().getX()) {
            tmpX = tmpX - xStep;
        }
        if(this.mouseY * cam.getZoom() > world.getStick().getY()) {
            tmpY = tmpY + yStep;
        } else if(this.mouseY * cam.getZoom() < world.getStick().getY()) {
            tmpY = tmpY - yStep;
        }
        // Each axis is checked against the border on its own, so at one edge the camera can still
        // slide along the other axis.
        if(!cam.isXOutOfBorder(tmpX)) {
            cam.position.x = tmpX;
        }
        if(!cam.isYOutOfBorder(tmpY)) {
            cam.position.y = tmpY;
        }
        cam.update();
    }
}
