/*
 * Holds the fireplace's fixed screen position and size and its idle animation. The constructor
 * sets the animation up with 9 as the first setUp argument and starts it at once, and
 * updateAnimations advances it by the given frame rate.
 */
package com.galnoren.elements.gameworld;

import com.galnoren.helpers.Animation;
import com.galnoren.helpers.EmptyAnimationHandler;

public class Fireplace {
	
	public final static int x = 243;
	public final static int y = 270;  
	
	public final static int width = 29;
	public final static int height = 44;
	
	Animation idleAnimation;
		
	public Fireplace() {
		idleAnimation = new Animation(new EmptyAnimationHandler(),Animation.AnimationType.CONSTANS);
        idleAnimation.setUp(9,null);
        idleAnimation.play();
	}

	public void updateAnimations(float frameRate)
	{
		idleAnimation.update(frameRate);
	}	
	
	public  Animation getIdleAnimation(){return  idleAnimation;}
	
}
