/*
 * The final link that chooses a melee target. done is true and uiSelection returns the stored
 * CombatMove. updateModel copies the move's highlight tiles and color into the model and records
 * the victim there.
 */
package com.quavonor.hoardandhold.ui.chain.combat;

import com.quavonor.hoardandhold.combat.layout.CoordinateNames;
import com.quavonor.hoardandhold.combat.revamp.CombatMove;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.ui.chain.CommandLink;
import com.quavonor.hoardandhold.ui.chain.LinkCanvasView;
import com.quavonor.hoardandhold.ui.chain.UpdateEvent;

public class SelectVictimLink implements CommandLink<CombatLinkModel, CombatMove> {

    private Unit victim;
    private CombatMove chosenMove;

    public SelectVictimLink(Unit victim, CombatMove chosenMove) {
        this.victim = victim;
        this.chosenMove = chosenMove;
    }

    @Override
    public String name() {
        // The coordinate is read from the victim each time this is called, so the name follows the
        // victim's current square.
        return "melee " + CoordinateNames.rowName(victim.getRow()) + CoordinateNames.columnName(victim.getColumn());
    }

    @Override
    public boolean done() {
        return true;
    }

    @Override
    public CombatMove uiSelection() {
        return chosenMove;
    }

    @Override
    public LinkCanvasView<CombatLinkModel> getView() {
        return new CombatLinkView();
    }

    @Override
    public CombatLinkModel updateModel(CombatLinkModel model) {
        model.setAutoFillTiles(chosenMove.highlightTiles(model.getCombatState()));
        model.setAutoFillColor(chosenMove.highlightColor());
        model.setVictim(victim);
        return model;
    }

    @Override
    public boolean doesThisFit(UpdateEvent userInput) {
        // Matches the bare coordinate of the victim's square, as produced by
        // CombatLinkView.mouseLocation, or the full "melee " name.
        return (("" + CoordinateNames.rowName(victim.getRow()) + CoordinateNames.columnName(victim.getColumn())).equals(userInput.eventName())
            || this.name().equals(userInput.eventName())   );
    }
}
