/*
 * Base for animations drawn relative to an owner: each subclass sets its size and a shift, and the
 * render position is the owner's plus that shift, truncated to whole units.
 */
package com.galnoren.helpers;

import com.badlogic.gdx.math.Vector2;
import com.galnoren.elements.gameworld.EffectOwner;

public abstract class Effect extends Animation {
    public int width;
    public int height;
    protected Vector2 shiftCoordinates;

    EffectOwner effectOwner;
    
    public Effect(AnimationHandler handler, AnimationType type, EffectOwner effectOwner) {
        super(handler, type);
        this.effectOwner = effectOwner;
    }

    public int getXRender() {
        return effectOwner.getXRender() + (int)shiftCoordinates.x;
    }

    public int getYRender() {
        return effectOwner.getYRender() + (int)shiftCoordinates.y;
    }

}
