/*
 * Tracks which button fixture the touch fixture overlaps, storing its lowercased name in the
 * static memory that MenuController reads. Fixture names come from user data via toString, so a
 * fixture without user data throws NullPointerException.
 */
package com.galnoren.platform.mainmenu;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

public class MenuContactListener implements ContactListener {

	//PARAMETERS
	private String fixtureNameA, fixtureNameB;
	/**
	 * With String.matches, "button" plus this needs at least one more character, so "buttonplay"
	 * matches and plain "button" does not.
	 */
	private final String WILDCARD = ".+";

	/**
	 * Replaced by each new listener, so readers see the most recent one's memory.
	 */
	public static MenuCollistionMemory cm;

	public MenuContactListener() {
		cm = new MenuCollistionMemory();
	}

	@Override
	public void beginContact(Contact contact) {
		fixtureNameA = contact.getFixtureA().getUserData().toString().toLowerCase();
		fixtureNameB = contact.getFixtureB().getUserData().toString().toLowerCase();

		//***BUTTONS
		if (getFullCondition("button" + WILDCARD, "touch")) {
			if (fixtureNameA.equals("touch")) {
				cm.touchedButton = fixtureNameB;
			} else {
				cm.touchedButton = fixtureNameA;
			}
		}

	}

	@Override
	public void endContact(Contact contact) {
		fixtureNameA = contact.getFixtureA().getUserData().toString().toLowerCase();
		fixtureNameB = contact.getFixtureB().getUserData().toString().toLowerCase();

		//***BUTTONS
		if (getFullCondition("button" + WILDCARD, "touch")) {
			if (fixtureNameA.equals("touch")) {
				// Clears only when the ending contact is the remembered button, so leaving another
				// button keeps the current one.
				if (fixtureNameB.equals(cm.touchedButton)) {
					cm.touchedButton = null;
				}
			} else {
				if (fixtureNameA.equals(cm.touchedButton)) {
					cm.touchedButton = null;
				}
			}
		}

	}
	
	private boolean getFullCondition(String template1, String template2) {
		return (((fixtureNameA.matches(template1))&&(fixtureNameB.matches(template2))) 
			||  ((fixtureNameB.matches(template1))&&(fixtureNameA.matches(template2))));
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {}

}
