/*
 * Builds the commands for moving gear between team members and the shared inventory list.
 * availableCommands walks each team member, offering an unequip command for every item in its
 * load-out and an equip command for every inventory item that load-out accepts, then appends one
 * finishing "ready" command. Every equip and unequip command holds the list returned by
 * model.inventory() when the list was built, and firing moves one item between that list and the
 * unit's load-out. It then records in the model what the stats view should show next.
 */
package com.quavonor.hoardandhold.ui.controllers.roster;

import com.quavonor.hoardandhold.ui.PageCommand;
import com.quavonor.hoardandhold.ui.PageController;
import com.quavonor.hoardandhold.ui.PageView;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.wealth.EquipableWealth;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

import java.util.LinkedList;
import java.util.List;

public class EquipRosterController<M extends RosterModel, R> implements PageController<M, R> {

    @Override
    public List<PageCommand<M, R>> availableCommands(M model) {
        List<PageCommand<M, R>> commands = new LinkedList<>();

        // Commands are grouped by unit in team order, unequips before equips, so for two units the
        // list runs A unequips, A equips, B unequips, B equips, then "ready".
        for(UnitFactory unitFactory : model.teamMembers()) {
            EquipmentLoadOut unitEquipment = unitFactory.getInventory();

            for(EquipableWealth equiped : unitEquipment.getLoadOut())
                commands.add(new UnequipItemCommand<>(unitFactory, equiped, model.inventory(), model));

            // canEquip is checked only here, while the list is built; EquipItemCommand.fire calls
            // equip without checking again.
            for (EquipableWealth item : model.inventory())
                if (unitEquipment.canEquip(item))
                    commands.add(new EquipItemCommand<>(unitFactory, item, model.inventory(), model));
        }
        // Appended after all unit commands, so it is always the last entry.
        commands.add(new DoneEquipping<>());
        return commands;
    }

    /**
     * The only command in this file whose finished() returns true; it changes no model state and
     * just shows the unit stats view.
     */
    public static class DoneEquipping<M extends RosterModel, R> implements PageCommand<M, R> {
        @Override
        public String commandText() {
            return ("ready");
        }

        @Override
        public String tiedToTab() {
            return "Roster";
        }

        @Override
        public boolean finished() {
            return true;
        }

        @Override
        public R uiReturns() {
            return null;
        }

        @Override
        public PageView<M> fire() {
            return new ViewRosterController.UnitStatsView<>();
        }
    }

    public static class EquipItemCommand<M extends RosterModel, R> implements PageCommand<M, R> {

        private UnitFactory unitFactory;
        private EquipableWealth item;
        /**
         * The list passed in as model.inventory(), so removals here change the list the model
         * hands out.
         */
        private List<EquipableWealth> inventory;
        private RosterModel model;

        public EquipItemCommand(UnitFactory unitFactory, EquipableWealth item,
                                        List<EquipableWealth> inventory, RosterModel model) {
            this.unitFactory = unitFactory;
            this.item = item;
            this.inventory = inventory;
            this.model = model;
        }

        @Override
        public String commandText() {
            return "equip " + unitFactory.getName() + " " + item.getName();
        }

        @Override
        public String tiedToTab() {
            return "Roster";
        }

        @Override
        public boolean finished() {
            return false;
        }

        @Override
        public R uiReturns() {
            return null;
        }

        @Override
        public PageView<M> fire() {
            // The item is put on the unit first and then taken out of the shared list, so
            // afterwards it is held in one place; List.remove drops the first element equal to it.
            unitFactory.getInventory().equip(item);
            inventory.remove(item);
            // Selecting this unit makes the returned stats view show the gear that was just
            // equipped.
            model.setDetailsUnit(unitFactory);
            return new ViewRosterController.UnitStatsView<>();
        }
    }

    public static class UnequipItemCommand<M extends RosterModel, R> implements PageCommand<M, R> {

        private UnitFactory unitFactory;
        private EquipableWealth equiped;
        private List<EquipableWealth> inventory;
        private RosterModel model;

        public UnequipItemCommand(UnitFactory unitFactory, EquipableWealth equiped,
                                        List<EquipableWealth> inventory, RosterModel model) {
            this.unitFactory = unitFactory;
            this.equiped = equiped;
            this.inventory = inventory;
            this.model = model;
        }

        @Override
        public String commandText() {
            return "unequip " + unitFactory.getName() + " " + equiped.getName();
        }

        @Override
        public String tiedToTab() {
            return "Roster";
        }

        @Override
        public boolean finished() {
            return false;
        }

        @Override
        public R uiReturns() {
            return null;
        }

        @Override
        public PageView<M> fire() {
            // Unequips by the item's primary slot and adds whatever unequip returns to the
            // inventory, which is the item held in that slot.
            EquipableWealth item = unitFactory.getInventory().unequip(equiped.getPrimarySlot());
            inventory.add(item);
            // Only the equipment type is recorded; the details unit stays as it was, so the stats
            // view shows the last selected unit.
            model.setDetailsEquipmentType(item.getType());
            return new ViewRosterController.UnitStatsView<>();
        }
    }
}
