package com.galnoren.helpers;

import com.galnoren.elements.gameworld.Field;
import com.galnoren.platform.ContentManager;
import com.galnoren.platform.Settings;
import com.galnoren.platform.game.GameWorld;

import java.util.List;

/**
 * Klasa, ktora jest animacja chodzenia piratow.
 * 
 * 
 */
public class WalkAnimation extends MoveAnimation {

	/**
	 * Opcja speed.
	 */
	float speed = 8;

	/**
	 * Konstruktor
	 * 
	 * @param animationHandler
	 * @param animationType
	 */
	public WalkAnimation(AnimationHandler animationHandler,
			AnimationType animationType) {
		super(animationHandler, animationType);
	}

	/**
	 * Metoda, ktora ustawia kroki.
	 * 
	 * @param walkSide
	 * @param sx
	 * @param sy
	 * @param targetx
	 * @param targety
	 */
	protected void fillSteps(Field.WalkSide walkSide, int sx, int sy, int targetx,
			int targety) {

		// Each direction uses fixed per-frame pixel steps, and the arguments are unused. Opposite
		// directions are exact negations. An unknown side leaves the previous steps in place.
		switch (walkSide) {
		case LEFT:
			xStep = -7f;
			yStep = 1.25f;
			break;
		case RIGHT:
			xStep = 7f;
			yStep = -1.25f;
			break;
		case DOWN:
			xStep = -3.75f;
			yStep = -5.75f;
			break;
		case UP:
			xStep = 3.75f;
			yStep = 5.75f;
			break;
		default:
			break;
		}

	}

	public void setUp(int framesCount, int sx, int sy, int targetx,
			int targety, List<Object> userData, Field.WalkSide walkSide) {
		super.setUp(framesCount, sx, sy, targetx, targety, userData);
		// Steps are set after the base setUp, which stores the start position and the target.
		fillSteps(walkSide, sx, sy, targetx, targety);
	}

	/**
	 * Metoda, ktora zapetla dzwiek krokow, o ile dzwiek wlaczony, i uruchamia
	 * animacje.
	 * 
	 */
	@Override
	public void play() {
		// The footstep sound loops until WalkAnimationHandler stops it at the end of the walk.
		if (Settings.getInstance().isPlaySound()) {
			((GameWorld) userData.get(0)).getContentManager()
					.getMusic(ContentManager.TextureType.FOOTSOUND).loop(1.0f);
		}
		super.play();
	}
}
