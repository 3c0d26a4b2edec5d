/*
 * HUD speed button placed just right of Stick, with its own ON/OFF state that is kept apart from
 * the isOn flag.
 */
package com.galnoren.elements.gameworld;

import com.galnoren.helpers.Animation;
import com.galnoren.platform.MySimpleFixture;
import com.galnoren.platform.Settings;
import com.galnoren.platform.WorldPhisics;

public class Timer {
  public static int width = 50;
  public static int height = 50;

  private MySimpleFixture fixture;
  /**
   * Center x follows Stick's width: 70 + 45 = 115, which gives a render corner of (90, 5).
   */
  private int x = Stick.width + 45;
  private int y = 30;

  boolean isOn = false;

  public static enum TimerState {
    ON, OFF;
  }

  TimerState state = TimerState.OFF;

  public Timer() {
    createSimpleFixture("timer");

  }

  private void createSimpleFixture(String timerName) {
    this.fixture = new MySimpleFixture(WorldPhisics.getBox2DWorldHud(), (short) 1, timerName,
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

  public TimerState getState() {
    return state;
  }

  /**
   * Besides flipping between ON and OFF, this toggles the global speed in Settings and then calls
   * Animation.setAnimationSpeed; isOn is not changed.
   */
  public void toggleState() {
    switch (state) {
    case ON:
      state = TimerState.OFF;
      break;
    case OFF:
      state = TimerState.ON;
      break;
    default:
      break;
    }

    Settings.getInstance().toggleSpeed();
    Animation.setAnimationSpeed();

  }
}
