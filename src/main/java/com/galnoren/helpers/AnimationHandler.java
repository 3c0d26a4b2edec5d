/*
 * Callbacks from Animation.step: one update after each step, and an end call once play is off.
 */
package com.galnoren.helpers;

public interface AnimationHandler {

    void handleEndOfAnimation(Animation animation);
    void handleOnUpdateAnimation(Animation animation);
            
}
