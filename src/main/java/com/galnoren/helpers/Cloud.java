/*
 * Holds a cloud's 28 by 30 size in public static fields, set when the class loads.
 */
package com.galnoren.helpers;

public class Cloud {
    public static int width;
    public static int height;

    static {
        width = 28;
        height = 30;
    }

    public static int getWidth() {
        return width;
    }

    public static int getHeight() {
        return height;
    }
}
