package com.galnoren.helpers;

import com.galnoren.elements.gameworld.Pirate;
import com.galnoren.platform.ContentManager;
import com.galnoren.platform.Settings;
import com.galnoren.platform.game.GameWorld;

import java.util.List;

/**
 * Obsluga animacji chodzenia piratow po planszy.
 * 
 */
public class WalkAnimationHandler implements AnimationHandler {

	/**
	 * Opcja pirate.
	 */
	Pirate pirate;

	/**
	 * Konstruktor, ktory ustawia pirata.
	 * 
	 * @param pirate
	 */
	public WalkAnimationHandler(Pirate pirate) {
		this.pirate = pirate;
	}

	/**
	 * Metoda, ktora obsluguje zakonczenie animacji chodzenia po planszy. Wywolywana,
	 * kiedy animacja chodzenia po planszy jest zakonczona.
	 * 
	 */
	public void handleEndOfAnimation(Animation animation) {
		List<Object> userData = animation.getUserData();
		// Stops the footstep loop that WalkAnimation.play started. Both checks use the same
		// setting, so a setting change in between can leave the loop playing.
		if (Settings.getInstance().isPlaySound()) {
			((GameWorld) userData.get(0)).getContentManager()
					.getMusic(ContentManager.TextureType.FOOTSOUND).stop();
		}
		GameWorld gameWorld = (GameWorld) userData.get(0);

		// The world receives the full userData to finish the move.
		gameWorld.movePirateHandler(userData);
	}

	 /**
     * 
     * Metoda, ktora obsluguje update w animacji. Wywolywana, kiedy animacja
     * sie uaktualnia.
     * 
     */
	public void handleOnUpdateAnimation(Animation animation) {
		// The cast requires the animation to be a MoveAnimation.
		pirate.x = ((MoveAnimation) animation).getX();
		pirate.y = ((MoveAnimation) animation).getY();
	}
}
