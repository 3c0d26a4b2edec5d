package com.galnoren.helpers;

import com.galnoren.platform.game.GameWorld;

import java.util.List;

/**
 * Obsluga animacji zamiany piratow miejscami na planszy.
 * 
 */
public class SwapEffectHandler implements AnimationHandler {

    /**
     * Metoda, ktora obsluguje zakonczenie animacji zamiany. Wywolywana, kiedy
     * animacja zamiany jest zakonczona.
     * 
     */
	public void handleEndOfAnimation(Animation animation) {
		List<Object> userData = animation.getUserData();
		// The first userData entry must be a GameWorld.
		GameWorld gameWorld = (GameWorld) userData.get(0);

		// The world receives the full userData to complete the swap.
		gameWorld.swapEffectHandler(userData);
	}

    /**
     * 
     * Metoda, ktora obsluguje update w animacji. Wywolywana, kiedy animacja
     * sie uaktualnia.
     * 
     */
	public void handleOnUpdateAnimation(Animation animation) {
	}
}
