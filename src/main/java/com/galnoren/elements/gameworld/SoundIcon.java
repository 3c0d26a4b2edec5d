/*
 * HUD sound toggle placed near the top-right corner. Its position comes from the camera size at
 * the moment the object is created, and it keeps an on/off flag for callers.
 */
package com.galnoren.elements.gameworld;

import com.galnoren.platform.MySimpleFixture;
import com.galnoren.platform.WorldPhisics;
import com.galnoren.platform.game.Camera;

public class SoundIcon {
  public static int width = 30;
  public static int height = 32;

  private MySimpleFixture fixture;
  /**
   * Read once at construction; with an 800 by 480 camera the center is (765, 450) and the render
   * corner is (750, 434).
   */
  private int x = (int) (Camera.getCameraWidth() - 35);
  private int y = (int) (Camera.getCameraHeight() - 30);

  boolean isOn = false;

  public SoundIcon() {
    createSimpleFixture("soundicon");
  }

  private void createSimpleFixture(String soundIconName) {
    this.fixture = new MySimpleFixture(WorldPhisics.getBox2DWorldHud(), (short) 1, soundIconName,
        width / 2, height / 2, x, y);
  }

  public void updateFixturePosition() {
    fixture.getBody().setTransform(x, y, 0);
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }

  public int getXRender() {
    return x - width / 2;
  }

  public int getYRender() {
    return y - height / 2;
  }

  public boolean isOn() {
    return isOn;
  }

  public void setOn(boolean isOn) {
    this.isOn = isOn;
  }
}
