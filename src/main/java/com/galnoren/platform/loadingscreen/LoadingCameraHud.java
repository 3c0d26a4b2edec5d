/*
 * Behaves exactly as LoadingCamera; it gives the overlay camera its own type.
 */
package com.galnoren.platform.loadingscreen;

public class LoadingCameraHud extends LoadingCamera {

}
