/*
 * Runs the text UI where the player reviews and equips team members before a battle. The
 * constructor fills a fixed list of page controllers (help, inventory, roster, equip and save) and
 * one shared ConcreteRosterModel built from the given roster and inventory. equipTeam then hands
 * that model to the inherited run loop, which starts on a unit stats view and returns a String
 * result. Because the model keeps the caller's lists without copying them, changes made while
 * equipping show up in the lists the caller passed in.
 */
package com.quavonor.hoardandhold.ui;

import com.quavonor.hoardandhold.ui.controllers.HelpCommandsController;
import com.quavonor.hoardandhold.ui.controllers.SaveCommandController;
import com.quavonor.hoardandhold.ui.controllers.roster.EquipRosterController;
import com.quavonor.hoardandhold.ui.controllers.roster.RosterModel;
import com.quavonor.hoardandhold.ui.controllers.roster.ViewInventoryController;
import com.quavonor.hoardandhold.ui.controllers.roster.ViewRosterController;
import com.quavonor.hoardandhold.ui.elements.ToolBar;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.wealth.EquipableWealth;
import com.quavonor.hoardandhold.wealth.EquipmentType;

import java.util.LinkedList;
import java.util.List;

/**
 * Runs the UI that allows equipping team members
 */
public class RosterUI extends PaginatedUI<RosterModel, String> {
    private String title;
    /**
     * Built once in the constructor and returned unchanged by pageControllers(), so every run uses
     * the same controller instances in this order.
     */
    private List<PageController<RosterModel, String>> pageControllers;

    private RosterModel model;

    public RosterUI(GameWindow window, String title,
                    List<UnitFactory> roster, List<EquipableWealth> inv) {
        super(window);
        this.title = title;

        pageControllers = new LinkedList<>();
        // These help lines are display text only: the help controller does not check them against
        // the commands the other controllers really accept, so a command added or renamed
        // elsewhere must be updated here by hand.
        pageControllers.add(new HelpCommandsController<RosterModel, String>()
                .line("roster", "roster", "Overview of all team members")
                .line("inventory", "inventory", "Overview of all items")
                .line("<item type>", "Weapon", "See all items of the given type")
                .line("<unit name> stats", "Kalor stats", "Show unit stats and equipment")
                .line("<unit name> skills", "Good Boy skills", "Show unit skills used in stat formulas")
                .line("equip <unit name> <item name>", "equip Kalor Shield", "Equip items to team members")
                .line("unequip <unit name> <item name>", "unequip Kalor Billhook", "Remove equipment from team members")
                .line("ready", "ready", "Start the next battle"));
        pageControllers.add(new ViewInventoryController());
        pageControllers.add(new ViewRosterController());
        pageControllers.add(new EquipRosterController());
        // When the save command fires it shows a new unit stats view, the same kind of view that
        // initialView() opens with.
        pageControllers.add(new SaveCommandController<>(
                new ViewRosterController.UnitStatsView<RosterModel>()));

        // The details page starts on the first team member with Weapon items selected; an empty
        // roster makes get(0) throw, so at least one unit is required.
        model = new ConcreteRosterModel(roster.get(0), EquipmentType.Weapon, roster, inv);
    }

    /**
     * Blocks in the inherited run loop and returns whatever String it produces when a command
     * finishes the UI.
     */
    public String equipTeam() {
        return run(model);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void buildTabs(ToolBar tabNames) {
        // Adds two tabs, Roster then Inventory; no tab is highlighted here.
        tabNames.addTab("Roster").addTab("Inventory");
    }

    @Override
    public PageView<RosterModel> initialView() {
        return new ViewRosterController.UnitStatsView<>();
    }

    @Override
    public List<PageController<RosterModel, String>> pageControllers() {
        return pageControllers;
    }

    /**
     * Mutable state shared by the controllers during one run: the setters switch which unit and
     * which equipment type the details views show, while teamMembers() and inventory() return the
     * very lists passed to the constructor.
     */
    public static class ConcreteRosterModel implements RosterModel {
        private UnitFactory detailsUnit;
        private EquipmentType detailsEquipmentType;
        private List<UnitFactory> roster;
        private List<EquipableWealth> inventory;

        public ConcreteRosterModel(UnitFactory detailsUnit,
                                   EquipmentType detailsEquipmentType,
                                   List<UnitFactory> roster,
                                   List<EquipableWealth> inventory) {
            this.detailsUnit = detailsUnit;
            this.detailsEquipmentType = detailsEquipmentType;
            this.roster = roster;
            this.inventory = inventory;
        }

        @Override
        public UnitFactory getDetailsUnit() {
            return detailsUnit;
        }

        @Override
        public void setDetailsUnit(UnitFactory detailsUnit) {
            this.detailsUnit = detailsUnit;
        }

        @Override
        public EquipmentType getDetailsEquipmentType() {
            return detailsEquipmentType;
        }

        @Override
        public void setDetailsEquipmentType(EquipmentType detailsEquipmentType) {
            this.detailsEquipmentType = detailsEquipmentType;
        }

        @Override
        public List<UnitFactory> teamMembers() {
            return roster;
        }

        @Override
        public List<EquipableWealth> inventory() {
            return inventory;
        }
    }
}
