/*
 * Static sizes and render offsets for a prison drawn in two parts, top and bottom, placed relative
 * to a pirate's coordinates.
 */
package com.galnoren.elements.gameworld;

import com.badlogic.gdx.math.Vector2;

public class Prison {


  public static final int topHeight = 90;
  public static final int topWidth = 81;
  
  public static final int bottomHeight = 84;
  public static final int bottomWidth = 63;
  
  public static final Vector2 shiftCoordinatesTop = new Vector2(-15,-5);
  public static final Vector2 shiftCoordinatesBottom = new Vector2(2,-5);

  
  /**
   * For example, xPirate 300 gives 285 for the top and 302 for the bottom.
   */
  public static int getXRenderTop(int xPirate) {
    return (int)shiftCoordinatesTop.x+xPirate;
  }

  public static int getYRenderTop(int yPirate) {
    return (int) shiftCoordinatesTop.y+yPirate;
  }
  
  public static int getXRenderBottom(int xPirate) {
    return (int)shiftCoordinatesBottom.x+xPirate;
  }

  public static int getYRenderBottom(int yPirate) {
    return (int) shiftCoordinatesBottom.y+yPirate;
  }
  

}
