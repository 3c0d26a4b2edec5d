/*
 * Ignores both callbacks, which leaves frame reads and end handling to other code.
 */
package com.galnoren.helpers;

public class EmptyAnimationHandler implements AnimationHandler {

    @Override
    public void handleEndOfAnimation(Animation animation) {

    }

    @Override
    public void handleOnUpdateAnimation(Animation animation) {

    }
}
