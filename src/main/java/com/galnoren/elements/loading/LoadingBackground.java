/*
 * Computes only the zoom that fits the 1000 by 811 background to the camera, without a scaled
 * size; the zoom stays 0 until computeBackgroundSize runs.
 */
package com.galnoren.elements.loading;

import com.galnoren.platform.game.Camera;

public class LoadingBackground {
    public final static int width = 1000;
    public final static int height =  811;

    private static float zoom;

    public static void computeBackgroundSize() {
        if (Camera.getCameraWidth()/Camera.getCameraHeight() > 1) {
            zoom = Camera.getCameraWidth() / width;
        } else {
            zoom = Camera.getCameraHeight() / height;
        }
    }

    public float getZoom() {
        return zoom;
    }
}
