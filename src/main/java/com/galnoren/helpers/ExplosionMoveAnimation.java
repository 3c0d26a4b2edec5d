/*
 * Moves an exploded object 15 units per frame on the longer axis and proportionally on the other.
 * It then appends to the user data the number of frames the move needs, plus two zero counters
 * that ExplosionMoveAnimationHandler reads and updates.
 */
package com.galnoren.helpers;

import java.util.List;

public class ExplosionMoveAnimation extends MoveAnimation {

    /**
     * Hides the base userData field, and setUp must assign it before fillSteps, which appends to
     * it.
     */
    List<Object> userData;

    public ExplosionMoveAnimation(AnimationHandler handler, AnimationType type) {
        super(handler, type);
    }

    protected void fillSteps(int startX, int startY, int targetX, int targetY) {
        xStep = Math.max(targetX, startX) - Math.min(targetX, startX);
        yStep = Math.max(targetY, startY) - Math.min(targetY, startY);

        float speed = 15;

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

        float numberOfFramesToPlay = getNumberOfFramesToPlay(startX, startY, targetX, targetY, xStep, yStep);
        // The handler reads these at indices 3, 4 and 5, so the list must hold three items on
        // entry. The count goes in as a Float to match the handler's float cast.
        userData.add(numberOfFramesToPlay);
        userData.add(0);
        userData.add(0);
    }

    private int getNumberOfFramesToPlay(int startX, int startY, int targetX, int targetY, float xStep, float yStep) {
        float xDelta = Math.max(targetX, startX) - Math.min(targetX, startX);
        float yDelta = Math.max(targetY, startY) - Math.min(targetY, startY);
        // Example: dx 150 with a step of 15 gives 10 frames; the y axis is used for a straight
        // vertical move.
        float framesToPlayX = xDelta / xStep;
        float framesToPlayY = yDelta / yStep;
        // The step can be negative, hence the abs: (0,0) to (-150,0) gives step -15 and -10, so 10
        // frames.
        return (int) Math.floor(Math.abs(xStep != 0 ? framesToPlayX : framesToPlayY));
    }

    @Override
    public void setUp(int framesCount, int startX, int startY, int targetX, int targetY, List<Object> userData) {
        super.setUp(framesCount, startX, startY, targetX, targetY, userData);
        this.userData = userData;
        fillSteps(startX, startY, targetX, targetY);
    }
}
