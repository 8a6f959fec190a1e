/*
 * Defines the world-map screen as a paginated UI whose pages run on one shared model that is both
 * a roster model and an over-map model. The constructor lists a help page, four map controllers
 * and three roster controllers, and the base class is handed that list through pageControllers.
 * The tab bar and the first page agree on starting at the climate map.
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
import com.quavonor.hoardandhold.ui.controllers.roster.EquipRosterController;
import com.quavonor.hoardandhold.ui.controllers.roster.RosterModel;
import com.quavonor.hoardandhold.ui.controllers.roster.ViewInventoryController;
import com.quavonor.hoardandhold.ui.controllers.roster.ViewRosterController;
import com.quavonor.hoardandhold.ui.elements.ToolBar;

import java.util.LinkedList;
import java.util.List;

/**
 * Interface controller for seeing the world map!
 */
public class WorldMapInterface2 extends PaginatedUI<WorldMapInterface2.OverMapRosterModel, Object> {
    /**
     * Built once in the constructor and returned as-is by pageControllers, so every caller sees
     * the same list and the same controller instances.
     */
    private List<PageController<OverMapRosterModel, Object>> pageControllers;

    public WorldMapInterface2(GameWindow window) {
        super(window);
        pageControllers = new LinkedList<>();
        // Each help line covers one of the four map commands; the roster controllers added below
        // get no help entry here.
        pageControllers.add(new HelpCommandsController()
                .line("climate map", "climate map", "fooo foo foo")
                .line("empire map", "empire map", "fooo foo foo")
                .line("nations map", "nations map", "fooo foo foo")
                .line("province map", "province map", "fooo foo foo")
                );
        pageControllers.add(new ClimateMapController());
        pageControllers.add(new EmpireMapController());
        pageControllers.add(new NationsMapController());
        pageControllers.add(new ProvinceMapController());
        pageControllers.add(new ViewInventoryController());
        pageControllers.add(new ViewRosterController());
        pageControllers.add(new EquipRosterController());
    }

    @Override
    public String getTitle() {
        return "Explore the World!";
    }

    @Override
    public void buildTabs(ToolBar tabNames) {
        // Five tabs are added, four for maps and one roster tab, even though three roster
        // controllers are registered.
        tabNames.addTab("Climate")
                .addTab("Empires")
                .addTab("Nations")
                .addTab("Provinces")
                .addTab("Roster");
        // Matches initialView, which opens the climate map view, so the highlighted tab and the
        // first page shown agree.
        tabNames.highlight("Climate");
    }

    @Override
    public PageView<OverMapRosterModel> initialView() {
        return new ClimateMapController.ClimateMapView<>();
    }

    @Override
    public List<PageController<OverMapRosterModel, Object>> pageControllers() {
        return pageControllers;
    }

    /**
     * Joins both model types so that map controllers and roster controllers can all be typed over
     * the single model parameter of this UI.
     */
    public interface OverMapRosterModel extends RosterModel, OverMapModel {

    }
}
