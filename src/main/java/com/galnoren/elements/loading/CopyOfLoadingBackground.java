/*
 * Scales a 1000 by 811 background to the camera and keeps the zoom and scaled size in static
 * fields, first filled when the class loads, so the camera size must already be set by then.
 */
package com.galnoren.elements.loading;

import com.galnoren.platform.game.Camera;

public class CopyOfLoadingBackground {
    private final static int width = 1000;
    private final static int height =  811;

    private static float zoom;
    private static int newWidth;
    private static int newHeight;

    static {
        computeBackgroundSize();
    }

    public static void computeBackgroundSize() {
        // Wide cameras fit the width, and all others, square included, fit the height; e.g. a 2000
        // by 1000 camera gives zoom 2 and a 2000 by 1622 background.
        if (Camera.getCameraWidth()/Camera.getCameraHeight() > 1) {
            zoom = Camera.getCameraWidth() / width;
            newHeight = (int) (zoom * height);
            newWidth = (int) Camera.getCameraWidth();
        } else {
            zoom = Camera.getCameraHeight() / height;
            newHeight = (int) Camera.getCameraHeight();
            newWidth = (int) (zoom * width);
        }
    }

    public float getZoom() {
        return zoom;
    }

    public static int getNewWidth() {
        return newWidth;
    }

    public static int getNewHeight() {
        return newHeight;
    }
}
