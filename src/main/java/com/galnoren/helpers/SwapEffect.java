package com.galnoren.helpers;

import com.galnoren.elements.gameworld.EffectOwner;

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

}
