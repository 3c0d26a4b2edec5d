/*
 * Holds the pirate being carried between a pick and a drop. Picking shifts the pirate by (0, 30).
 * Dropping on its own field undoes that shift, keeps the pirate held and returns false. Dropping
 * elsewhere places the pirate's feet on the target, updates its field, releases it and returns
 * true. dropPirate and getPirateField need a picked pirate.
 */
package com.galnoren.elements.gameworld;

import com.badlogic.gdx.math.Vector2;

public class Picker {
    private static Vector2 pickedObjectCoordinatesChange = new Vector2(0, 30);

    Pirate pirate;

    public Picker() {
    }

    public void pickPirate(Pirate pirate) {
        this.pirate = pirate;
        pirate.x+=pickedObjectCoordinatesChange.x;
        pirate.y+=pickedObjectCoordinatesChange.y;
    }

    public boolean dropPirate(Field targetField) {
        boolean dropped;
        if (pirate.getActualField().equals(targetField)) {
            pirate.x-=pickedObjectCoordinatesChange.x;
            pirate.y-=pickedObjectCoordinatesChange.y;
            dropped = false;
        }
        else{
            // Subtracting feetCoordinates puts the feet on the field point. For example, target
            // (500, 400) with a feet offset of (10, 40) gives (490, 360).
            pirate.x = targetField.getX() - (int) Pirate.feetCoordinates.x;
            pirate.y = targetField.getY() - (int) Pirate.feetCoordinates.y;
            pirate.updateActualField(targetField);
            pirate = null;
            dropped = true;
        }
        return dropped;
    }

    public Field getPirateField() {
        return pirate.getActualField();
    }

    public Pirate getPirate() {
        return pirate;
    }
}
