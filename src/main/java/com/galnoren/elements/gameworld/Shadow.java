/*
 * Fixed size (38 by 18) and offset (12, 3) for drawing a shadow.
 */
package com.galnoren.elements.gameworld;

import com.badlogic.gdx.math.Vector2;

public class Shadow {

  public static final int width=38;
  public static final int height=18;

  public static final Vector2 shift = new Vector2(12,3);
  
}
