/*
 * The final link for a direction-based command. done is true, uiSelection returns the stored
 * CombatMove, and updateModel copies that move's highlight tiles and color into the model for
 * CombatLinkView to draw.
 */
package com.quavonor.hoardandhold.ui.chain.combat;

import com.quavonor.hoardandhold.combat.layout.CardinalDirection;
import com.quavonor.hoardandhold.combat.revamp.CombatMove;
import com.quavonor.hoardandhold.ui.chain.CommandLink;
import com.quavonor.hoardandhold.ui.chain.LinkCanvasView;
import com.quavonor.hoardandhold.ui.chain.UpdateEvent;

public class SelectDirectionLink implements CommandLink<CombatLinkModel, CombatMove> {

    private CardinalDirection direction;
    private CombatMove chosenMove;

    public SelectDirectionLink(CardinalDirection direction, CombatMove chosenMove) {
        this.direction = direction;
        this.chosenMove = chosenMove;
    }

    @Override
    public String name() {
        return direction.toString();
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
        // Only the exact toString text of the direction matches; no coordinate form is accepted.
        return direction.toString().equals(userInput.eventName());
    }
}
