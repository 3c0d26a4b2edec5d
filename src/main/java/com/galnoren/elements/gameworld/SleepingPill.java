/*
 * Pickable item with its own 62 by 97 size, a bottom offset and a drop effect. It starts in the
 * DROP state, and callers change the state and advance the effect through updateAnimations each
 * frame.
 */
package com.galnoren.elements.gameworld;

import com.badlogic.gdx.math.Vector2;
import com.galnoren.helpers.Animation;
import com.galnoren.helpers.SleepingPillDropEffect;
import com.galnoren.helpers.SleepingPillDropEffectHandler;

public class SleepingPill extends PickableItem implements EffectOwner {

  public enum State {
    DROP, IDLE, PICKED, NONE
  }

  State state = State.DROP;
  
  SleepingPillDropEffect dropEffect;

  public SleepingPill(Field actualField) {
    super(actualField);
    this.width = 62;
    this.height = 97;
    bottomCoordinates = new Vector2(-2, 32);

    // Called only after width, height and bottomCoordinates are assigned above.
    createSimpleFixtures("pill");
    
    dropEffect = new SleepingPillDropEffect(new SleepingPillDropEffectHandler(), Animation.AnimationType.ONE, this);

  }
  
  public SleepingPillDropEffect getDropEffect(){
    return dropEffect;
  }
  
  public void updateAnimations(float delta) {
    dropEffect.update(delta);
    
  }
  
  public State getState(){
    return state;
  }
  
  public void setState(State state){
    this.state=state;
  }
}
