/*
 * When a dice roll animation ends, calls rollDiceHandler with the whole list on the GameWorld
 * stored first in its user data; updates do nothing.
 */
package com.galnoren.helpers;

import com.galnoren.platform.game.GameWorld;

import java.util.List;

public class DiceRollAnimationHandler implements AnimationHandler {

    @Override
    public void handleEndOfAnimation(Animation animation) {
        List<Object> userData = animation.getUserData();
        GameWorld world = (GameWorld)userData.get(0);
        world.rollDiceHandler(userData);
    }

    @Override
    public void handleOnUpdateAnimation(Animation animation) {

    }
}
