/*
 * Defines the four character tiles of the menu, each fixed at its type's position with a fixture
 * in the main Box2D world. Each tile holds a CPU or HUMAN choice that starts as CPU and flips on
 * every toggleState call.
 */
package com.galnoren.elements.menu;

import com.galnoren.platform.MySimpleFixture;
import com.galnoren.platform.WorldPhisics;

public class CharactersSelect {
	public final static int width = 170;
	public final static int height = 200;

	CharacterState state;
	CharacterType type;
    private MySimpleFixture fixture;

    private int x;
    private int y;

	public CharactersSelect(CharacterType type) {
		this.type = type;
		this.state = CharacterState.CPU;
		this.x = type.getX();
		this.y = type.getY();
	    createSimpleFixtures("character"+type);
	}

    public enum CharacterType {
        /**
         * The four tiles form a two by two grid, with columns at x 157 and 343 and rows at y 668
         * and 436.
         */
        PIRATE(157, 668),
        SOLDIER(343, 668),
        TRIBE(157, 436),
        SKELETON(343, 436);

        int x;
        int y;

        CharacterType(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

    }

	public enum CharacterState {
		CPU,
		HUMAN
	}

	private void createSimpleFixtures(String characterName) {
    	fixture = new MySimpleFixture(WorldPhisics.getBox2DWorld(), 
    			(short) 1,
    			characterName,
    			CharactersSelect.width/2,
    			CharactersSelect.height/2,
    			x, y);
	}

	public void updateFixturePosition() {
		// Resets the body to the tile's fixed spot with zero rotation, since x and y never change
		// here.
		fixture.getBody().setTransform(x, y, 0);
	}

	public void toggleState() {
		switch (state) {
			case CPU:
				state = CharacterState.HUMAN;
				break;
			case HUMAN:
				state = CharacterState.CPU;
				break;
		}
	}

    public CharacterType getType() {
    	return type;
    }
	
	public CharacterState getState() {
		return state;
	}
}
