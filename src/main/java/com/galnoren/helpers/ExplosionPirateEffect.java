package com.galnoren.helpers;

import com.badlogic.gdx.math.Vector2;
import com.galnoren.elements.gameworld.EffectOwner;
import com.galnoren.platform.ContentManager;
import com.galnoren.platform.Settings;
import com.galnoren.platform.game.GameWorld;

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

    /**
     * Metoda, ktora odtwarza dzwiek wybuchu i uruchamia animacje.
     * 
     */
    @Override
    public void play() {
        // userData.get(0) must hold the GameWorld, since the sound comes from its content manager.
        // The sound plays at volume 0.1 before the animation starts.
        Settings.getInstance().playSound(((GameWorld) userData.get(0)).getContentManager(), ContentManager.TextureType.BOOMSOUND, 0.1f);
        super.play();
    }
}
