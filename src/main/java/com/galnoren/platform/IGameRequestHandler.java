/*
 * Cleanup hook that MyGdxGame implements to free textures and screens, then exit.
 */
package com.galnoren.platform;

public interface IGameRequestHandler {
	public void cleanUp();
}
