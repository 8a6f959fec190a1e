/*
 * Sets up a paged screen that steps through a tactics puzzle's solution one move at a time. run
 * wraps the given moves, board states and streak counts in a ReviewSolutionModel that starts at
 * move 0, then hands it to the inherited run loop. The controllers feed commands to that loop:
 * ReviewSolutionController supplies the moves and HelpCommandsController describes them. The model
 * is shared and mutable, so each command changes its move index and each new view reads that index
 * back.
 */
package com.quavonor.hoardandhold.ui;

import com.quavonor.hoardandhold.combat.revamp.CombatState;
import com.quavonor.hoardandhold.ui.controllers.HelpCommandsController;
import com.quavonor.hoardandhold.ui.controllers.tactics.ReviewSolutionController;
import com.quavonor.hoardandhold.ui.elements.ToolBar;

import java.util.LinkedList;
import java.util.List;

public class ReviewSolutionUI extends PaginatedUI<ReviewSolutionUI.ReviewSolutionModel, Object>
{
   /**
    * Built once in the constructor and returned unchanged by pageControllers, so every run uses
    * the same controller instances.
    */
   private List<PageController<ReviewSolutionModel, Object>> controllers;

   public ReviewSolutionUI(GameWindow window)
   {
      super(window);
      this.controllers = new LinkedList<>();
      controllers.add(new ReviewSolutionController());
      // The command words here must match the commandText values in ReviewSolutionController
      // ("next", "back", "restart", "train"). Renaming one there needs the same change here.
      controllers.add(
            new HelpCommandsController()
                  .line("next", "next", "Show the next move")
                  .line("back", "back", "Show the prior move")
                  .line("restart", "restart", "Jump to the start of the solution.")
                  .line("train", "train", "Move on to the nxt puzzle")
      );
   }

   @Override
   public String getTitle()
   {
      return "Tactics Training : Review Solution";
   }

   @Override
   public void buildTabs(ToolBar tabNames)
   {
      tabNames.addTab("Solution").highlight("Solution");
   }

   @Override
   public PageView<ReviewSolutionModel> initialView()
   {
      return new ReviewSolutionController.ReviewSolutionView();
   }

   @Override
   public List<PageController<ReviewSolutionModel, Object>> pageControllers()
   {
      return controllers;
   }

   /**
    * The views index moves and solutionStates with the same move index, so the two lists have to
    * line up one entry per move.
    */
   public Object run(List<CombatState> solutionStates, List<String> moves, int currentStreak, int bestStreak)
   {
      return super.run(new ReviewSolutionModel(moves, solutionStates, 0, currentStreak, bestStreak));
   }

   public static class ReviewSolutionModel
   {
      private List<String> solutionMoves;
      private List<CombatState> solutionStates;
      /**
       * The only field that changes after construction. It stays between 0 and
       * solutionMoves.size() - 1 only because the controller offers back, restart and next just
       * where they keep it in that range.
       */
      private int moveIndex;
      private int puzzleStreak;
      private int bestStreak;

      public ReviewSolutionModel(
            List<String> solutionMoves,
            List<CombatState> solutionStates,
            int moveIndex,
            int puzzleStreak,
            int bestStreak
      )
      {
         this.solutionMoves = solutionMoves;
         this.solutionStates = solutionStates;
         this.moveIndex = moveIndex;
         this.puzzleStreak = puzzleStreak;
         this.bestStreak = bestStreak;
      }

      public List<String> getSolutionMoves()
      {
         return solutionMoves;
      }

      public List<CombatState> getSolutionStates()
      {
         return solutionStates;
      }

      public int getMoveIndex()
      {
         return moveIndex;
      }

      public void setMoveIndex(int moveIndex)
      {
         this.moveIndex = moveIndex;
      }

      public int getPuzzleStreak()
      {
         return puzzleStreak;
      }

      public int getBestStreak()
      {
         return bestStreak;
      }
   }
}
