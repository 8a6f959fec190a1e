/*
 * Shared state for the roster and inventory pages: the team, the spare-item list, and the unit and
 * equipment type the detail panels currently show.
 */
package com.quavonor.hoardandhold.ui.controllers.roster;

import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.wealth.EquipableWealth;
import com.quavonor.hoardandhold.wealth.EquipmentType;

import java.util.List;

public interface RosterModel {
    UnitFactory getDetailsUnit();

    void setDetailsUnit(UnitFactory unitFactory);

    EquipmentType getDetailsEquipmentType();

    void setDetailsEquipmentType(EquipmentType equipmentType);

    List<UnitFactory> teamMembers();

    List<EquipableWealth> inventory();
}
