package com.galnoren.helpers;

import com.galnoren.elements.gameworld.EffectOwner;
import com.galnoren.platform.ContentManager;
import com.galnoren.platform.Settings;
import com.galnoren.platform.game.GameWorld;

/**
 * Effect, udawania zamiany dwoch Pirates miejscami.
 * 
 *
 */
public class SwapEffect extends TeleportEffect {

    /**
     * Konstruktor
     * 
     * @param animationHandler
     * @param animationType
     * @param effectOwner
     */
	public SwapEffect(AnimationHandler animationHandler,
			AnimationType animationType, EffectOwner effectOwner) {
		// Size and offset are inherited from TeleportEffect.
		super(animationHandler, animationType, effectOwner);
	}

    /**
     * Metoda, ktora odtwarza dzwiek teleportu i uruchamia animacje.
     * 
     */
	@Override
	public void play() {
		// This plays the same teleport sound as TeleportEffect.play. Because super.play also plays
		// it, the sound is started twice.
		Settings.getInstance()
				.playSound(
						((GameWorld) userData.get(0)).getContentManager(),
						ContentManager.TextureType.TELEPORTSOUND);
		super.play();
	}

}
