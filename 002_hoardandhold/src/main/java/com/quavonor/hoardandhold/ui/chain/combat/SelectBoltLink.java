/*
 * A link that picks a bolt attack by its name. It does not end the chain and yields no move;
 * choosing it only clears the model's auto-fill tiles.
 */
package com.quavonor.hoardandhold.ui.chain.combat;

import com.quavonor.hoardandhold.combat.revamp.CombatMove;
import com.quavonor.hoardandhold.ui.chain.CommandLink;
import com.quavonor.hoardandhold.ui.chain.LinkCanvasView;
import com.quavonor.hoardandhold.ui.chain.UpdateEvent;

public class SelectBoltLink implements CommandLink<CombatLinkModel, CombatMove> {

    private String boltName;

    public SelectBoltLink(String boltName) {
        this.boltName = boltName;
    }

    @Override
    public String name() {
        return boltName;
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
        // Null, not an empty list, makes CombatLinkView.displayAutoFillTiles skip the overlay
        // entirely.
        model.setAutoFillTiles(null);
        return model;
    }

    @Override
    public boolean doesThisFit(UpdateEvent userInput) {
        // Matching is an exact string comparison, so the event name must equal the bolt name
        // character for character.
        return boltName.equals(userInput.eventName());
    }
}
