/*
 * A command link that picks one step of a reviewed solution. When an event matches, updateModel
 * writes the stored move index into the model, so the view shows that step's state and log. It
 * never reports done.
 */
package com.quavonor.hoardandhold.ui.chain.solution;

import com.quavonor.hoardandhold.ui.chain.CommandLink;
import com.quavonor.hoardandhold.ui.chain.LinkCanvasView;
import com.quavonor.hoardandhold.ui.chain.UpdateEvent;

public class ReviewMoveLink implements CommandLink<ReviewSolutionModel, Object>{

    private int moveIndex;

    private String moveName;

    public ReviewMoveLink(int moveIndex, String moveName) {
        this.moveIndex = moveIndex;
        this.moveName = moveName;
    }

    @Override
    public String name() {
        return moveName;
    }

    @Override
    public boolean done() {
        return false;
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
        model.setMoveIndex(moveIndex);
        return model;
    }

    @Override
    public boolean doesThisFit(UpdateEvent userInput) {
        // Either the move's label or its index as decimal text matches. The index form is what
        // ReviewSolutionView.mouseLocation emits, so a click on row 6 gives "2".
        return name().equals(userInput.eventName())
                || String.valueOf(moveIndex).equals(userInput.eventName());
    }
    
}
