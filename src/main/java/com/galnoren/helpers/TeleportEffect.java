package com.galnoren.helpers;

import com.badlogic.gdx.math.Vector2;
import com.galnoren.elements.gameworld.EffectOwner;
import com.galnoren.platform.ContentManager;
import com.galnoren.platform.Settings;
import com.galnoren.platform.game.GameWorld;

/**
 * Klasa, ktora jest animacja teleportu piratow.
 * 
 * 
 */
public class TeleportEffect extends Effect {

    /**
     * Konstruktor
     * 
     * @param animationHandler
     * @param animationType
     * @param effectOwner
     */
	public TeleportEffect(AnimationHandler animationHandler,
			AnimationType animationType, EffectOwner effectOwner) {
		super(animationHandler, animationType, effectOwner);
		width = 66;
		height = 65;
		// A zero offset draws the effect exactly at its owner's position.
		shiftCoordinates = new Vector2(0, 0);
	}

    /**
     * Metoda, ktora odtwarza dzwiek teleportu i uruchamia animacje.
     * 
     */
	@Override
	public void play() {
		// userData.get(0) must be a GameWorld. SwapEffect reaches this method too, via super.play.
		Settings.getInstance()
				.playSound(
						((GameWorld) userData.get(0)).getContentManager(),
						ContentManager.TextureType.TELEPORTSOUND);
		super.play();
	}

}
