/*
 * Holds the fixed screen rectangle of the drag arrow and a one-shot animation. The animation's
 * playing state doubles as the arrow's visibility, and it advances only through updateAnimations.
 */
package com.galnoren.elements.gameworld;

import com.galnoren.helpers.Animation;
import com.galnoren.helpers.EmptyAnimationHandler;

public class ArrowDrag {
	public static final int x=10;
	public static final int y=85;
	public static final int width=70;
	public static final int height=62;
	
	Animation idleAnimation=new Animation(new EmptyAnimationHandler(),
			Animation.AnimationType.ONE);
	public void updateAnimations(float delta){
		idleAnimation.update(delta);
	}

	public Animation getIdleAnimation() {
		return idleAnimation;
	}
	public boolean isVisible() {
		return idleAnimation.isPlaying();
	}
}
