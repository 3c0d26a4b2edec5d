/*
 * Host platform callbacks for showing ads and exiting; MyGdxGame.cleanUp calls exitApp.
 */
package com.galnoren.platform;

public interface IActivityRequestHandler {
	public void showAds();
	public void exitApp();
}
