package com.galnoren.helpers;

import com.galnoren.elements.gameworld.Pirate;
import com.galnoren.platform.game.GameWorld;

import java.util.List;

/**
 * Obsluga animacji przy pojawieniu sie na planszy.
 * 
 */
public class PoofEffectHandler implements AnimationHandler {

	/**
	 * Opcja pirate.
	 */
	Pirate pirate;

	/**
	 * Konstruktor, ktory ustawia pirata.
	 * 
	 * @param pirate
	 */
	public PoofEffectHandler(Pirate pirate) {
		// The pirate is stored but never read by this handler.
		this.pirate = pirate;
	}

	/**
	 * Metoda, ktora obsluguje zakonczenie animacji pojawiania sie na planszy.
	 * Wywolywana, kiedy animacja pojawiania sie na planszy jest zakonczona.
	 * 
	 */
	public void handleEndOfAnimation(Animation animation) {
		List<Object> userData = animation.getUserData();
		// The first userData entry must be a GameWorld.
		GameWorld gameWorld = (GameWorld) userData.get(0);

		// The world receives the full userData to finish the appearance of the pirate.
		gameWorld.poofEffectHandler(userData);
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
