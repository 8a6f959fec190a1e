/*
 * Second link of an equip chain, after a team member is selected. It previews the unit's stats
 * with the item equipped. When chosen, it moves the item from the shared loose inventory list onto
 * the unit and has RosterLinkUI rebuild its commands with that unit reopened.
 */
package com.quavonor.hoardandhold.ui.chain.roster;

import com.quavonor.hoardandhold.ui.chain.CommandLink;
import com.quavonor.hoardandhold.ui.chain.LinkCanvasView;
import com.quavonor.hoardandhold.ui.chain.UpdateEvent;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.wealth.EquipableWealth;

import java.util.List;

public class EquipItemLink implements CommandLink<RosterLinkModel, String> {
    private EquipableWealth item;
    private UnitFactory unit;
    /**
     * This is the same list object RosterLinkUI holds and puts into the model, so a removal here
     * shows up in the inventory column.
     */
    private List<EquipableWealth> inventory;
    private RosterLinkUI reportActorTo;

    public EquipItemLink(EquipableWealth item, UnitFactory unit, List<EquipableWealth> inventory, RosterLinkUI reportActorTo) {
        this.item = item;
        this.unit = unit;
        this.inventory = inventory;
        this.reportActorTo = reportActorTo;
    }

    @Override
    public String name() {
        return "equip " + item.getName();
    }

    @Override
    public boolean done() {
        return true;
    }

    @Override
    public String uiSelection() {
        unit.getInventory().equip(item);
        inventory.remove(item);

        reportActorTo.setLastChosenUnit(unit);
        // Returning "Continue" makes manageTeam run another round with freshly built commands.
        return "Continue";
    }

    @Override
    public LinkCanvasView<RosterLinkModel> getView() {
        return new RosterLinkView();
    }

    @Override
    public RosterLinkModel updateModel(RosterLinkModel model) {
        // Equip only long enough to build a preview of the resulting stats
        unit.getInventory().equip(item);
        model.setDiffStatsUnit(unit.build());
        unit.getInventory().unequip(item.getPrimarySlot());
        return model;
    }

    @Override
    public boolean doesThisFit(UpdateEvent userInput) {
        // The second test matches the inventory click label built by RosterLinkView; for example,
        // an item named Axe described as sharp gives "Axe, sharp".
        return name().equals(userInput.eventName()) ||
                (item.getName() + ", " + item.getDescription()).equals(userInput.eventName());
    }
}
