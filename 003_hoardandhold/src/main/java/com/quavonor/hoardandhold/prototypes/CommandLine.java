/*
 * Shows a generated world map in a game window and treats key presses as a one-line command
 * prompt. The climate grid from ContinentGen is turned once into a map buffer, and after each
 * key-down the prompt text is edited and redraw builds a fresh display. That display holds the
 * map, the prompt and the closest matching known command.
 */
package com.quavonor.hoardandhold.prototypes;

import com.quavonor.hoardandhold.ui.CommandMatcher;
import com.quavonor.hoardandhold.ui.GameWindow;
import com.quavonor.hoardandhold.world.geography.ClimateTypes;
import com.quavonor.hoardandhold.world.geography.ContinentGen;
import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.elements.TextInputElement;
import com.quavonor.tui.input.InputJournal;
import com.quavonor.tui.input.InputSnapshot;

/**
 * A prototype that runs the game window with a world map and interprets key events as command line input.
 * TODO: Move to proper test area once built.
 */
public class CommandLine {

    public static void main (String[] args)
    {
        //Initialize game window.
        final GameWindow gameWindow = new GameWindow(32, 71);
        gameWindow.setUpGameWindow();

        DisplayBuffer bottomBuffer = new DisplayBuffer(28, 69);
        ClimateTypes[][] climateType = ContinentGen.makeWorld();
        // The 28 by 69 bounds must stay within both the climate grid and bottomBuffer, which is
        // built with the same size.
        for (int line = 0; line < 28; line++)
        {
            for (int col = 0; col < 69; col++)
            {
                // Each climate gets its own glyph and a pair of numbers. WATER is written as a
                // blank, and any unlisted value leaves that cell as the buffer had it.
                switch (climateType[line][col]) {

                    case WATER:
                        bottomBuffer.writeChar(' ', line, col, 0, 0);
                        break;
                    case JUNGLE:
                        bottomBuffer.writeChar('Γ', line, col, 0, 2);
                        break;
                    case GRASSLANDS:
                        bottomBuffer.writeChar('.', line, col, 0, 3);
                        break;
                    case DESERT:
                        bottomBuffer.writeChar('≈', line, col, 0, 1);
                        break;
                    case SEMIARID:
                        bottomBuffer.writeChar('~', line, col, 0, 11);
                        break;
                    case MARITIME:
                        bottomBuffer.writeChar('♠', line, col, 0, 10);
                        break;
                    case ALPINE:
                        bottomBuffer.writeChar('▲', line, col, 0, 8);
                        break;
                    case BOREAL:
                        bottomBuffer.writeChar('♣', line, col, 0, 6);
                        break;
                    case GLACIER:
                        bottomBuffer.writeChar('#', line, col, 0, 7);
                        break;
                    default:
                }
            }
        }

        TextInputElement commandLineInput = new TextInputElement(30,3, 31);
        commandLineInput.setTextColors(14,0);
        commandLineInput.setCursorColors(0,15);

        // These three strings are the only commands the prompt can suggest while the user types.
        CommandMatcher test = new CommandMatcher().command("help").command("archer a7 to aB").command("text text text");
        redraw(commandLineInput,bottomBuffer,test,gameWindow);
        InputJournal uiInput = gameWindow.getJournal();
        // The loop stops after 100000 polls, so the prototype ends on its own even if no key is
        // ever pressed.
        for (int limit = 0; limit < 100000; limit++)
        {
            InputSnapshot command = uiInput.updateInput(50);
            // updateInput may return null when there is nothing to report, and only key-down
            // events change the prompt.
            if (command != null && command.getInputEventType() == InputSnapshot.KEY_DOWN) {
                //Intercept keystrokes: backspace, delete, printable characters
                if('\b' == command.getTypedCharacter())
                {
                    commandLineInput.backspace();
                } else if('\u007F' == command.getTypedCharacter()) {
                    commandLineInput.delete();
                } else if (' ' <= command.getTypedCharacter() && '\u0400' >= command.getTypedCharacter()) {
                    commandLineInput.insertCharacter(command.getTypedCharacter());
                }

                //Now move the cursor.
                if ("Left".equals(command.getKeyName()))
                {
                    commandLineInput.moveCursorLeft();
                } else if ("Right".equals(command.getKeyName())) {
                    commandLineInput.moveCursorRight();
                } else if ("Enter".equals(command.getKeyName())) {
                    // Enter on an empty prompt does nothing. Otherwise it only clears the text.
                    if (commandLineInput.getText().length() > 0) {
                        //The command is not processed yet, only cleared. TODO: Handle internal data.
                        commandLineInput.setText("");
                    }
                }
                redraw(commandLineInput, bottomBuffer , test, gameWindow);
            }
        }
    }

    /**
     * Builds a new 33 by 71 buffer on every call, so a suggestion from an earlier call disappears
     * once the prompt is empty. Row 30 gets the two marker characters, and the prompt is pushed
     * in. Then the map is copied in at offset 1,1, and the panel is updated from the buffer's text
     * and its two colour arrays.
     */
    public static void redraw(TextInputElement inputBox, DisplayBuffer mapBox, CommandMatcher commands, GameWindow userInterface)
    {
        DisplayBuffer updatedDisplay = new DisplayBuffer(33,71);
        updatedDisplay.writeChar('$', 30,1, 6,0);
        updatedDisplay.writeChar('}', 30,36, 6,0);

        // A suggestion from bestFitCommand is written after the '}' marker only while there is
        // text to match. For example, typing "he" shows the matcher's pick among the three
        // commands.
        if (inputBox.getText().length() > 0) {
            String workingCommand = inputBox.getText();
            updatedDisplay.writeLine(commands.bestFitCommand(workingCommand), 30, 38, 14, 0);
        }

        inputBox.pushToBuffer(updatedDisplay);
        mapBox.copyToBuffer(updatedDisplay,1,1);
        userInterface.updatePanel(updatedDisplay.getText(), updatedDisplay.getTextColor(), updatedDisplay.getHighlightColor());
    }
}
