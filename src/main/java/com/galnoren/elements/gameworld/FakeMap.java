/*
 * A map variant that adds nothing to Map; only its type tells it apart.
 */
package com.galnoren.elements.gameworld;

public class FakeMap extends Map {

	public FakeMap(Field field) {
		super(field);
	}

}
