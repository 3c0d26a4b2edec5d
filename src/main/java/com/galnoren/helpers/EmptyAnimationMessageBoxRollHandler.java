/*
 * Turns an animation into a delay: each update reads the frame so stepping continues, and when it
 * ends setMessageBoxRollVisibleHandler runs on the GameWorld first in the user data.
 */
package com.galnoren.helpers;

import com.galnoren.platform.game.GameWorld;

import java.util.List;

public class EmptyAnimationMessageBoxRollHandler implements AnimationHandler {

    @Override
    public void handleEndOfAnimation(Animation animation) {
        List<Object> userData = animation.getUserData();
        GameWorld world = (GameWorld)userData.get(0);
        world.setMessageBoxRollVisibleHandler(userData);
    }

    @Override
    public void handleOnUpdateAnimation(Animation animation) {
        animation.getCurrentFrame();
    }
}
