/*
 * A command link named "Done Review" that matches any update event with exactly that name. It
 * leaves the review model unchanged, reports itself as done, and supplies a fresh
 * ReviewSolutionView.
 */
package com.quavonor.hoardandhold.ui.chain.solution;

import com.quavonor.hoardandhold.ui.chain.CommandLink;
import com.quavonor.hoardandhold.ui.chain.LinkCanvasView;
import com.quavonor.hoardandhold.ui.chain.UpdateEvent;

public class DoneReviewLink implements CommandLink<ReviewSolutionModel, Object> {

    @Override
    public String name() {
        return "Done Review";
    }

    @Override
    public boolean done() {
        return true;
    }

    @Override
    public Object uiSelection() {
        return null;
    }

    @Override
    public LinkCanvasView<ReviewSolutionModel> getView() {
        return new ReviewSolutionView();
    }

    @Override
    public ReviewSolutionModel updateModel(ReviewSolutionModel model) {
        return model;
    }

    @Override
    public boolean doesThisFit(UpdateEvent userInput) {
        // Matching is exact, case-sensitive string equality on the event name.
        return name().equals(userInput.eventName());
    }

}
