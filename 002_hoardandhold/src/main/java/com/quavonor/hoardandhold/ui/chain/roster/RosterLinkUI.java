/*
 * Runs the roster screen where team members are equipped and unequipped. manageTeam keeps the unit
 * and inventory lists in fields, builds a tree of command chains from them and hands it to run. An
 * equip or unequip selection returns "Continue", which rebuilds the tree from the changed lists
 * and reopens the unit just changed; any other result ends the loop and is returned. zeroModel
 * builds the starting model from the same fields, so manageTeam must set them first.
 */
package com.quavonor.hoardandhold.ui.chain.roster;

import com.quavonor.hoardandhold.ui.chain.ChainLinkUI;
import com.quavonor.hoardandhold.ui.chain.CommandLink;
import com.quavonor.hoardandhold.ui.chain.CommandTree;
import com.quavonor.hoardandhold.ui.windowing.GameWindow;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.wealth.EquipableWealth;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RosterLinkUI extends ChainLinkUI<RosterLinkModel, String> {
    private List<EquipableWealth> inventory;
    private List<UnitFactory> allUnits;
    /**
     * The equip and unequip links set this before they return "Continue"; when it is non-null,
     * each later round opens with that unit already selected.
     */
    private UnitFactory lastChosenUnit;

    public RosterLinkUI(GameWindow gameWindow, String title) {
        super(gameWindow, title);
    }

    public String manageTeam(List<UnitFactory> units, List<EquipableWealth> inventory) {
        this.inventory = inventory;
        allUnits = units;

        // Commands are rebuilt after every equipment change, reopening the last chosen unit
        String commandResult;
        do {
            CommandTree<RosterLinkModel, String> commands = buildCommandLinks();

            List<CommandLink<RosterLinkModel, String>> initialCommand = new LinkedList<>();
            if (null != lastChosenUnit) {
                initialCommand.add(new SelectTeamMemberLink(lastChosenUnit));
            }
            commandResult = run(commands, new RosterLinkView(), initialCommand);

        } while ("Continue".equals(commandResult));

        return commandResult;
    }

    /**
     * Each unit gets one chain per loose item it can equip, one per item in its load out, and
     * select-then-start and select-then-save chains; start and save are also offered on their own.
     * Example: two units that can each equip one item and each wear two give 2 × (1 + 2 + 2) + 2 =
     * 12 chains.
     */
    public CommandTree<RosterLinkModel, String> buildCommandLinks() {
        CommandTree<RosterLinkModel, String> commands = new CommandTree<>();

        List<CommandLink<RosterLinkModel, String>> commandLinks;
        for (UnitFactory unit : allUnits) {
            for (EquipableWealth item : inventory) {
                if (unit.getInventory().canEquip(item)) {
                    commandLinks = new LinkedList<>();
                    commandLinks.add(new SelectTeamMemberLink(unit));
                    commandLinks.add(new EquipItemLink(item, unit, inventory, this));

                    commands.addCommand(commandLinks);
                }
            }

            for (EquipableWealth item : unit.getInventory().getLoadOut()) {
                commandLinks = new LinkedList<>();
                commandLinks.add(new SelectTeamMemberLink(unit));
                commandLinks.add(new UnequipItemLink(item, unit, inventory, this));

                commands.addCommand(commandLinks);
            }

            commandLinks = new LinkedList<>();
            commandLinks.add(new SelectTeamMemberLink(unit));
            commandLinks.add(new StartBattleLink());

            commands.addCommand(commandLinks);

            commandLinks = new LinkedList<>();
            commandLinks.add(new SelectTeamMemberLink(unit));
            commandLinks.add(new SaveGameLink());

            commands.addCommand(commandLinks);
        }

        commandLinks = new LinkedList<>();
        commandLinks.add(new StartBattleLink());
        commands.addCommand(commandLinks);

        commandLinks = new LinkedList<>();
        commandLinks.add(new SaveGameLink());
        commands.addCommand(commandLinks);

        return commands;
    }

    public void setLastChosenUnit(UnitFactory unit) {
        this.lastChosenUnit = unit;
    }

    @Override
    public RosterLinkModel zeroModel() {
        RosterLinkModel model = new RosterLinkModel();
        model.setInventory(inventory);
        model.setAllUnits(allUnits);

        Map<UnitFactory, List<String>> unitAlerts = new HashMap<>();
        for (UnitFactory unit : allUnits) {
            List<String> alerts = new LinkedList<>();
            for (EquipableWealth item : inventory) {
                if (unit.getInventory().canEquip(item)) {
                    // A type whose name() is BOW yields "Can equip a bow". A unit that fits
                    // nothing gets an empty list, which the view shows as no warning.
                    alerts.add("Can equip a " + item.getType().name().toLowerCase());
                }
            }
            unitAlerts.put(unit, alerts);
        }
        model.setUnitAlerts(unitAlerts);

        return model;
    }
}
