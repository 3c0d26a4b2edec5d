/*
 * Holds the menu background's 1000 by 811 size, which Scrollbar compares with the camera height.
 */
package com.galnoren.elements.menu;

public class MenuBackground {
    public final static int width = 1000;
    public final static int height =  811;
}
