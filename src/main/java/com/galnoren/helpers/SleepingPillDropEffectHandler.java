package com.galnoren.helpers;

import com.galnoren.platform.game.GameWorld;

/**
 * Obsluga animacji zrzucania usypiacza.
 * 
 */
public class SleepingPillDropEffectHandler implements AnimationHandler {

	/**
	 * Metoda, ktora obsluguje zakonczenie animacji zrzucania usypiacza.
	 * Wywolywana, kiedy animacja zrzucania usypiacza jest zakonczona.
	 * 
	 */
	public void handleEndOfAnimation(Animation animation) {
		// The first userData entry must be a GameWorld, and the full list is forwarded to it.
		GameWorld gameWorld = (GameWorld) animation.getUserData().get(0);

		gameWorld.dropSleepingPillHandler(animation.getUserData());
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
