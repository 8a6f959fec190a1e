/*
 * Draws the roster screen in three columns: the roster summary on the left, the selected unit's
 * details in the centre and the loose inventory on the right. It also turns a screen position back
 * into the event name the command links match. Each entry point stores the given positioning in a
 * field first, because the helper methods read column bounds from it. mouseLocation rebuilds the
 * same roster and inventory elements that display draws, so a position maps to what is on screen.
 * Unit names and "name, description" labels are the strings SelectTeamMemberLink and EquipItemLink
 * look for.
 */
package com.quavonor.hoardandhold.ui.chain.roster;

import com.quavonor.hoardandhold.combat.boltattacks.BoltAttack;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.ui.chain.LinkCanvasView;
import com.quavonor.hoardandhold.ui.chain.UpdateEvent;
import com.quavonor.hoardandhold.ui.elements.BasicClickList;
import com.quavonor.hoardandhold.ui.elements.ClickList;
import com.quavonor.hoardandhold.ui.elements.HeaderDecoration;
import com.quavonor.hoardandhold.ui.elements.MultiParagraphText;
import com.quavonor.hoardandhold.ui.elements.ParagraphElement;
import com.quavonor.hoardandhold.ui.windowing.ComponentPositioning;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.wealth.EquipableWealth;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;
import com.quavonor.hoardandhold.wealth.EquipmentSlot;
import com.quavonor.tui.DisplayBuffer;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RosterLinkView implements LinkCanvasView<RosterLinkModel> {
    /**
     * Valid only after display or mouseLocation has stored it; the private helpers read it without
     * a null check.
     */
    private ComponentPositioning positioning;

    @Override
    public void display(RosterLinkModel model, DisplayBuffer canvas, ComponentPositioning positioning, int mouseRow, int mouseColumn) {
        this.positioning = positioning;

        MultiParagraphText rosterOverView = displayRosterOverView(model.getAllUnits(), model.getUnitAlerts());
        HeaderDecoration rosterDecoration = new HeaderDecoration("Roster Overview", rosterOverView);
        rosterDecoration.pushToBuffer(canvas);
        rosterOverView.pushToBuffer(canvas);

        MultiParagraphText activeUnitStats;
        HeaderDecoration activeDecoration;
        if (null != model.getActiveUnit()) {
            activeUnitStats = displayActiveUnitInfo(
                    model.getActiveUnit(),
                    model.getDiffStatsUnit(),
                    model.getActiveUnitEquipment()
            );
            activeDecoration = new HeaderDecoration(model.getActiveUnit().getName(), activeUnitStats);
        } else {
            // The empty text gets the same centre column bounds that displayActiveUnitInfo sets,
            // so the header decoration wraps the same region whether or not a unit is chosen.
            activeUnitStats = new MultiParagraphText();
            activeUnitStats.setDisplayBounds(this.positioning.getCenterColumn());
            activeDecoration = new HeaderDecoration("Team Member Stats", activeUnitStats);
        }
        activeDecoration.pushToBuffer(canvas);
        activeUnitStats.pushToBuffer(canvas);

        ClickList inventory = displayInventoryInfo(model.getInventory());
        inventory.highlightOptionAt(mouseRow, mouseColumn);
        HeaderDecoration inventoryDecoration = new HeaderDecoration("Inventory", inventory);
        inventoryDecoration.pushToBuffer(canvas);
        inventory.pushToBuffer(canvas);
    }

    /**
     * Builds one paragraph per unit in list order, so paragraph index i is unit i; mouseLocation
     * relies on this to map a paragraph back to a unit. Every unit needs an entry in alerts, as
     * zeroModel provides, and only the first alert is shown.
     */
    private MultiParagraphText displayRosterOverView(List<UnitFactory> roster, Map<UnitFactory, List<String>> alerts) {
        MultiParagraphText rosterOverView = new MultiParagraphText();
        for (UnitFactory unit : roster) {
            rosterOverView.addParagraph(
                    unitOverview(unit.build(), alerts.get(unit).isEmpty() ? null : alerts.get(unit).get(0))
            );
        }
        rosterOverView.setDisplayBounds(positioning.getLeftColumn());
        return rosterOverView;
    }

    /**
     * Two lines per unit: the symbol, name and five saves, then the melee attack. A non-null
     * warning adds a third line in colour code 1.
     */
    private ParagraphElement unitOverview(Unit unit, String warning) {
        ParagraphElement unitDescription = new ParagraphElement();
        unitDescription.addWord(String.valueOf(unit.getSymbol()), unit.getColorCode(), 0);
        unitDescription.addText(unit.getName(), 6, 0);
        unitDescription.addWord("" + unit.getMeleeSave(), 7, 0);
        unitDescription.addWord("" + unit.getFireSave(), 7, 0);
        unitDescription.addWord("" + unit.getAcidSave(), 7, 0);
        unitDescription.addWord("" + unit.getMagicSave(), 7, 0);
        unitDescription.addWord("" + unit.getPoisonSave(), 7, 0);
        unitDescription.addWord("\n", 7, 0);
        unitDescription.addText(unit.getMeleeAttack().describe(), 7, 0);
        if (null != warning) {
            unitDescription.addWord("\n", 7, 0);
            unitDescription.addText(warning, 1, 0);
        }
        return unitDescription;
    }

    /**
     * The centre column holds five paragraphs: short and long descriptions, attacks, the five
     * defences, and one line per equipment slot. When a preview unit exists, attacks come only
     * from it, while each defence shows the current value followed by the previewed one.
     */
    private MultiParagraphText displayActiveUnitInfo(Unit activeUnit, Unit diffStatsUnit, EquipmentLoadOut loadOut) {
        ParagraphElement shortDescription = new ParagraphElement();
        shortDescription.addWord(String.valueOf(activeUnit.getSymbol()), activeUnit.getColorCode(), 0);
        shortDescription.addText(activeUnit.getShortDescription(), 7, 0);

        ParagraphElement longDescription = new ParagraphElement();
        longDescription.addText(activeUnit.getLongDescription(), 7, 0);

        ParagraphElement powers  = new ParagraphElement();
        powers.addText((null == diffStatsUnit ? activeUnit : diffStatsUnit).getMeleeAttack().describe() + " \n", 7, 0);
        for (BoltAttack boltAttack : (null == diffStatsUnit ? activeUnit : diffStatsUnit).getBoltAttacks()) {
            powers.addText(boltAttack.describe() + " \n", 7, 0);
        }

        ParagraphElement defense = new ParagraphElement();
        defense.addText("Melee Defense  : " + activeUnit.getMeleeSave(), 7, 0);
        if (null != diffStatsUnit) {handleStatDiff(activeUnit.getMeleeSave(), diffStatsUnit.getMeleeSave(), defense);}
        defense.addWord("\n", 7, 0);
        defense.addText("Fire Defense   : " + activeUnit.getFireSave(), 7, 0);
        if (null != diffStatsUnit) {handleStatDiff(activeUnit.getFireSave(), diffStatsUnit.getFireSave(), defense);}
        defense.addWord("\n", 7, 0);
        defense.addText("Acid Defense   : " + activeUnit.getAcidSave(), 7, 0);
        if (null != diffStatsUnit) {handleStatDiff(activeUnit.getAcidSave(), diffStatsUnit.getAcidSave(), defense);}
        defense.addWord("\n", 7, 0);
        defense.addText("Magic Defense  : " + activeUnit.getMagicSave(), 7, 0);
        if (null != diffStatsUnit) {handleStatDiff(activeUnit.getMagicSave(), diffStatsUnit.getMagicSave(), defense);}
        defense.addWord("\n", 7, 0);
        defense.addText("Poison Defense : " + activeUnit.getPoisonSave(), 7, 0);
        if (null != diffStatsUnit) {handleStatDiff(activeUnit.getPoisonSave(), diffStatsUnit.getPoisonSave(), defense);}
        defense.addWord("\n", 7, 0);

        ParagraphElement equipment = new ParagraphElement();
        EquipableWealth itemForSlot;
        // Every slot of the load out is listed, not just filled ones, so blocked slots also
        // appear.
        for (EquipmentSlot slot : loadOut.getAllSlots()) {
            itemForSlot = loadOut.itemForSlot(slot);
            if (null == itemForSlot) {
                // Empty slots that are not free are blocked by another item
                if (loadOut.getFreeSlots().contains(slot)) {
                    equipment.addText(slot + " : -- \n", 7, 0);
                } else {
                    equipment.addText(slot + " : XX \n", 1, 0);
                }
            } else {
                equipment.addText(slot + " : " + itemForSlot.getName() + " \n", 7, 0);
            }
        }


        MultiParagraphText description = new MultiParagraphText();
        description.addParagraph(shortDescription);
        description.addParagraph(longDescription);
        description.addParagraph(powers);
        description.addParagraph(defense);
        description.addParagraph(equipment);
        description.setDisplayBounds(positioning.getCenterColumn());
        return description;
    }

    /**
     * Appends the previewed value in colour 14 when it rose, 9 when it fell and 8 when unchanged;
     * for example, base 3 and new 5 append "5" in colour 14.
     */
    private void handleStatDiff(int baseStat, int newStat, ParagraphElement unitStats) {
        if (baseStat > newStat) {
            unitStats.addText("" + newStat, 9, 0);
        } else if (baseStat < newStat) {
            unitStats.addText("" + newStat, 14, 0);
        } else {
            unitStats.addText("" + newStat, 8, 0);
        }
    }

    private ClickList displayInventoryInfo(List<EquipableWealth> inventory) {
        List<String> inventoryNames = new LinkedList<>();
        // This "name, description" format must stay equal to the second string
        // EquipItemLink.doesThisFit checks, or inventory selections stop matching.
        inventory.forEach(item -> inventoryNames.add(item.getName() + ", " + item.getDescription()));
        ClickList inventoryClickList = new BasicClickList(inventoryNames);
        inventoryClickList.setDisplayBounds(positioning.getRightColumn());
        return inventoryClickList;
    }

    /**
     * Returns the event for a screen position, or null when the position is over neither a roster
     * paragraph nor an inventory entry.
     */
    @Override
    public UpdateEvent mouseLocation(RosterLinkModel model, ComponentPositioning positioning, int row, int column) {
        this.positioning = positioning;
        // Rebuilt the same way display draws it, so paragraph rows line up with what is on screen.
        MultiParagraphText rosterOverview = displayRosterOverView(model.getAllUnits(), model.getUnitAlerts());
        int chosenParagraph = rosterOverview.paragraphAtRow(row);
        // paragraphAtRow looks only at the row, so the bounds check rejects positions on a roster
        // row but in another column; a negative index means no paragraph.
        if (chosenParagraph >= 0 && rosterOverview.getDisplayBounds().inBoundsAbsolute(row, column)) {
            // Emits the unit name, which SelectTeamMemberLink.doesThisFit matches.
            return new UpdateEvent(model.getAllUnits().get(chosenParagraph).getName());
        } else {
            ClickList inventory = displayInventoryInfo(model.getInventory());
            if (null != inventory.chosenOption(row, column)) {
                return new UpdateEvent(inventory.chosenOption(row, column));
            }
        }
        return null;
    }
}
