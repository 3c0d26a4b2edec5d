/*
 * Explosion effect of 94 by 88, shifted by -13 on x and -10 on y from its owner. Starting it also
 * plays the boom sound through the GameWorld's content manager, so user data with a GameWorld
 * first must be set before play.
 */
package com.galnoren.helpers;

import com.badlogic.gdx.math.Vector2;
import com.galnoren.elements.gameworld.EffectOwner;
import com.galnoren.platform.ContentManager;
import com.galnoren.platform.Settings;
import com.galnoren.platform.game.GameWorld;

public class ExplosionEffect extends Effect {

    public ExplosionEffect(AnimationHandler handler, AnimationType type, EffectOwner effectOwner) {
        super(handler, type, effectOwner);
        this.width = 94;
        this.height = 88;
        shiftCoordinates = new Vector2(-13, -10);
    }

    @Override
    public void play() {
         Settings.getInstance().playSound(((GameWorld)userData.get(0)).getContentManager(),
         ContentManager.TextureType.BOOMSOUND, 0.1f);
        super.play();
    }
}
