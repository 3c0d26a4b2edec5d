/*
 * Sets up a puff effect of 94 by 88 with a shift of (-15, -9), and plays the puff sound before
 * starting the animation.
 */
package com.galnoren.helpers;

import com.badlogic.gdx.math.Vector2;
import com.galnoren.elements.gameworld.EffectOwner;
import com.galnoren.platform.ContentManager;
import com.galnoren.platform.Settings;
import com.galnoren.platform.game.GameWorld;

/**
 * Klasa, ktora jest animacja dymku, gdy Pirat sie pojawia na planszy.
 * 
 * 
 */
public class PoofEffect extends Effect {

	public PoofEffect(AnimationHandler animationHandler,
			AnimationType animationType, EffectOwner effectOwner) {
		super(animationHandler, animationType, effectOwner);
		width = 94;
		height = 88;
		shiftCoordinates = new Vector2(-15, -9);
	}

	/**
	 * Metoda, ktora uruchamia animacje.
	 * 
	 */
	@Override
	public void play() {
		// The first user-data item must be the GameWorld; if it is not, the cast fails before the
		// animation starts.
		Settings.getInstance()
				.playSound(
						((GameWorld) userData.get(0)).getContentManager(),
						ContentManager.TextureType.POOFSOUND);
		super.play();
	}
}
