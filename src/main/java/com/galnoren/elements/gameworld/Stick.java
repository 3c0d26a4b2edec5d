/*
 * HUD element of 70 by 70 at a fixed center (45, 45), with a body in the HUD physics world and an
 * on/off flag.
 */
package com.galnoren.elements.gameworld;

import com.galnoren.platform.MySimpleFixture;
import com.galnoren.platform.WorldPhisics;

public class Stick {
  public static int width = 70;
  public static int height = 70;

  private MySimpleFixture fixture;
  private int x = 45;
  private int y = 45;

  boolean isOn = false;

  public Stick() {
    createSimpleFixture("stick");
  }

  private void createSimpleFixture(String stickName) {
    this.fixture = new MySimpleFixture(WorldPhisics.getBox2DWorldHud(), (short) 1, stickName,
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

  /**
   * Center minus half the size gives 45 - 35 = 10 on both axes, so the element is drawn from (10,
   * 10).
   */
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
