/*
 * Makes the camera follow a MoveAnimation and passes the end to the GameWorld, which must be the
 * first user data item.
 */
package com.galnoren.helpers;

import com.galnoren.platform.game.Camera;
import com.galnoren.platform.game.GameWorld;

import java.util.List;

public class CameraMoveAnimationHandler implements AnimationHandler {
    Camera camera;

    public CameraMoveAnimationHandler(Camera camera) {
        this.camera = camera;
    }

    @Override
    public void handleEndOfAnimation(Animation animation) {
        List<Object> userData = animation.getUserData();
        GameWorld world = (GameWorld)userData.get(0);
        world.moveCameraHandler(userData);
    }

    @Override
    public void handleOnUpdateAnimation(Animation animation) {
        // Each axis follows the animation only while its new coordinate is within the camera's
        // border, so at an edge just the other axis keeps moving.
        if (!camera.isXOutOfBorder(((MoveAnimation) animation).getX())) {
            camera.position.x = ((MoveAnimation) animation).getX();
        }
        if (!camera.isYOutOfBorder(((MoveAnimation) animation).getY())) {
            camera.position.y = ((MoveAnimation) animation).getY();
        }
        camera.update();
    }
}
