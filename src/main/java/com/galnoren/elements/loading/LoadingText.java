/*
 * Places a 257 by 31 loading label 275 units left of the loading camera's right edge, 18 units
 * short of it, at y 20.
 */
package com.galnoren.elements.loading;

import com.galnoren.platform.loadingscreen.LoadingCamera;

public class LoadingText {
    public final static int width = 257;
    public final static int height =  31;
    
    private int x = (int) (LoadingCamera.getCameraWidth() - 275);
    private int y = 20;
    
    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

}
