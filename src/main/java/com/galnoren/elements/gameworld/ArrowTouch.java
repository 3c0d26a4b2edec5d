/*
 * Holds a fixed rectangle and a one-shot animation whose playing state decides whether the touch
 * arrow is visible, advanced through updateAnimations.
 */
package com.galnoren.elements.gameworld;

import com.galnoren.helpers.Animation;
import com.galnoren.helpers.EmptyAnimationHandler;
import com.galnoren.platform.game.Camera;

public class ArrowTouch {
	/**
	 * Computed once when the class loads, from the camera width at that moment. A later change in
	 * camera width does not move the arrow.
	 */
	public static final int x= (int)Camera.getCameraWidth()-75;
	public static final int y=70;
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
