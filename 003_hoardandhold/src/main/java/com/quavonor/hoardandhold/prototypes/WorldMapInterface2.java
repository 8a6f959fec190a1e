/*
 * Sets up a paginated over-map screen titled "Explore the World!", typed on a model that combines
 * roster and over-map data. The constructor registers seven page controllers: a help page,
 * climate, empire, nations and province maps, inventory and roster. buildTabs adds five tabs with
 * Climate highlighted, and initialView starts on a climate map view, matching that highlight.
 * pageControllers returns the list filled in the constructor.
 */
package com.quavonor.hoardandhold.prototypes;

import com.quavonor.hoardandhold.ui.GameWindow;
import com.quavonor.hoardandhold.ui.PageController;
import com.quavonor.hoardandhold.ui.PageView;
import com.quavonor.hoardandhold.ui.PaginatedUI;
import com.quavonor.hoardandhold.ui.controllers.HelpCommandsController;
import com.quavonor.hoardandhold.ui.controllers.overmap.ClimateMapController;
import com.quavonor.hoardandhold.ui.controllers.overmap.EmpireMapController;
import com.quavonor.hoardandhold.ui.controllers.overmap.NationsMapController;
import com.quavonor.hoardandhold.ui.controllers.overmap.OverMapModel;
import com.quavonor.hoardandhold.ui.controllers.overmap.ProvinceMapController;
import com.quavonor.hoardandhold.ui.controllers.roster.RosterModel;
import com.quavonor.hoardandhold.ui.controllers.roster.ViewInventoryController;
import com.quavonor.hoardandhold.ui.controllers.roster.ViewRosterController;
import com.quavonor.hoardandhold.ui.elements.ToolBar;

import java.util.LinkedList;
import java.util.List;

public class WorldMapInterface2 extends PaginatedUI<WorldMapInterface2.OverMapRosterModel, Object>
   {
      
   /**
    * Filled once in the constructor and returned as this same list by pageControllers, so a change
    * made through either reference shows in both.
    */
   private List<PageController<OverMapRosterModel, Object>> pageControllers = new LinkedList<>();

   
   public WorldMapInterface2(GameWindow window)
      {
      super(window);

      // The cast goes through the raw PageController type so the help controller can be added to
      // this generic list; the conversion is unchecked and is not verified at runtime.
      pageControllers.add((PageController)(new HelpCommandsController()
                  .line("Help")
                  .line("Help")
                  .line("Help")
                  .line("Help")
                  .line("Help")));
      pageControllers.add(new ClimateMapController());
      pageControllers.add(new EmpireMapController());
      pageControllers.add(new NationsMapController());
      pageControllers.add(new ProvinceMapController());
      pageControllers.add(new ViewInventoryController());
      pageControllers.add(new ViewRosterController());

      }

   @Override
   public String getTitle()
      {
      return "Explore the World!";
      }

   @Override
   public void buildTabs(ToolBar toolBar)
      {
      toolBar.addTab("Climate")
             .addTab("Empires")
             .addTab("Nations")
             .addTab("Provinces")
             .addTab("Roster");
      // Highlights the same tab whose view initialView returns.
      toolBar.highlight("Climate");
      }

   @Override
   public PageView<OverMapRosterModel> initialView()
      {
      // Creates a new view instance on each call, typed to the combined model.
      return new ClimateMapController.ClimateMapView<OverMapRosterModel>();
      }

   @Override
   public List<PageController<OverMapRosterModel, Object>> pageControllers()
      {
      return pageControllers;
      }
   
   /**
    * Model combining the over-map and roster models, so the pages of
    * this UI can share data between those tabs.
    */
   public interface OverMapRosterModel extends RosterModel, OverMapModel
      {
      
      }

   }
