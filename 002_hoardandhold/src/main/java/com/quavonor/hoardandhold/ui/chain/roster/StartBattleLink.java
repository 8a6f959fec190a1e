/*
 * Final link of a start chain: it leaves the model unchanged and returns "Start". Because that is
 * not "Continue", manageTeam stops looping and returns it.
 */
package com.quavonor.hoardandhold.ui.chain.roster;

import com.quavonor.hoardandhold.ui.chain.CommandLink;
import com.quavonor.hoardandhold.ui.chain.LinkCanvasView;
import com.quavonor.hoardandhold.ui.chain.UpdateEvent;

public class StartBattleLink implements CommandLink<RosterLinkModel, String> {
    @Override
    public String name() {
        return "Start battle";
    }

    @Override
    public boolean done() {
        return true;
    }

    @Override
    public String uiSelection() {
        return "Start";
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
        // Compares against the same literal that name returns, so both must change together.
        return "Start battle".equals(userInput.eventName());
    }
}
