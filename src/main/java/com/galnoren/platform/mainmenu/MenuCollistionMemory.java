/*
 * Contact results shared through MenuContactListener.cm; a null touchedButton means no button is
 * touched.
 */
package com.galnoren.platform.mainmenu;

public class MenuCollistionMemory {
	public boolean scrollbarTouch=false;
	
	public String touchedCharacter=null;
	
	public String touchedButton=null;
}
