/*
 * Acts as a timer: reading the frame on each update lets the next step advance, and at the end
 * emptyAnimationStepMapHandler runs on the GameWorld first in the user data.
 */
package com.galnoren.helpers;

import com.galnoren.platform.game.GameWorld;

import java.util.List;

public class EmptyAnimationMapHandler implements AnimationHandler {

    @Override
    public void handleEndOfAnimation(Animation animation) {
        List<Object> userData = animation.getUserData();
        GameWorld world = (GameWorld)userData.get(0);
        world.emptyAnimationStepMapHandler(userData);
    }

    @Override
    public void handleOnUpdateAnimation(Animation animation) {
        animation.getCurrentFrame();
    }
}
