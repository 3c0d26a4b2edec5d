package com.galnoren.helpers;

import com.galnoren.elements.gameworld.Pirate;

/**
 * Obsluga animacji wiezienia na planszy.
 * 
 */
public class PrisonEffectHandler implements AnimationHandler {

	/**
	 * Opcja pirate.
	 */
	Pirate pirate;

	/**
	 * Konstruktor, ktory ustawia pirata.
	 * 
	 * @param pirate
	 */
	public PrisonEffectHandler(Pirate pirate) {
		// The pirate is stored only; both callbacks ignore it, so the end of this animation
		// triggers nothing.
		this.pirate = pirate;
	}

    /**
     * Metoda, ktora obsluguje zakonczenie animacji wiezienia. Wywolywana, kiedy
     * animacja wiezienia jest zakonczona.
     * 
     */
	public void handleEndOfAnimation(Animation animation) {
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
