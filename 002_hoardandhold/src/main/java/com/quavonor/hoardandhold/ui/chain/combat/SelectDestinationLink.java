/*
 * The final link of a movement command. done is true and uiSelection hands back the CombatMove the
 * link was built with. updateModel asks that move which tiles to highlight and in what color, and
 * CombatLinkView draws them as the auto-fill overlay.
 */
package com.quavonor.hoardandhold.ui.chain.combat;

import com.quavonor.hoardandhold.combat.layout.RoomCoordinate;
import com.quavonor.hoardandhold.combat.revamp.CombatMove;
import com.quavonor.hoardandhold.ui.chain.CommandLink;
import com.quavonor.hoardandhold.ui.chain.LinkCanvasView;
import com.quavonor.hoardandhold.ui.chain.UpdateEvent;

public class SelectDestinationLink implements CommandLink<CombatLinkModel, CombatMove> {

    /**
     * The coordinate label compared with incoming event names, in the row-plus-column form made by
     * CombatLinkView.mouseLocation.
     */
    private String chosenCoordinate;
    private RoomCoordinate roomCoordinate;
    private CombatMove chosenMove;

    public SelectDestinationLink(String chosenCoordinate, RoomCoordinate roomCoordinate, CombatMove chosenMove) {
        this.chosenCoordinate = chosenCoordinate;
        this.roomCoordinate = roomCoordinate;
        this.chosenMove = chosenMove;
    }

    @Override
    public String name() {
        return "move " + chosenCoordinate;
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
        return model;
    }

    @Override
    public boolean doesThisFit(UpdateEvent userInput) {
        // Matches either the bare coordinate, such as a map click, or the "move " name shown for
        // this option.
        return (chosenCoordinate.equals(userInput.eventName()) || this.name().equals(userInput.eventName()));
    }
}
