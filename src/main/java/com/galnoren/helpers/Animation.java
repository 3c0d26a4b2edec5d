/*
 * Turns elapsed time into a frame counter. update adds delta, and each full delay runs step, which
 * advances the frame and calls the handler. The delay is one static speed from Settings, shared by
 * every animation. A frame advances only if getCurrentFrame was called since the last advance, so
 * an animation whose frame nobody reads uses up time without moving. ONE animations stop after
 * their last frame and report the end; CONSTANS ones wrap to 0.
 */
package com.galnoren.helpers;

import com.galnoren.platform.Settings;
import com.galnoren.platform.Util;

import java.util.List;

public class Animation {
    public enum AnimationType {
        ONE, //plays through once, then stops and reports its end
        CONSTANS //loops until stopped
    }

    protected float time = 0;
    protected static float delay = Settings.getInstance().getAnimationSpeed();

    protected int currentFrame = 0;
    int framesCount;

    protected int random;

    protected boolean play = false;
    protected boolean isFrameReleased = true;

    private AnimationType type;
    AnimationHandler handler;
    protected List<Object> userData;

    public Animation(AnimationHandler handler, AnimationType type) {
        this.handler = handler;
        this.type = type;
    }

    /**
     * Resets time, but not the frame or the play flag; stop resets those.
     */
    public void setUp(int framesCount, List<Object> userData) {
        this.framesCount = framesCount;
        time = 0;
        this.userData = userData;
        random = Util.getRandom(9999, 1);
    }

    public void update(float delta) {
        if (play) {
            time += delta;
            // The loop catches up on several delays when delta is large, and it exits as soon as a
            // ONE animation ends.
            while (time >= delay) {
                if (step()) break;
            }
        }
    }

    private boolean step() {
        boolean finished = false;
        if (framesCount == 19) {
            System.out.println("DEG: ");
        }

        time -= delay;
        if (isFrameReleased) {
            isFrameReleased = false;
            currentFrame++;
        }

        switch (type) {
            case ONE: 
            	if (currentFrame >= framesCount) play = false;
                break;
            case CONSTANS:
                break;
        }

        // E.g. with 3 frames the counter goes 1, 2, then 3 wraps to 0, and a ONE animation stops
        // at that point.
        if (currentFrame >= framesCount) {
            currentFrame = 0;
        }
        handler.handleOnUpdateAnimation(this);
        if (!play) {
            handler.handleEndOfAnimation(this);
            finished = true;
        }
        return finished;
    }

    public void play() {
        play = true;
    }

    public void stop() {
        play = false;
        currentFrame = 0;
        time = 0;
    }

    public boolean isPlaying() {
        return play;
    }

    public int getCurrentFrame() {
        isFrameReleased = true;
        return currentFrame;
    }

    public List<Object> getUserData() {
        return userData;
    }

    public static void setAnimationSpeed() {
        delay = Settings.getInstance().getAnimationSpeed();
    }
}
