/*
 * Uses an animation as a timer: each update reads the frame so the next step can advance, and the
 * end calls emptyAnimationJumpHandler on the GameWorld first in the user data.
 */
package com.galnoren.helpers;

import com.galnoren.platform.game.GameWorld;

import java.util.List;

public class EmptyAnimationJumpHandler implements AnimationHandler {

    @Override
    public void handleEndOfAnimation(Animation animation) {
        List<Object> userData = animation.getUserData();
        GameWorld world = (GameWorld)userData.get(0);
        world.emptyAnimationJumpHandler(userData);
    }

    @Override
    public void handleOnUpdateAnimation(Animation animation) {
        animation.getCurrentFrame();
    }
}
