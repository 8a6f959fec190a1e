/*
 * First link of each roster chain except the standalone start and save chains: it puts the built
 * unit and its load out into the model, so the centre column shows that team member.
 */
package com.quavonor.hoardandhold.ui.chain.roster;

import com.quavonor.hoardandhold.ui.chain.CommandLink;
import com.quavonor.hoardandhold.ui.chain.LinkCanvasView;
import com.quavonor.hoardandhold.ui.chain.UpdateEvent;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;

public class SelectTeamMemberLink implements CommandLink<RosterLinkModel, String> {
    private UnitFactory unit;

    public SelectTeamMemberLink(UnitFactory unit) {
        this.unit = unit;
    }

    @Override
    public String name() {
        return unit.getName();
    }

    @Override
    public boolean done() {
        // This is the only roster link whose done returns false, and its uiSelection gives null
        // rather than a result.
        return false;
    }

    @Override
    public String uiSelection() {
        return null;
    }

    @Override
    public LinkCanvasView<RosterLinkModel> getView() {
        return new RosterLinkView();
    }

    @Override
    public RosterLinkModel updateModel(RosterLinkModel model) {
        model.setActiveUnit(unit.build());
        model.setActiveUnitEquipment(unit.getInventory());
        return model;
    }

    @Override
    public boolean doesThisFit(UpdateEvent userInput) {
        return userInput.eventName().equals(unit.getName());
    }
}
