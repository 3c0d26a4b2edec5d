/*
 * Camera move animation whose per-frame steps are 30 units on the longer axis and proportional on
 * the other, signed toward the target; setUp fills them after the base setup.
 */
package com.galnoren.helpers;

import java.util.List;

public class CameraMoveAnimation extends MoveAnimation {

    public CameraMoveAnimation(AnimationHandler handler, AnimationType type) {
        super(handler, type);
    }

    protected void fillSteps(int startX, int startY, int targetX, int targetY) {
        xStep = Math.max(targetX, startX) - Math.min(targetX, startX);
        yStep = Math.max(targetY, startY) - Math.min(targetY, startY);

        float speed = 30;

        // E.g. (100,100) to (100,400) has dx 0 and dy 300, which gives steps 0 and 30; equal
        // deltas give 30 on each axis.
        if (xStep > yStep) {
            yStep = yStep / xStep;
            xStep = 1;
        } else {
            xStep = xStep / yStep;
            yStep = 1;
        }

        xStep *= speed;
        yStep *= speed;

        if (targetX < startX) xStep *= -1;
        if (targetY < startY) yStep *= -1;
    }

    @Override
    public void setUp(int framesCount, int startX, int startY, int targetX, int targetY, List<Object> userData) {
        super.setUp(framesCount, startX, startY, targetX, targetY, userData);
        fillSteps(startX, startY, targetX, targetY);
    }
}
