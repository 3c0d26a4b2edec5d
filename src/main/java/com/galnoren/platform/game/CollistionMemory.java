package com.galnoren.platform.game;

import java.util.HashMap;
import java.util.Map;

public class CollistionMemory 
{
	// dice touched by finger
	public boolean diceTouch = false;
	
	// remembers, on which field the pirate's feet stand this time.  "HashMap(feet, field)".  if null, pirate is in the air
	public Map<String, String> pirateField = new HashMap<String, String>(); 
	
	// <pirateName, pirateName> remembers contacts each with each. each contact stores twice
	public Map<String, String> piratePirate = new HashMap<String, String>();

	// (pirate name or null)  for example "pirate2"
	public String touchedPirate = null;
	
	// field name or null, for example "field9"
	public String touchedField = null;
	
	/**
	 * Set and cleared by the contact listener as the touch fixture meets these HUD fixtures.
	 */
	public boolean stickTouch = false;
	public boolean timerTouch = false;
	public boolean soundIconTouch = false;
}
