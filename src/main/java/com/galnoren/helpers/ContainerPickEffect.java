/*
 * Container pick effect of 90 by 106 at its owner's render position with no shift; play just
 * passes through to the base class.
 */
package com.galnoren.helpers;

import com.badlogic.gdx.math.Vector2;
import com.galnoren.elements.gameworld.EffectOwner;

public class ContainerPickEffect extends Effect {

    public ContainerPickEffect(AnimationHandler handler, AnimationType type, EffectOwner effectOwner) {
        super(handler, type, effectOwner);
        this.width = 90;
        this.height = 106;
        shiftCoordinates = new Vector2(0, 0);
    }

    @Override
    public void play() {
        super.play();
    }
}
