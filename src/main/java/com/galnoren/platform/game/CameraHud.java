/*
 * Camera subclass that adds no behaviour; GameScreen uses it as a second, separately positioned
 * view.
 */
package com.galnoren.platform.game;

public class CameraHud extends Camera 
{
	public CameraHud() 
	{
	}
}
