/*
 * Sets up a tornado effect of 141 by 130 with a shift of (-35, -10), and plays the boom sound
 * before starting the animation.
 */
package com.galnoren.helpers;

import com.badlogic.gdx.math.Vector2;
import com.galnoren.elements.gameworld.EffectOwner;
import com.galnoren.platform.ContentManager;
import com.galnoren.platform.Settings;
import com.galnoren.platform.game.GameWorld;

/**
 * Klasa, ktora jest animacja tornado na planszy.
 * 
 * 
 */
public class TornadoEffect extends Effect {

    /**
     * Konstruktor
     * 
     * @param animationHandler
     * @param animationType
     * @param effectOwner
     */
	public TornadoEffect(AnimationHandler animationHandler,
			AnimationType animationType, EffectOwner effectOwner) {
		super(animationHandler, animationType, effectOwner);
		// These values are assigned after the super call, so they replace anything the Effect
		// constructor set.
		width = 141;
		height = 130;
		shiftCoordinates = new Vector2(-35, -10);
	}

    /**
     * Metoda, ktora uruchamia animacje.
     * 
     */
	@Override
	public void play() {
		// The first user-data item must be a GameWorld, whose content manager supplies the boom
		// sound.
		Settings.getInstance()
				.playSound(
						((GameWorld) userData.get(0)).getContentManager(),
						ContentManager.TextureType.BOOMSOUND, 0.1f);
		super.play();
	}
}
