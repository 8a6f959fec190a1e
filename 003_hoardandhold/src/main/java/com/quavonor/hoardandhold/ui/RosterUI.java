/*
 * Runs a blocking, text-command screen where the player reviews a team of unit factories and moves
 * equipment between their load-outs and a shared inventory list. equipTeam builds the tab bars,
 * the directory list and the main page, then loops on input. Typed characters edit the command
 * line, and Enter runs the effect registered under the best-matching command name. Every effect
 * returns false except "ready", whose true ends the loop. Command names and effects come from
 * compileOptions and are rebuilt after each command, because equipping changes which commands
 * exist. refreshUI redraws the whole screen after each key press.
 */
package com.quavonor.hoardandhold.ui;

import com.quavonor.hoardandhold.combat.boltattacks.BoltAttack;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.ui.elements.BasicClickList;
import com.quavonor.hoardandhold.ui.elements.ClickList;
import com.quavonor.hoardandhold.ui.elements.ClickListWithIcons;
import com.quavonor.hoardandhold.ui.elements.HeaderDecoration;
import com.quavonor.hoardandhold.ui.elements.MultiParagraphText;
import com.quavonor.hoardandhold.ui.elements.ParagraphElement;
import com.quavonor.hoardandhold.ui.elements.ToolBar;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.wealth.EquipableWealth;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;
import com.quavonor.hoardandhold.wealth.EquipmentSlot;
import com.quavonor.hoardandhold.wealth.EquipmentType;
import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.elements.TextInputElement;
import com.quavonor.tui.input.InputJournal;
import com.quavonor.tui.input.InputSnapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class RosterUI {
    private GameWindow gameWindow;
    /**
     * compileOptions registers every name with this matcher and puts the same string as a key in
     * the effects map, so the two are always built together.
     */
    private CommandMatcher commandNames;
    private TextInputElement commandText;
    private ToolBar story;
    private ToolBar page;
    private HeaderDecoration directoryHeader;
    /**
     * The directory list and the header that wraps it are replaced together each time the Roster
     * or Inventory view is chosen.
     */
    private ClickList directory;
    /**
     * A 26 by 39 page that the display methods clear and redraw; refreshUI copies it onto the
     * screen at row 1, column 30.
     */
    private DisplayBuffer mainPage;

    public RosterUI(GameWindow gameWindow) {
        this.gameWindow = gameWindow;
    }


    /**
     * Blocks until the "ready" command is entered, and the equip and unequip commands add to and
     * remove from the caller's inventory list. unitFactories must not be empty, because the first
     * factory's stats are shown at start and an empty list fails with IndexOutOfBoundsException.
     */
    public void equipTeam(String title, List<UnitFactory> unitFactories, List<EquipableWealth> inventory) {
        commandText = new TextInputElement(30, 2, 31);
        commandText.setTextColors(14, 0);
        commandText.setCursorColors(0, 15);
        commandNames = new CommandMatcher();
        Map<String, CommandEffect> commandEffects = new HashMap<>();
        story = new ToolBar(8, 7);

        story.setDisplayBounds(new DisplayBounds(1, 69));
        story.addTab(title);

        page = new ToolBar(8, 7);
        page.setDisplayBounds(new DisplayBounds(29, 0, 1, 69));
        page.addTab("Roster").addTab("Inventory");
        page.highlight("Roster");
        mainPage = new DisplayBuffer(26, 39);
        // Units are built here only to read each name, symbol and color for the directory.
        setDirectoryForUnits(unitFactories.stream().map(UnitFactory::build).collect(Collectors.toList()));
        displayUnitStats(unitFactories.get(0));

        compileOptions(commandNames, commandEffects, unitFactories, inventory);

        refreshUI();

        InputJournal journal = gameWindow.getJournal();
        boolean finished = false;
        while (!finished) {
            // A null snapshot means no input arrived, so the loop just polls again.
            InputSnapshot snapshot = journal.updateInput(50);
            if (snapshot == null) {
                continue;
            }

            if (snapshot.getInputEventType() == InputSnapshot.KEY_DOWN) {
                // The typed-character checks and the key-name checks are separate if chains, so a
                // single key event may both edit the text and move the cursor or submit.
                if ('\b' == snapshot.getTypedCharacter()) {
                    commandText.backspace();
                } else if ('\u007F' == snapshot.getTypedCharacter()) {
                    commandText.delete();
                } else if (' ' <= snapshot.getTypedCharacter() &&
                        '\u0400' >= snapshot.getTypedCharacter()) {
                    // Accepts characters from the space (0x20) through 0x400 inclusive. DEL (0x7F)
                    // lies in that range but is caught by the branch above first, and other
                    // control characters are ignored.
                    commandText.insertCharacter(snapshot.getTypedCharacter());
                }

                if ("Left".equals(snapshot.getKeyName())) {
                    commandText.moveCursorLeft();
                } else if ("Right".equals(snapshot.getKeyName())) {
                    commandText.moveCursorRight();
                } else if ("Enter".equals(snapshot.getKeyName()) && commandText.getText().length() > 0) {
                    String chosenCommandName = commandNames.bestFitCommand(commandText.getText());
                    // The effect's return value decides whether the loop ends, and only the
                    // "ready" effect returns true.
                    finished = commandEffects.get(chosenCommandName).fire();

                    // Rebuilds both tables from the current state. For example, after "equip
                    // <unit> <item>" the item has left the inventory, so its equip commands
                    // disappear and an unequip command for it appears.
                    commandNames = new CommandMatcher();
                    commandEffects = new HashMap<>();
                    compileOptions(commandNames, commandEffects, unitFactories, inventory);
                    commandText.setText("");
                }
                // Redraws after every key-down event, including keys that changed nothing.
                refreshUI();
            }

        }

    }

    /**
     * Lists each distinct unit name once, in first-seen order, with that first unit's symbol and
     * color. For example, units named A, B, A give two rows, A and B.
     */
    private void setDirectoryForUnits(List<Unit> baseUnits) {
        page.highlight("Roster");

        Set<String> uniqueUnitNames = new HashSet<>();
        List<String> unitNames = new ArrayList<>();
        List<Character> unitSymbols = new ArrayList<>();
        List<Integer> unitColors = new ArrayList<>();

        for (Unit unit : baseUnits) {
            if (!uniqueUnitNames.contains(unit.getName())) {
                uniqueUnitNames.add(unit.getName());
                unitNames.add(unit.getName());
                unitSymbols.add(unit.getSymbol());
                unitColors.add(unit.getColorCode());
            }
        }

        directory = new ClickListWithIcons(unitNames, unitSymbols, unitColors);
        // The list's display height is set to the number of distinct names.
        directory.setDisplayBounds(new DisplayBounds(5, 1, unitNames.size(), 24));
        // The header wraps the list instance, so it is rebuilt whenever the list is replaced.
        directoryHeader = new HeaderDecoration("Roster", directory);

    }

    /**
     * Shows one row per EquipmentType, in enum order. A type gets color code 7 if at least one
     * inventory item has that type, and color code 1 otherwise.
     */
    private void setDirectoryForItems(List<EquipableWealth> inventory) {
        page.highlight("Inventory");

        List<String> categoryNames = new ArrayList<>();
        List<Integer> categoryColors = new ArrayList<>();

        for (EquipmentType type : EquipmentType.values()) {
            categoryNames.add(type.toString());
            boolean exampleOf = false;
            for (EquipableWealth wealth : inventory) {
                if (wealth.getType() == type) {
                    exampleOf = true;
                    break;
                }
            }
            if (exampleOf) {
                categoryColors.add(7);
            } else {
                categoryColors.add(1);
            }
        }

        directory = new BasicClickList(categoryNames, categoryColors);
        directory.setDisplayBounds(new DisplayBounds(5, 1, categoryNames.size(), 24));
        directoryHeader = new HeaderDecoration("Inventory", directory);

    }

    /**
     * Clears the main page and writes the unit's name and a rule line. Below them it stacks five
     * paragraphs from row 4: the symbol with the short description, the long description, the
     * melee attack and each bolt attack, the five defense values, and one line per equipment slot.
     */
    private void displayUnitStats(UnitFactory unitFactory) {
        Unit unit = unitFactory.build();
        EquipmentLoadOut loadOut = unitFactory.getInventory();

        mainPage.setWritingBounds(new DisplayBounds(26, 39));
        // Filling the page with blanks removes whatever the previous view wrote.
        mainPage.writeFill(' ', 0, 0);

        mainPage.writeLine(unit.getName(), 1, 0, 3, 0);
        mainPage.writeLine("======================================", 2, 0, 3, 0);

        ParagraphElement shortDescription = new ParagraphElement();
        shortDescription.addWord(String.valueOf(unit.getSymbol()), unit.getColorCode(), 0);
        shortDescription.addText(unit.getShortDescription(), 7, 0);

        ParagraphElement longDescription = new ParagraphElement();
        longDescription.addText(unit.getLongDescription(), 7, 0);

        ParagraphElement powers = new ParagraphElement();
        powers.addText(unit.getMeleeAttack().describe() + " \n", 7, 0);
        for (BoltAttack boltAttack : unit.getBoltAttacks()) {
            powers.addText(boltAttack.describe() + " \n", 7, 0);
        }

        ParagraphElement defense = new ParagraphElement();
        defense.addText("Melee Defense  : " + unit.getMeleeSave() + " \n", 7, 0);
        defense.addText("Fire Defense   : " + unit.getFireSave() + " \n", 7, 0);
        defense.addText("Acid Defense   : " + unit.getAcidSave() + " \n", 7, 0);
        defense.addText("Magic Defense  : " + unit.getMagicSave() + " \n", 7, 0);
        defense.addText("Poison Defense : " + unit.getPoisonSave() + " \n", 7, 0);

        ParagraphElement equipment = new ParagraphElement();
        for (EquipmentSlot slot : loadOut.getAllSlots()) {
            EquipableWealth itemForSlot = loadOut.itemForSlot(slot);
            // An empty slot shows "--" if the load-out lists it as free, and "XX" in color code 1
            // if it does not.
            if (null == itemForSlot) {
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

        description.setDisplayBounds(new DisplayBounds(4, 0, 28, 38));

        description.pushToBuffer(mainPage);
    }

    /**
     * Uses the same layout as displayUnitStats, with skill paragraphs in place of powers, defenses
     * and equipment. Every UnitProficiencies value is listed. Those the factory has show the bonus
     * in color code 7, for example "X +2" when the bonus is 2, and the rest show in color code 8
     * with no bonus.
     */
    private void displayUnitProficencies(UnitFactory unitFactory) {
        Unit unit = unitFactory.build();

        mainPage.setWritingBounds(new DisplayBounds(26, 39));
        mainPage.writeFill(' ', 0, 0);

        mainPage.writeLine(unit.getName(), 1, 0, 3, 0);
        mainPage.writeLine("======================================", 2, 0, 3, 0);

        ParagraphElement shortDescription = new ParagraphElement();
        shortDescription.addWord(String.valueOf(unit.getSymbol()), unit.getColorCode(), 0);
        shortDescription.addText(unit.getShortDescription(), 7, 0);

        ParagraphElement longDescription = new ParagraphElement();
        longDescription.addText(unit.getLongDescription(), 7, 0);

        ParagraphElement proficiency = new ParagraphElement();
        proficiency.addText("Skill Bonus : +"+ unitFactory.getProficiencyBonus(), 7, 0);

        ParagraphElement proficiencies = new ParagraphElement();
        for (UnitProficiencies pro : UnitProficiencies.values()) {
            if (unitFactory.getProficiencies().contains(pro)) {
                proficiencies.addText(pro.toString() + " +"+unitFactory.getProficiencyBonus()+" \n", 7, 0);
            } else {
                proficiencies.addText(pro.toString() + " \n", 8, 0);
            }
        }

        MultiParagraphText description = new MultiParagraphText();
        description.addParagraph(shortDescription);
        description.addParagraph(longDescription);
        description.addParagraph(proficiency);
        description.addParagraph(proficiencies);

        description.setDisplayBounds(new DisplayBounds(4, 0, 28, 38));

        description.pushToBuffer(mainPage);

    }

    /**
     * Writes the type name as the heading, then one "name, description" line per inventory item of
     * that type, in inventory order, starting at row 4.
     */
    private void displayItems(List<EquipableWealth> inventory, EquipmentType type) {
        mainPage.setWritingBounds(new DisplayBounds(26, 39));
        mainPage.writeFill(' ', 0, 0);
        mainPage.writeLine(type.name(), 1, 0, 3, 0);
        mainPage.writeLine("======================================", 2, 0, 3, 0);

        // row counts only the matching items, so the listed lines stay contiguous.
        int row = 0;
        for (EquipableWealth wealth : inventory) {
            if (wealth.getType() == type) {
                mainPage.writeLine(wealth.getName()+", "+wealth.getDescription(), row + 4, 0, 7, 0);
                row++;
            }
        }
    }


    /**
     * Fills the two tables with a snapshot of the current commands: "ready", "roster",
     * "inventory", one per equipment type name, and, for each factory, "<name> stats" and "<name>
     * skills". It also adds "unequip <name> <item>" for each equipped item and "equip <name>
     * <item>" for each inventory item that factory's load-out can take now. When two names
     * collide, the later put replaces the earlier effect in the map.
     */
    private void compileOptions(CommandMatcher commandNames, Map<String, CommandEffect> commandEffects,
                                List<UnitFactory> unitFactories, List<EquipableWealth> inventory) {
        commandNames.command("ready");
        commandEffects.put("ready", () -> true);

        commandNames.command("roster");
        commandEffects.put("roster", () -> {
            setDirectoryForUnits(unitFactories.stream().map(UnitFactory::build).collect(Collectors.toList()));
            return false;
        });

        commandNames.command("inventory");
        commandEffects.put("inventory", () -> {
            setDirectoryForItems(inventory);
            return false;
        });

        for (EquipmentType type : EquipmentType.values()) {
            commandNames.command(type.name());
            // The loop variable is effectively final per iteration, so each lambda shows its own
            // type.
            commandEffects.put(type.name(), () -> {
                displayItems(inventory, type);
                return false;
            });
        }

        for (UnitFactory unitFactory : unitFactories) {
            EquipmentLoadOut unitEquipment = unitFactory.getInventory();

            commandNames.command(unitFactory.getName() + " stats");
            commandEffects.put(unitFactory.getName() + " stats", () -> {
                displayUnitStats(unitFactory);
                return false;
            });

            commandNames.command(unitFactory.getName() + " skills");
            commandEffects.put(unitFactory.getName() + " skills", () -> {
                displayUnitProficencies(unitFactory);
                return false;
            });
            for (EquipableWealth equiped : unitEquipment.getLoadOut()) {
                commandNames.command("unequip " + unitFactory.getName() + " " + equiped.getName());
                commandEffects.put("unequip " + unitFactory.getName() + " " + equiped.getName(), () -> {
                    // Frees the item's primary slot and appends the returned item to the end of
                    // the inventory.
                    EquipableWealth unequipped = unitEquipment.unequip(equiped.getPrimarySlot());
                    inventory.add(unequipped);
                    displayUnitStats(unitFactory);
                    return false;
                });
            }
            for (EquipableWealth item : inventory) {
                // canEquip is checked only when the table is built, which is why equipTeam
                // rebuilds after every command.
                if (unitEquipment.canEquip(item)) {
                    commandNames.command("equip "+unitFactory.getName()+" "+item.getName());
                    commandEffects.put("equip "+unitFactory.getName()+" "+item.getName(), () -> {
                        unitEquipment.equip(item);
                        // List.remove(Object) removes the first element equal to item.
                        inventory.remove(item);
                        displayUnitStats(unitFactory);
                        return false;
                    });
                }
            }
        }
    }

    /**
     * Builds a fresh 31 by 69 screen each call. It draws the input markers on row 30, a best-match
     * preview from column 38, the input line, both tab bars, the directory with its header, and
     * the main page, then hands the text and color arrays to the window.
     */
    private void refreshUI() {
        DisplayBuffer buffer = new DisplayBuffer(31, 69);
        //Draw Background
        buffer.writeFill(' ', 0, 0);

        //Draw Text Box markers
        buffer.writeChar('$', 30, 0, 6, 0);
        buffer.writeChar('}', 30, 36, 6, 0);

        //If present, draw best matching command name on line
        if (commandText.getText().length() > 0) {
            String command = commandText.getText();
            buffer.writeLine(commandNames.bestFitCommand(command), 30, 38, 14, 0);
        }

        commandText.pushToBuffer(buffer);

        story.pushToBuffer(buffer);
        page.pushToBuffer(buffer);
        directoryHeader.pushToBuffer(buffer);
        directory.pushToBuffer(buffer);


        mainPage.copyToBuffer(buffer, 1, 30);

        gameWindow.updatePanel(buffer.getText(), buffer.getTextColor(), buffer.getHighlightColor());
    }

}
