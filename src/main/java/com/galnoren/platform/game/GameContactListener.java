/*
 * Box2D calls beginContact and endContact for each pair of touching fixtures. Both callbacks
 * lower-case the two fixtures' user-data names and walk the same chain of name-pattern pairs, and
 * the first pair that matches in either order decides the case. beginContact records the contact
 * in the static CollistionMemory, and endContact undoes it.
 */
package com.galnoren.platform.game;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

// here lies handling of collisions
// the kind of collision is recognized by the names of the two fixtures,
// and while a contact lives, the names are stored in the collision memory.
public class GameContactListener implements ContactListener
{
	// for not touched pirates and fields values should be null
	public static CollistionMemory cm; 
	
	// fixture properties
	private String fixtureNameA;
	/**
	 * Both names are overwritten on every callback, and getFullCondition reads them, so they must
	 * be set before any test.
	 */
	private String fixtureNameB;
	/**
	 * String.matches must match the whole name, so a prefix plus this pattern needs at least one
	 * more character: "pirate2" matches, but "pirate" alone does not.
	 */
	private final String WILDCARD = ".+";
	
	public GameContactListener()
	{
		// The memory is static, so each new listener replaces what every reader of
		// GameContactListener.cm sees and starts it empty.
		cm = new CollistionMemory();
	}
	
	@Override
    public void beginContact(Contact contact) 
	{
		// Every fixture must carry user data, because its string form is the name that gets
		// matched.
		fixtureNameA = contact.getFixtureA().getUserData().toString().toLowerCase();
		fixtureNameB = contact.getFixtureB().getUserData().toString().toLowerCase();
		
		if(getFullCondition("dice", "touch")) { cm.diceTouch = true; }
		else 
		if(getFullCondition("touch", "pirate" + WILDCARD))
		{
			// For example, A "touch" with B "pirate2" sets touchedPirate to "pirate2", and swapped
			// fixtures give the same result.
			if(fixtureNameA.equals("touch")) { cm.touchedPirate = fixtureNameB; }
			else  								{ cm.touchedPirate = fixtureNameA; }
		}
		else 
		if(getFullCondition("touch", "field" + WILDCARD))
		{
			if(fixtureNameA.equals("touch")) { cm.touchedField = fixtureNameB; }
			else 								{ cm.touchedField = fixtureNameA; }
		}
		else 
		if(getFullCondition("field" + WILDCARD, "feet" + WILDCARD))
		{
			// The feet name is the key: A "field9" with B "feet1" stores feet1 mapped to field9.
			if(fixtureNameA.indexOf("feet") != -1) { cm.pirateField.put(fixtureNameA, fixtureNameB); } 
			else 									{ cm.pirateField.put(fixtureNameB, fixtureNameA); } 
		}
		else 
		if(getFullCondition("pirate" + WILDCARD, "pirate" + WILDCARD))
		{
			// The pair is stored both ways so either pirate can be looked up, and since each key
			// holds one value, only the latest partner is kept.
			cm.piratePirate.put(fixtureNameA, fixtureNameB);
			cm.piratePirate.put(fixtureNameB, fixtureNameA);
		}
		else
		if(getFullCondition("touch", "stick"))
		{
			cm.stickTouch = true;
		}
		else
		if(getFullCondition("touch", "timer"))
		{
			cm.timerTouch = true;
		}
		else
		if(getFullCondition("touch", "soundicon"))
		{
			cm.soundIconTouch = true;
		}
    }
	
	@Override
	public void endContact(Contact contact) 
	{
		fixtureNameA = contact.getFixtureA().getUserData().toString().toLowerCase();
		fixtureNameB = contact.getFixtureB().getUserData().toString().toLowerCase();
		
		if(getFullCondition("dice", "touch")) { cm.diceTouch = false; }
		else  if(getFullCondition("touch", "pirate" + WILDCARD))
		{
			if(fixtureNameA.equals("touch")) 
			{ 
				// The field is cleared only if this pirate is still the recorded one, so an older
				// contact ending does not erase a newer touch.
				if(fixtureNameB.equals(cm.touchedPirate)) cm.touchedPirate = null;
			}
			else  								
			{ 
				if(fixtureNameA.equals(cm.touchedPirate)) cm.touchedPirate = null;
			}
		}
		else if(getFullCondition("touch", "field" + WILDCARD))
		{
			if(fixtureNameA.equals("touch")) 
			{ 
				if(fixtureNameB.equals(cm.touchedField)) cm.touchedField = null;
			}
			else 								
			{ 
				if(fixtureNameA.equals(cm.touchedField)) cm.touchedField = null;
			}
		}
		else 
		if(getFullCondition("field" + WILDCARD, "feet" + WILDCARD))
		{
			if(fixtureNameA.indexOf("feet") != -1) 
			{ 
				// The key stays with a null value, meaning in the air, and if the feet already
				// entered another field, that newer field is kept.
				if(fixtureNameB.equals(cm.pirateField.get(fixtureNameA))) 
					cm.pirateField.put(fixtureNameA, null);
			} 
			else 									
			{ 
				if(fixtureNameA.equals(cm.pirateField.get(fixtureNameB)))
					cm.pirateField.put(fixtureNameB, null);
			} 
		}
		else 
		if(getFullCondition("pirate" + WILDCARD, "pirate" + WILDCARD))
		{
			// Both keys are removed outright, whatever partner each one currently stores.
			cm.piratePirate.remove(fixtureNameA);
			cm.piratePirate.remove(fixtureNameB);
		}
		else
			if(getFullCondition("touch", "stick"))
			{
				cm.stickTouch = false;
			}
		else
			if(getFullCondition("touch", "timer"))
			{
				cm.timerTouch = false;
			}
		else
			if(getFullCondition("touch", "soundicon"))
			{
				cm.soundIconTouch = false;
			}
	}

	// determines if contactA and contactB equal to pattern1 and pattern2 or viceversa
	private boolean getFullCondition(String template1, String template2)
	{
		return 		( fixtureNameA.matches(template1) && fixtureNameB.matches(template2) ) 
				|| 	( fixtureNameB.matches(template1) && fixtureNameA.matches(template2) );
	}
	
	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) { }
}
