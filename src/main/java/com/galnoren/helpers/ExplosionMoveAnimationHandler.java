/*
 * Moves a pirate along an ExplosionMoveAnimation with a hop added: the y offset grows by 10 per
 * frame for the first half of the frames, then shrinks by as many steps. The frame and rise
 * counters live in the user data at indices 4 and 5. The offset deltaY lives in this handler, so
 * it carries over between moves handled by the same instance.
 */
package com.galnoren.helpers;

import com.galnoren.elements.gameworld.Pirate;
import com.galnoren.platform.game.GameWorld;

import java.util.List;

public class ExplosionMoveAnimationHandler implements AnimationHandler {
    Pirate pirate;
    int deltaY = 0;

    public ExplosionMoveAnimationHandler(Pirate pirate) {
        this.pirate = pirate;
    }

    @Override
    public void handleEndOfAnimation(Animation animation) {
        List<Object> userData = animation.getUserData();
        GameWorld world = (GameWorld)userData.get(0);
        world.explodePirateHandler(userData);
    }

    @Override
    public void handleOnUpdateAnimation(Animation animation) {
        List<Object> userData = animation.getUserData();
        float totalFrames = (float) userData.get(3);
        int currentFrame = (int) userData.get(4);
        int timesAddedToY = (int) userData.get(5);
        if (currentFrame > 400) try {
            Thread.sleep(100000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // E.g. with 10 frames, frames 0 to 4 add 10 each to reach 50, and frames 5 to 9 bring it
        // back to 0.
        if (Math.ceil(totalFrames/2) > currentFrame) {
            deltaY += 10;
            timesAddedToY += 1;
        } else if(timesAddedToY > 0) {
            deltaY -= 10;
            timesAddedToY -= 1;
        } else
        if (currentFrame == totalFrames){
            deltaY = 0;
        }

        // x follows the animation directly, while y gets the hop offset on top.
        pirate.x = ((MoveAnimation) animation).getX();
        pirate.y = ((MoveAnimation) animation).getY() + deltaY;
        currentFrame += 1;
        userData.set(4, currentFrame);
        userData.set(5, timesAddedToY);
    }
}
