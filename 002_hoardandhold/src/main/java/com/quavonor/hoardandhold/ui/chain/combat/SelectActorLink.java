/*
 * A command link that makes a unit the acting unit. It never finishes the chain: done is false and
 * uiSelection returns null. Its only effect is to store the actor in the model, which
 * CombatLinkView uses as the fallback for highlights and the drill-down panel.
 */
package com.quavonor.hoardandhold.ui.chain.combat;

import com.quavonor.hoardandhold.combat.layout.CoordinateNames;
import com.quavonor.hoardandhold.combat.revamp.CombatMove;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.ui.chain.CommandLink;
import com.quavonor.hoardandhold.ui.chain.LinkCanvasView;
import com.quavonor.hoardandhold.ui.chain.UpdateEvent;

public class SelectActorLink implements CommandLink<CombatLinkModel, CombatMove> {

    private Unit actor;

    public SelectActorLink(Unit actor) {
        this.actor = actor;
    }

    @Override
    public String name() {
        return actor.getName() + " " + CoordinateNames.rowName(actor.getRow())
                + CoordinateNames.columnName(actor.getColumn());
    }

    @Override
    public boolean done() {
        return false;
    }

    @Override
    public CombatMove uiSelection() {
        return null;
    }

    @Override
    public LinkCanvasView<CombatLinkModel> getView() {
        return new CombatLinkView();
    }

    @Override
    public CombatLinkModel updateModel(CombatLinkModel model) {
        model.setActor(actor);
        return model;
    }

    @Override
    public boolean doesThisFit(UpdateEvent userInput) {
        // Accepts the full name, which is the unit name, a space and the coordinate, or just the
        // coordinate that CombatLinkView.mouseLocation produces for the actor's square.
        return (this.name().equals(userInput.eventName())
                || ("" + CoordinateNames.rowName(actor.getRow())
                + CoordinateNames.columnName(actor.getColumn())).equals(userInput.eventName()) );
    }
}
