/*
 * Starts the game: opens a 32-by-84 window and passes a newly generated world to the main menu,
 * which runs the game from there.
 */
package com.quavonor.hoardandhold;

import com.quavonor.hoardandhold.ui.GameWindow;
import com.quavonor.hoardandhold.ui.MainMenu;
import com.quavonor.hoardandhold.world.geography.ContinentGen;

public class Main {
    public static void main(String[] args) {
        GameWindow window = new GameWindow(32,84);
        window.setUpGameWindow();
        MainMenu mainMenu = new MainMenu(window);
        mainMenu.runMenu(ContinentGen.makeWorld(10));
    }

}
