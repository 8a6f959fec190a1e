package com.quavonor.hoardandhold.ui.elements;

import com.quavonor.tui.elements.DisplayElement;

/**
 * Interface for any list of options where a user can highlight one
 * or more and then get the chosen option string from.
 */
public abstract class ClickList extends DisplayElement {

    /**
     * This should highlight whichever option is at the click position,
     * and un-highlight the other options.
     * 
     * @param row Where in the list to highlight. Rows are limited to the space occupied by the list- negative row and columns are ignored.
     * @param column Where in the list to highlight.
     */
    abstract public void highlightOptionAt(int row, int column);
    
    /**
     * Remove all highlighting.
     */
    abstract public void clearHighlight();

    /**
     * Return the choice at the click position.
     * 
     * @param row Which option in this list to choose. Rows are limited to the space occupied by the list- negative rows and columns, and rows greater than the number of options, return null.
     * @param column Which option in this list to choose.
     * @return The text of the option chosen. Null if there is no options at this click.
     */
    abstract public String chosenOption(int row, int column);
}
