/*
 * At the end of the pick animation, passes its user data to the GameWorld held first in it; frame
 * updates are ignored.
 */
package com.galnoren.helpers;

import com.galnoren.platform.game.GameWorld;

public class ContainerPickEffectHandler implements AnimationHandler {

    @Override
    public void handleEndOfAnimation(Animation animation) {
        GameWorld world = (GameWorld)animation.getUserData().get(0);
        world.pickContainerHandler(animation.getUserData());
    }

    @Override
    public void handleOnUpdateAnimation(Animation animation) {

    }
}
