/*
 * Mirror of EquipItemLink: it previews the unit's stats with the item taken off. When chosen, it
 * clears the item's primary slot, puts the item back on the shared loose inventory list and has
 * RosterLinkUI rebuild with this unit reopened.
 */
package com.quavonor.hoardandhold.ui.chain.roster;

import com.quavonor.hoardandhold.ui.chain.CommandLink;
import com.quavonor.hoardandhold.ui.chain.LinkCanvasView;
import com.quavonor.hoardandhold.ui.chain.UpdateEvent;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.wealth.EquipableWealth;

import java.util.List;

public class UnequipItemLink implements CommandLink<RosterLinkModel, String> {
    private EquipableWealth item;
    private UnitFactory unit;
    private List<EquipableWealth> inventory;
    private RosterLinkUI reportActorTo;

    public UnequipItemLink(EquipableWealth item, UnitFactory unit, List<EquipableWealth> inventory, RosterLinkUI reportActorTo) {
        this.item = item;
        this.unit = unit;
        this.inventory = inventory;
        this.reportActorTo = reportActorTo;
    }

    @Override
    public String name() {
        return "unequip " + item.getName();
    }

    @Override
    public boolean done() {
        return true;
    }

    @Override
    public String uiSelection() {
        unit.getInventory().unequip(item.getPrimarySlot());
        // The list is the one RosterLinkUI holds, so the item reappears in the inventory column
        // and can become an equip option in the next round.
        inventory.add(item);

        reportActorTo.setLastChosenUnit(unit);
        // Returning "Continue" makes manageTeam build a new command tree from the changed lists.
        return "Continue";
    }

    @Override
    public LinkCanvasView<RosterLinkModel> getView() {
        return new RosterLinkView();
    }

    @Override
    public RosterLinkModel updateModel(RosterLinkModel model) {
        // Unequip only long enough to build a preview of the resulting stats
        unit.getInventory().unequip(item.getPrimarySlot());
        model.setDiffStatsUnit(unit.build());
        unit.getInventory().equip(item);
        return model;
    }

    @Override
    public boolean doesThisFit(UpdateEvent userInput) {
        // Accepts "unequip Axe" or the bare item name "Axe".
        return this.name().equals(userInput.eventName()) || item.getName().equals(userInput.eventName());
    }
}
