package com.galnoren.helpers;

import com.galnoren.platform.game.GameWorld;

import java.util.List;

/**
 * Obsluga animacji tornado na planszy.
 * 
 */
public class TornadoEffectHandler implements AnimationHandler {

    /**
     * Metoda, ktora obsluguje zakonczenie animacji tornado. Wywolywana, kiedy
     * animacja tornado jest zakonczona.
     * 
     */
	public void handleEndOfAnimation(Animation animation) {
		List<Object> userData = animation.getUserData();
		// The first userData entry must be a GameWorld.
		GameWorld gameWorld = (GameWorld) userData.get(0);

		// The world receives the full userData to finish the tornado.
		gameWorld.tornadoEffectHandler(userData);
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
