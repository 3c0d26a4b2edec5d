/*
 * Torch at the fixed position (782, 271) whose idle animation is set up and started in the
 * constructor, so callers only need to call updateAnimations each frame.
 */
package com.galnoren.elements.gameworld;

import com.galnoren.helpers.Animation;
import com.galnoren.helpers.EmptyAnimationHandler;

public class Torch {

  public static final int width=16;
  
  public static final int height=25;
  
  public static final int x=782;
  public static final int y=271;
  
  Animation idleAnimation= new Animation(new EmptyAnimationHandler(), Animation.AnimationType.CONSTANS);
  
  
  public Torch() {
    idleAnimation.setUp(9,null);
    idleAnimation.play();
  }
   
  public void updateAnimations(float delta) {
    idleAnimation.update(delta);
    
  }

  
  public Animation getIdleAnimation(){
    return idleAnimation;
  }
}
