/*
 * Tracks the main menu's touch position, its New Game and Continue buttons, and whether saved data
 * exists. After the menu contact listener records a touched button name, processTouchedButton
 * turns that name into a button type, plays the start sound and switches to the game screen.
 * Continue only acts when onShow found saved data. The sound call uses the manager passed to
 * setContentManager.
 */
package com.galnoren.platform.mainmenu;

import com.galnoren.elements.Touch;
import com.galnoren.elements.menu.Button;
import com.galnoren.platform.ContentManager;
import com.galnoren.platform.MyGdxGame;
import com.galnoren.platform.Settings;
import com.galnoren.platform.World;
import com.galnoren.platform.loadingscreen.LoadingCamera;

public class MenuWorld implements World {

    State state = State.READY;
    Touch touch = new Touch();
    Button btnNewGame = new Button(Button.ButtonType.NEW);
    Button btnContinue = new Button(Button.ButtonType.CONTINUE);
    ContentManager contentManager;
    private boolean isLoadData = false;
    protected LoadingCamera cam;
    MyGdxGame root;

    public MenuWorld(LoadingCamera cam, MyGdxGame root) {
        this.cam = cam;
        this.root = root;
    }

    public void onShow() {
        // Read again on each show, so Continue follows the saved-data setting as it was when the
        // menu appeared.
        isLoadData = Settings.getInstance().isLoadData();
    }

    public void setTouchCoordinates(int mouseX, int mouseY) {
        touch.x = mouseX;
        touch.y = mouseY;
    }

    /**
     * HUD coordinates are kept in the same Touch, apart from the world coordinates.
     */
    public void setTouchCoordinatesHud(int mouseX, int mouseY) {
        touch.xHud = mouseX;
        touch.yHud = mouseY;
    }

    @Override
    public void updateFixturesPositions() {
        touch.updateFixturePosition();
        btnNewGame.updateFixturePosition();
        btnContinue.updateFixturePosition();
    }

    public void updateAnimations(float delta) {
    }

    public void setContentManager(ContentManager cm) {
        contentManager = cm;
    }

    /**
     * Handles the button reported by the menu contact listener; the button type
     * is its touched name without the "button" prefix.
     */
    public void processTouchedButton() {
        // For example, "buttonContinue" becomes "Continue" and then "CONTINUE", which is
        // ButtonType.CONTINUE; a name with no matching constant makes valueOf throw
        // IllegalArgumentException.
        String touchedBtnString = MenuContactListener.cm.touchedButton.replace("button", "");
        Button.ButtonType touchedBtn = Button.ButtonType.valueOf(touchedBtnString.toUpperCase());

        switch (touchedBtn) {
            case NEW:
                Settings.getInstance().playSound(contentManager, ContentManager.TextureType.STARTBTNSOUND);
                root.setScreen(root.getGameScreen());
                break;
            case CONTINUE:
                // Without saved data Continue is ignored, but the state is still reset below.
                if (isLoadData) {
                    Settings.getInstance().playSound(contentManager, ContentManager.TextureType.STARTBTNSOUND);
                    // The continue flag is set before the game screen is shown.
                    Settings.getInstance().setContinue(true);
                    root.setScreen(root.getGameScreen());
                }
                break;
        }
        // Reset after every handled touch, including an ignored Continue.
        state = State.READY;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public boolean isLoadData() {
        return isLoadData;
    }
    
    public enum State {
      READY, WAITING  
    }

}
