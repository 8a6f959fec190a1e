package com.quavonor.hoardandhold.combat.revamp;

import com.quavonor.hoardandhold.combat.CombatLog;
import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.luck.DiceRoller;
import com.quavonor.hoardandhold.ui.chain.CommandLink;
import com.quavonor.hoardandhold.ui.chain.combat.CombatLinkModel;

import java.util.List;

/**
 * One action a side can take on its turn. CombatState.validMoves builds these, and resolveMove
 * applies one to a state.
 */
public interface CombatMove {

    /**
     * Short text naming the move, built from the row and column names of the squares involved.
     */
    String commandName();

    /**
     * Performs ths action within the combat state provided at invocation
     * @param resolveOn state to do this move to
     * @param dice the dice roller to use
     * @param log the log to write to
     */
    void resolveMove(final CombatState resolveOn, final DiceRoller dice, final CombatLog log);

    /**
     * gets the highlight color to highlight the tiles
     * @return color to highlight tiles with
     */
    int highlightColor();

    /**
     * Gets the affected coordinates for the move given the combat state
     * @param resolveOn the combat state to get tiles for
     * @return the tiles which will highlight
     */
    List<RoomCoordinate> highlightTiles(final CombatState resolveOn);

    /**
     * The chain of links that picks this move in the chain UI, the last of which returns it.
     * @return the links, in the order they are chosen
     */
    List<CommandLink<CombatLinkModel, CombatMove>> commandSequence();
}
