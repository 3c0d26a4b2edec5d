/*
 * Ignores both callbacks, so an idle container animation triggers nothing on frames or at its end.
 */
package com.galnoren.helpers;

public class ContainerIdleAnimationHandler implements AnimationHandler {

    @Override
    public void handleEndOfAnimation(Animation animation) {
    }

    @Override
    public void handleOnUpdateAnimation(Animation animation) {
    }
}
