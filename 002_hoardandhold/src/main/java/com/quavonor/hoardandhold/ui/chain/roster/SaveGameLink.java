/*
 * Final link of a save chain: it leaves the model untouched and, when chosen, returns "Save". That
 * is not "Continue", so it ends the manageTeam loop in RosterLinkUI.
 */
package com.quavonor.hoardandhold.ui.chain.roster;

import com.quavonor.hoardandhold.ui.chain.CommandLink;
import com.quavonor.hoardandhold.ui.chain.LinkCanvasView;
import com.quavonor.hoardandhold.ui.chain.UpdateEvent;

public class SaveGameLink implements CommandLink<RosterLinkModel, String> {
    @Override
    public String name() {
        return "Save Game";
    }

    @Override
    public boolean done() {
        return true;
    }

    @Override
    public String uiSelection() {
        return "Save";
    }

    @Override
    public LinkCanvasView<RosterLinkModel> getView() {
        return new RosterLinkView();
    }

    @Override
    public RosterLinkModel updateModel(RosterLinkModel model) {
        return model;
    }

    @Override
    public boolean doesThisFit(UpdateEvent userInput) {
        // Matches only the exact event name "Save Game".
        return name().equals(userInput.eventName());
    }
}
