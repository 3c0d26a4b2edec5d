/*
 * Lets an effect ask its owner for the top-left position at which to draw.
 */
package com.galnoren.elements.gameworld;

public interface EffectOwner {
	public int getXRender();
	public int getYRender();
	
}
