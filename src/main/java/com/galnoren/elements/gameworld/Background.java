/*
 * Holds the background's fixed pixel size as constants.
 */
package com.galnoren.elements.gameworld;

public class Background {
	public static final int width=1470;
	public static final int height=1099;
}
