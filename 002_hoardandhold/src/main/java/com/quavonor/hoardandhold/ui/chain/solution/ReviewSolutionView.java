/*
 * Renders one step of a solution review and turns clicks on the move list into events. For the
 * selected move index, display draws the main room with both teams' units, the highlighted move
 * list, the streak panel and the tail of that step's log. mouseLocation rebuilds the same move
 * list to hit-test a click and returns the move index as the event name. Both methods store the
 * positioning they receive, and the helper builders read it.
 */
package com.quavonor.hoardandhold.ui.chain.solution;

import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.ui.chain.LinkCanvasView;
import com.quavonor.hoardandhold.ui.chain.UpdateEvent;
import com.quavonor.hoardandhold.ui.elements.BasicClickList;
import com.quavonor.hoardandhold.ui.elements.ClickList;
import com.quavonor.hoardandhold.ui.elements.ClickListWithIcons;
import com.quavonor.hoardandhold.ui.elements.HeaderDecoration;
import com.quavonor.hoardandhold.ui.elements.RoomDisplay;
import com.quavonor.hoardandhold.ui.windowing.ComponentPositioning;
import com.quavonor.tui.DisplayBuffer;

import java.util.LinkedList;
import java.util.List;

public class ReviewSolutionView implements LinkCanvasView<ReviewSolutionModel>{

    private ComponentPositioning positioning;

    @Override
    public void display(ReviewSolutionModel model, DisplayBuffer canvas, ComponentPositioning positioning,
            int mouseRow, int mouseColumn) {
        this.positioning = positioning;

        CombatState combatState = model.getSolutionStates().get(model.getMoveIndex());

        List<Unit> allUnits = new LinkedList<>();
        allUnits.addAll(combatState.getTeamOneUnits());
        allUnits.addAll(combatState.getTeamTwoUnits());

        RoomDisplay roomDisplay = roomDisplay(combatState, allUnits);
        roomDisplay.pushToBuffer(canvas);

        ClickList solution = solutionMoves(model.getSolutionMoves(), model.getMoveIndex());
        HeaderDecoration solutionHeader = new HeaderDecoration("Optimal Solution", solution);
        solutionHeader.pushToBuffer(canvas);
        solution.pushToBuffer(canvas);
        
        ClickList streak = puzzleStreak(model.getPuzzleStreak(), model.getBestStreak());
        new HeaderDecoration("Winning Streaks", streak).pushToBuffer(canvas);
        streak.pushToBuffer(canvas);

        log(model.getSolutionLogs().get(model.getMoveIndex()), canvas);
    }

    private RoomDisplay roomDisplay(CombatState battlefield, List<Unit> allUnits) {
        RoomDisplay room = new RoomDisplay("Main", battlefield.getLayout().getRoom("Main"), allUnits);
        room.setDisplayBounds(positioning.getMap());
        return room;
    }

    private ClickList solutionMoves(List<String> moves, int index) {
        List<Character> icons = new LinkedList<>();
        List<Integer> iconColors = new LinkedList<>();
        for (int i = 0; i < moves.size(); i++) {
            icons.add('*');
            // Icon colours alternate by position, 9 for even indexes and 6 for odd, and then the
            // first entry is set to 7. An empty move list makes that set(0, ...) call throw.
            iconColors.add(i % 2 == 0 ? 9 : 6);
        }
        iconColors.set(0, 7);

        ClickList solution = new ClickListWithIcons(
            moves, icons, iconColors);

        solution.setDisplayBounds(positioning.getLeftColumn());
        // The highlight row is 4 plus the move index, the same offset that mouseLocation
        // subtracts, so move 2 is highlighted at row 6.
        solution.highlightOptionAt(4+index, 1);

        return solution;
    }

    private ClickList puzzleStreak(int currentStreak, int bestStreak) {
        List<String> info = new LinkedList<>();
        info.add("Last Streak : " + currentStreak + " correct");
        info.add("Best Streak : " + bestStreak + " correct");

        ClickList streak = new BasicClickList(info);

        streak.setDisplayBounds(positioning.getHudInfo());

        return streak;
    }


    private void log(List<String> logEvents, DisplayBuffer canvas) {
        canvas.setWritingBounds(positioning.getLog());
        canvas.writeLine("Log", 0, 0, 6, 0);
        for (int column = 0; column < positioning.getLog().getWidth(); column++) {
            canvas.writeChar('=', 1, column, 6, 0);
        }

        // Line i of n goes to row bottomRow + i - n, so the newest line lands on the last row. The
        // loop stops when n - i reaches bottomRow - 2, so a height of 10 shows at most the 7
        // newest lines, in rows 3 to 9, below the header and rule. Lines containing "Turn" start
        // at column 0; all others are indented by 4.
        int bottomRow = positioning.getLog().getHeight();

        for (int i = logEvents.size()-1; i >= 0 && logEvents.size() - i < bottomRow - 2; i--) {
            String message = logEvents.get(i);

            canvas.writeLine(message, bottomRow + i - logEvents.size(),
                message.contains("Turn") ? 0 : 4, 
                7, 0);
        }
    }

    @Override
    public UpdateEvent mouseLocation(ReviewSolutionModel model, ComponentPositioning positioning, int row, int column) {
        this.positioning = positioning;

        ClickList solution = solutionMoves(model.getSolutionMoves(), model.getMoveIndex());
        String choice = solution.chosenOption(row, column);

        if (null != choice) {
            // Any hit option gives the click row minus 4 as text, and ReviewMoveLink matches that
            // text against its index.
            return new UpdateEvent(String.valueOf(row - 4));
        }

        return null;
    }
}
