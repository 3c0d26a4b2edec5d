package com.galnoren.helpers;

import com.galnoren.platform.game.GameWorld;

import java.util.List;

/**
 * Obsluga animacji teleportu na planszy.
 * 
 */
public class TeleportEffectHandler implements AnimationHandler {

    /**
     * Metoda, ktora obsluguje zakonczenie animacji teleportu. Wywolywana, kiedy
     * animacja teleportu jest zakonczona.
     * 
     */
	public void handleEndOfAnimation(Animation animation) {
		List<Object> userData = animation.getUserData();
		// The first userData entry must be a GameWorld.
		GameWorld gameWorld = (GameWorld) userData.get(0);

		// The world receives the full userData to complete the teleport.
		gameWorld.teleportEffectHandler(userData);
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
