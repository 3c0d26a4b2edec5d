/*
 * Container drop effect of 90 by 106, drawn at its owner's render position with no shift.
 */
package com.galnoren.helpers;

import com.badlogic.gdx.math.Vector2;
import com.galnoren.elements.gameworld.EffectOwner;

public class ContainerDropEffect extends Effect {

    public ContainerDropEffect(AnimationHandler handler, AnimationType type, EffectOwner effectOwner) {
        super(handler, type, effectOwner);
        this.width = 90;
        this.height = 106;
        shiftCoordinates = new Vector2(0, 0);
    }
}
