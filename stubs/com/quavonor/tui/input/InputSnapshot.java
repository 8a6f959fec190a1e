/*
 * Stand-in for com.quavonor.tui, the author's character-grid Swing library, which is published
 * nowhere. Written from its callers in this repository; only the members they call.
 */
package com.quavonor.tui.input;

import java.awt.event.InputEvent;
import java.util.Arrays;

/**
 * One key or mouse event, as InputJournal heard it.
 */
public class InputSnapshot {

    public static final int KEY_DOWN = 0;
    public static final int KEY_RELEASE = 1;
    public static final int MOUSE_CLICK = 2;
    public static final int MOUSE_MOVED = 3;

    private final int inputEventType;
    private final String keyName;
    private final char typedCharacter;
    private final int modifiers;
    private final int mouseRow;
    private final int mouseColumn;

    InputSnapshot(int inputEventType, String keyName, char typedCharacter, int modifiers, int mouseRow, int mouseColumn) {
        this.inputEventType = inputEventType;
        this.keyName = keyName;
        this.typedCharacter = typedCharacter;
        this.modifiers = modifiers;
        this.mouseRow = mouseRow;
        this.mouseColumn = mouseColumn;
    }

    public int getInputEventType() {
        return inputEventType;
    }

    /** The key's name as KeyEvent.getKeyText gives it, e.g. "Enter" or "Left". */
    public String getKeyName() {
        return keyName;
    }

    public char getTypedCharacter() {
        return typedCharacter;
    }

    /** Whether the modifier key of that name, e.g. "Ctrl", was held during the event. */
    public boolean isKeyDown(String keyName) {
        return Arrays.asList(InputEvent.getModifiersExText(modifiers).split("\\+")).contains(keyName);
    }

    public int getMouseRow() {
        return mouseRow;
    }

    public int getMouseColumn() {
        return mouseColumn;
    }
}
