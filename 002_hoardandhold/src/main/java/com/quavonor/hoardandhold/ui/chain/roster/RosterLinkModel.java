/*
 * Mutable holder for everything the roster screen draws; the command links fill it step by step
 * and RosterLinkView reads it.
 */
package com.quavonor.hoardandhold.ui.chain.roster;

import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.wealth.EquipableWealth;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

import java.util.List;
import java.util.Map;

public class RosterLinkModel {
    private List<UnitFactory> allUnits;
    /**
     * RosterLinkUI.zeroModel fills one entry per unit; the view reads only the first alert of each
     * list and expects every unit to have an entry.
     */
    private Map<UnitFactory, List<String>> unitAlerts;
    /**
     * Stays null until a SelectTeamMemberLink updates the model; until then the view draws an
     * empty stats column.
     */
    private Unit activeUnit;
    /**
     * The equip or unequip links build this preview; when it is null the view shows only the
     * active unit's own stats.
     */
    private Unit diffStatsUnit;
    private EquipmentLoadOut activeUnitEquipment;
    private List<EquipableWealth> inventory;

    public List<UnitFactory> getAllUnits() {
        return allUnits;
    }

    public void setAllUnits(List<UnitFactory> allUnits) {
        this.allUnits = allUnits;
    }

    public Map<UnitFactory, List<String>> getUnitAlerts() {
        return unitAlerts;
    }

    public void setUnitAlerts(Map<UnitFactory, List<String>> unitAlerts) {
        this.unitAlerts = unitAlerts;
    }

    public Unit getActiveUnit() {
        return activeUnit;
    }

    public void setActiveUnit(Unit activeUnit) {
        this.activeUnit = activeUnit;
    }

    public Unit getDiffStatsUnit() {
        return diffStatsUnit;
    }

    public void setDiffStatsUnit(Unit diffStatsUnit) {
        this.diffStatsUnit = diffStatsUnit;
    }

    public EquipmentLoadOut getActiveUnitEquipment() {
        return activeUnitEquipment;
    }

    public void setActiveUnitEquipment(EquipmentLoadOut activeUnitEquipment) {
        this.activeUnitEquipment = activeUnitEquipment;
    }

    public List<EquipableWealth> getInventory() {
        return inventory;
    }

    public void setInventory(List<EquipableWealth> inventory) {
        this.inventory = inventory;
    }
}
