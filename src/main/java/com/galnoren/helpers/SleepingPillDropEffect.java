/*
 * Sets up a sleeping-pill drop effect of 62 by 97 with a shift of (-2, 32); it adds nothing beyond
 * its base class.
 */
package com.galnoren.helpers;

import com.badlogic.gdx.math.Vector2;
import com.galnoren.elements.gameworld.EffectOwner;

/**
 * Klasa, ktora jest animacja zrzucania kuli uspiajacej.
 * 
 * 
 */
public class SleepingPillDropEffect extends Effect {

	public SleepingPillDropEffect(AnimationHandler animationHandler,
			AnimationType animationType, EffectOwner effectOwner) {
		super(animationHandler, animationType, effectOwner);
		width = 62;
		height = 97;
		shiftCoordinates = new Vector2(-2, 32);
	}
}
