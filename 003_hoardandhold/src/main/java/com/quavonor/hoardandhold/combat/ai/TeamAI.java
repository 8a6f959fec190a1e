/*
 * Contract for choosing a team's move: it takes which side acts and the current combat state, and
 * returns a move.
 */
package com.quavonor.hoardandhold.combat.ai;

import com.quavonor.hoardandhold.combat.revamp.CombatMove;
import com.quavonor.hoardandhold.combat.revamp.CombatState;

public interface TeamAI {

    CombatMove takeTurn(boolean playerOne, CombatState combatState);
    
}
