/*
 * When the drop animation ends, this passes its user data to the GameWorld stored first in that
 * list; frame updates do nothing.
 */
package com.galnoren.helpers;

import com.galnoren.platform.game.GameWorld;

public class ContainerDropEffectHandler implements AnimationHandler {

    @Override
    public void handleEndOfAnimation(Animation animation) {
        GameWorld world = (GameWorld)animation.getUserData().get(0);
        world.dropContainerHandler(animation.getUserData());
    }

    @Override
    public void handleOnUpdateAnimation(Animation animation) {

    }
}
