package com.galnoren.helpers;

import com.badlogic.gdx.math.Vector2;
import com.galnoren.elements.gameworld.EffectOwner;

/**
 * Effect, jak funguje wybuch piratowi.
 * 
 *
 */
public class ExplosionPirateEffect extends ExplosionEffect {

    /**
     * Konstruktor
     * 
     * @param animationHandler
     * @param animationType
     * @param effectOwner
     */
    public ExplosionPirateEffect(AnimationHandler animationHandler, AnimationType animationType, EffectOwner effectOwner) {
        super(animationHandler, animationType, effectOwner);
        // Shifts where the effect is drawn relative to its owner; the offset is the same one
        // PoofEffect uses.
        shiftCoordinates = new Vector2(-15, -9);
    }
}
