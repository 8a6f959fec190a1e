/*
 * Offers back, next, restart and train commands over a shared ReviewSolutionModel and draws the
 * board for the current move. availableCommands picks the commands that are legal at the current
 * index. Each navigation command changes the model's move index and returns a fresh
 * ReviewSolutionView, which reads the model again to draw the board state, the move list with the
 * current move highlighted, and the streak counts. Only ResumeTrainingCommand reports finished and
 * returns a non-null value.
 */
package com.quavonor.hoardandhold.ui.controllers.tactics;

import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.ui.PageCommand;
import com.quavonor.hoardandhold.ui.PageController;
import com.quavonor.hoardandhold.ui.PageView;
import com.quavonor.hoardandhold.ui.ReviewSolutionUI;
import com.quavonor.hoardandhold.ui.elements.BasicClickList;
import com.quavonor.hoardandhold.ui.elements.ClickList;
import com.quavonor.hoardandhold.ui.elements.ClickListWithIcons;
import com.quavonor.hoardandhold.ui.elements.HeaderDecoration;
import com.quavonor.hoardandhold.ui.elements.RoomDecorations;
import com.quavonor.hoardandhold.ui.elements.RoomDisplay;
import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;

import java.util.LinkedList;
import java.util.List;

public class ReviewSolutionController implements PageController<ReviewSolutionUI.ReviewSolutionModel, Object>
{
   @Override
   public List<PageCommand<ReviewSolutionUI.ReviewSolutionModel, Object>> availableCommands(ReviewSolutionUI.ReviewSolutionModel model)
   {
      List<PageCommand<ReviewSolutionUI.ReviewSolutionModel, Object>> commands = new LinkedList<>();
      // Back and restart appear only past the first move, which is what keeps ScrollUpCommand from
      // pushing the index below zero. With 3 moves at index 0, only next and train are offered.
      if (model.getMoveIndex() > 0)
      {
         commands.add(new RestartSolutionCommand(model));
         commands.add(new ScrollUpCommand(model));
      }
      // Next is offered only before the last move. With 3 moves, index 2 is last, so next
      // disappears there. With an empty move list, size() - 1 is -1 and next is never offered.
      if (model.getMoveIndex() < model.getSolutionMoves().size() - 1)
      {
         commands.add(new ScrollDownCommand(model));
      }
      // Train is offered at every index, so the user can always leave the review.
      commands.add(new ResumeTrainingCommand());
      return commands;
   }

   public static class ScrollUpCommand implements PageCommand<ReviewSolutionUI.ReviewSolutionModel, Object>
   {
      private ReviewSolutionUI.ReviewSolutionModel model;

      public ScrollUpCommand(ReviewSolutionUI.ReviewSolutionModel model)
      {
         this.model = model;
      }

      @Override
      public String commandText()
      {
         return "back";
      }

      @Override
      public String tiedToTab()
      {
         return "Solution";
      }

      @Override
      public boolean finished()
      {
         return false;
      }

      @Override
      public Object uiReturns()
      {
         return null;
      }

      @Override
      public PageView<ReviewSolutionUI.ReviewSolutionModel> fire()
      {
         // Does no bounds check of its own. It depends on availableCommands offering it only when
         // the index is above 0.
         model.setMoveIndex(model.getMoveIndex() - 1);
         return new ReviewSolutionView();
      }
   }

   public static class ScrollDownCommand implements PageCommand<ReviewSolutionUI.ReviewSolutionModel, Object>
   {
      private ReviewSolutionUI.ReviewSolutionModel model;

      public ScrollDownCommand(ReviewSolutionUI.ReviewSolutionModel model)
      {
         this.model = model;
      }

      @Override
      public String commandText()
      {
         return "next";
      }

      @Override
      public String tiedToTab()
      {
         return "Solution";
      }

      @Override
      public boolean finished()
      {
         return false;
      }

      @Override
      public Object uiReturns()
      {
         return null;
      }

      @Override
      public PageView<ReviewSolutionUI.ReviewSolutionModel> fire()
      {
         // Does no bounds check of its own. It depends on availableCommands offering it only below
         // the last move index.
         model.setMoveIndex(model.getMoveIndex() + 1);
         return new ReviewSolutionView();
      }
   }

   public static class RestartSolutionCommand implements PageCommand<ReviewSolutionUI.ReviewSolutionModel, Object>
   {
      private ReviewSolutionUI.ReviewSolutionModel model;

      public RestartSolutionCommand(ReviewSolutionUI.ReviewSolutionModel model)
      {
         this.model = model;
      }

      @Override
      public String commandText()
      {
         return "restart";
      }

      @Override
      public String tiedToTab()
      {
         return "Solution";
      }

      @Override
      public boolean finished()
      {
         return false;
      }

      @Override
      public Object uiReturns()
      {
         return null;
      }

      @Override
      public PageView<ReviewSolutionUI.ReviewSolutionModel> fire()
      {
         model.setMoveIndex(0);
         return new ReviewSolutionView();
      }
   }

   public static class ResumeTrainingCommand implements PageCommand<ReviewSolutionUI.ReviewSolutionModel, Object>
   {
      @Override
      public String commandText()
      {
         return "train";
      }

      @Override
      public String tiedToTab()
      {
         return "Solution";
      }

      @Override
      public boolean finished()
      {
         // The only command in this controller whose finished returns true. Its uiReturns gives a
         // fresh non-null Object, while the navigation commands return null.
         return true;
      }

      @Override
      public Object uiReturns()
      {
         return new Object();
      }

      @Override
      public PageView<ReviewSolutionUI.ReviewSolutionModel> fire()
      {
         // Leaves the move index unchanged and simply returns a view of the current state.
         return new ReviewSolutionView();
      }
   }

   public static class ReviewSolutionView implements PageView<ReviewSolutionUI.ReviewSolutionModel>
   {
      @Override
      public void render(DisplayBuffer pageView, ReviewSolutionUI.ReviewSolutionModel viewModel)
      {
         // The move index also indexes solutionStates, so there must be at least as many states as
         // moves, or get throws.
         CombatState currentState = viewModel.getSolutionStates().get(viewModel.getMoveIndex());
         List<Unit> allUnits = new LinkedList<>();
         allUnits.addAll(currentState.getTeamOneUnits());
         allUnits.addAll(currentState.getTeamTwoUnits());
         // The room is pushed first, then the decorations, whose bounds (4, 32, 20, 35) fall
         // inside the room's bounds (2, 30, 22, 39).
         roomDisplay(currentState, allUnits).pushToBuffer(pageView);
         roomDecorations(currentState).pushToBuffer(pageView);

         ClickList solution = solutionMoves(viewModel.getSolutionMoves(), viewModel.getMoveIndex());
         HeaderDecoration solutionHeader = new HeaderDecoration("Optimal Solution", solution);
         solutionHeader.pushToBuffer(pageView);
         solution.pushToBuffer(pageView);

         // startRow is the move count plus 4, which places the streak list below the move list.
         // With 3 moves, startRow is 7 and the streak list's top row becomes 4 + 7 = 11.
         ClickList streak = puzzleStreak(viewModel.getPuzzleStreak(), viewModel.getBestStreak(), viewModel.getSolutionMoves().size() + 4);
         HeaderDecoration scoreHeader = new HeaderDecoration("Winning Streaks", streak);
         scoreHeader.pushToBuffer(pageView);
         streak.pushToBuffer(pageView);
      }

      private RoomDisplay roomDisplay(CombatState battlefield, List<Unit> allUnits)
      {
         RoomDisplay room = new RoomDisplay("Main", battlefield.getLayout().getRoom("Main"), allUnits);
         room.setDisplayBounds(new DisplayBounds(2, 30, 22, 39));
         return room;
      }

      private RoomDecorations roomDecorations(CombatState battlefield)
      {
         RoomDecorations roomDecorations = new RoomDecorations("Main", battlefield.getLayout().getRoom("Main"));
         roomDecorations.setDisplayBounds(new DisplayBounds(4, 32, 20, 35));
         return roomDecorations;
      }

      private ClickList solutionMoves(List<String> moves, int index)
      {
         List<Character> icons = new LinkedList<>();
         List<Integer> iconColors = new LinkedList<>();

         for (int i = 0; i < moves.size(); i++)
         {
            icons.add('*');
            // Even-numbered moves get color 9 and odd-numbered moves get color 14, so neighbouring
            // moves alternate.
            iconColors.add(i % 2 == 0 ? 9 : 14);
         }
         // Overrides the first move's icon color with 7. On an empty move list, LinkedList.set
         // throws IndexOutOfBoundsException, so rendering needs at least one move.
         iconColors.set(0, 7);

         ClickList solution = new ClickListWithIcons(moves, icons, iconColors);
         solution.setDisplayBounds(new DisplayBounds(4, 1, 24, 24));
         // The highlighted row is offset by 4, the same top row as the list's bounds, so index 0
         // highlights row 4 and index 2 highlights row 6.
         solution.highlightOptionAt(4 + index, 1);

         return solution;
      }

      private ClickList puzzleStreak(int currentStreak, int bestStreak, int startRow)
      {
         List<String> info = new LinkedList<>();
         info.add("Last Streak : " + currentStreak + " correct");
         info.add("Best Streak : " + bestStreak + " correct");

         ClickList streak = new BasicClickList(info);
         // Shares the move list's base row of 4 and left column of 1, shifted down by startRow.
         streak.setDisplayBounds(new DisplayBounds(4 + startRow, 1, 24, 24));

         return streak;
      }
   }
}
