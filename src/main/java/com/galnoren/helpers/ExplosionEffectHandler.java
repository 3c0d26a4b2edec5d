/*
 * At the end of an explosion, passes the user data to the GameWorld handler that matches the
 * exploded object in the second list item; the first item must be the GameWorld. The Bomb,
 * Container and Bullet cases each have their own handler.
 */
package com.galnoren.helpers;

import com.galnoren.elements.gameworld.Bomb;
import com.galnoren.elements.gameworld.Bullet;
import com.galnoren.elements.gameworld.Container;
import com.galnoren.platform.game.GameWorld;

import java.util.List;

public class ExplosionEffectHandler implements AnimationHandler {

    @Override
    public void handleEndOfAnimation(Animation animation) {
        List<Object> userData = animation.getUserData();
        GameWorld world = (GameWorld)userData.get(0);
        if (userData.get(1) instanceof Bomb)
            world.explodeBombEffectHandler(userData);
        else if (userData.get(1) instanceof Container) {
            world.explodeContainerEffectHandler(userData);
        }
        else if (userData.get(1) instanceof Bullet) {
            world.explodeBulletEffectHandler(userData);
        } else {
            // Any other type prints a message and ends the program.
            System.out.println("DEG: Wrong explode type");
            System.exit(0);
        }
    }

    @Override
    public void handleOnUpdateAnimation(Animation animation) {
        // Prints one line on every frame update.
        System.out.println("DEG: ON UPDATE ANIMATION");
    }
}
