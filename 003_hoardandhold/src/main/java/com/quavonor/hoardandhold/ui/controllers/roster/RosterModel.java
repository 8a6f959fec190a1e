/*
 * Gives the roster pages read access to two lists: the team's unit factories and the equipable
 * wealth held in inventory.
 */
package com.quavonor.hoardandhold.ui.controllers.roster;

import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.wealth.EquipableWealth;

import java.util.List;

public interface RosterModel {
    List<UnitFactory> teamMembers();
    List<EquipableWealth> inventory();
}
