package com.quavonor.hoardandhold.ui;

/**
 * For use by CombatUI, each command linked to an instance of commandEffect can have the fire method executed.
 */
public interface CommandEffect {

    /**
     * Fires off the "command initiate" event.
     * @return True if something was changed graphically on the display buffer as a result.
     */
    boolean fire();
}
