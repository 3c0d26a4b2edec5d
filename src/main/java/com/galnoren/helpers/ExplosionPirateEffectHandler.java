package com.galnoren.helpers;

import com.galnoren.platform.game.GameWorld;

import java.util.List;

/**
 * Obsluga animacji wybuchu na planszy.
 * 
 */
public class ExplosionPirateEffectHandler implements AnimationHandler {

    /**
     * Metoda, ktora obsluguje zakonczenie animacji wybuchu. Wywolywana, kiedy
     * animacja wybuchu jest zakonczona.
     * 
     */
    public void handleEndOfAnimation(Animation animation) {
        List<Object> userData = animation.getUserData();
        // The first userData entry must be a GameWorld, or this cast throws.
        GameWorld gameWorld = (GameWorld) userData.get(0);

        // The whole userData list is passed on, so the world can read the other entries it stored.
        gameWorld.explodePirateEffectHandler(userData);
    }

    /**
     * 
     * Metoda, ktora obsluguje update w animacji. Wywolywana, kiedy animacja
     * sie uaktualnia.
     * 
     */
    public void handleOnUpdateAnimation(Animation animation) {
    }

}
