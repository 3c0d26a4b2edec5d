package com.galnoren.helpers;

import com.galnoren.elements.gameworld.Pirate;
import com.galnoren.platform.game.GameWorld;

import java.util.List;

/**
 * Obsluga animacji chodzenia piratow po planszy do tylu.
 * 
 */
public class WalkAnimationBackwardHandler implements AnimationHandler {

	/**
	 * Opcja pirate.
	 */
	Pirate pirate;

	/**
	 * Konstruktor, ktory ustawia pirata.
	 * 
	 * @param pirate
	 */
	public WalkAnimationBackwardHandler(Pirate pirate) {
		// This pirate's position is updated on every animation step.
		this.pirate = pirate;
	}

    /**
     * Metoda, ktora obsluguje zakonczenie animacji chodzenia po planszy. Wywolywana, kiedy
     * animacja chodzenia po planszy jest zakonczona.
     * 
     */
	public void handleEndOfAnimation(Animation animation) {
		List<Object> userData = animation.getUserData();
		GameWorld gameWorld = (GameWorld) userData.get(0);

		// The world receives the full userData; no footstep stop happens here, unlike the forward
		// handler.
		gameWorld.movePirateBackwardHandler(userData);
	}

    /**
     * 
     * Metoda, ktora obsluguje update w animacji. Wywolywana, kiedy animacja
     * sie uaktualnia.
     * 
     */
	public void handleOnUpdateAnimation(Animation animation) {
		// The pirate follows the animation's whole-pixel position. The cast requires the animation
		// to be a MoveAnimation.
		pirate.x = ((MoveAnimation) animation).getX();
		pirate.y = ((MoveAnimation) animation).getY();
	}
}
