/*
 * Builds the Roster tab's unit pages: the controller lists a roster command plus a stats command
 * and a skills command for each team member, and firing one yields a view bound to a single
 * UnitFactory. Both views share a base that first draws a directory of team units, deduplicated by
 * name, then hands the detail pane to the subclass. The stats view shows descriptions, attacks,
 * saves and equipment slots, while the skills view shows the proficiency bonus and every
 * proficiency, highlighted when the unit has it. Each render builds a fresh Unit from the factory.
 */
package com.quavonor.hoardandhold.ui.controllers.roster;

import com.quavonor.hoardandhold.combat.boltattacks.BoltAttack;
import com.quavonor.hoardandhold.combat.unit.Unit;
import com.quavonor.hoardandhold.ui.PageCommand;
import com.quavonor.hoardandhold.ui.PageController;
import com.quavonor.hoardandhold.ui.PageView;
import com.quavonor.hoardandhold.ui.elements.ClickList;
import com.quavonor.hoardandhold.ui.elements.ClickListWithIcons;
import com.quavonor.hoardandhold.ui.elements.HeaderDecoration;
import com.quavonor.hoardandhold.ui.elements.MultiParagraphText;
import com.quavonor.hoardandhold.ui.elements.ParagraphElement;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.wealth.EquipableWealth;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;
import com.quavonor.hoardandhold.wealth.EquipmentSlot;
import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class ViewRosterController<M extends RosterModel, R> implements PageController<M, R>{

    // Commands
    // 1.  View roster
    // UnitFactory specific:
    // 2. View unit stats
    // 3. View unit skills

    @Override
    public List<PageCommand<M, R>> availableCommands(M model) {
        List<PageCommand<M, R>> commands = new LinkedList<>();

        // Needs at least one team member, because get(0) on an empty list throws. The roster
        // command opens the stats page of that first member.
        commands.add(new ViewRosterCommand(model.teamMembers().get(0)));

        // The roster command comes first, then stats and skills for each member; two members A and
        // B give five commands: roster, A stats, A skills, B stats, B skills.
        for (UnitFactory unit : model.teamMembers()) {
            commands.add(new UnitStatsCommand(unit));
            commands.add(new UnitSkillsCommand(unit));
        }

        return commands;
    }

    // 1. View roster
    public static class ViewRosterCommand<M extends RosterModel, R> implements PageCommand<M, R> {

        /**
         * Only used to choose whose stats page fire() opens.
         */
        private UnitFactory unitFactory;

        public ViewRosterCommand(UnitFactory unitFactory) { this.unitFactory = unitFactory; }

        @Override
        public String commandText() {
            return "roster";
        }

        @Override
        public String tiedToTab() {
            return "Roster";
        }

        /**
         * None of the three commands here ever report finished, and all return null from
         * uiReturns(), so firing one only supplies a new page view.
         */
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
            return new UnitStatsView(unitFactory);
        }
    }

    // 2.  View unit stats
    public static class UnitStatsCommand<M extends RosterModel, R> implements PageCommand<M, R> {
        private UnitFactory unitFactory;

        public UnitStatsCommand(UnitFactory unit) {
            unitFactory = unit;
        }

        @Override
        public String commandText() {
            // The label is the unit's name plus a suffix, so two members with the same name
            // produce identical labels.
            return unitFactory.getName() + " stats";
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
            return new UnitStatsView(unitFactory);
        }
    }

    // 3. View unit skills
    public static class UnitSkillsCommand<M extends RosterModel, R> implements PageCommand<M, R> {
        private UnitFactory unitFactory;

        public UnitSkillsCommand(UnitFactory unit) {
            unitFactory = unit;
        }

        @Override
        public String commandText() {
            return unitFactory.getName() + " skills";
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
            return new UnitSkillsView(unitFactory);
        }
    }

    // UnitFactory Specific Views
    public static abstract class UnitSomethingView<M extends RosterModel> implements PageView<M>{

        /**
         * Set once at construction; render always draws this factory's unit in the detail pane,
         * whatever the model's current team.
         */
        private UnitFactory unitFactory;

        public UnitSomethingView(UnitFactory unitFactory) {
            this.unitFactory = unitFactory;
        }

        /**
         * Template method: the directory comes from the model passed in, and the detail pane comes
         * from the stored factory via displayUnit.
         */
        @Override
        public void render(DisplayBuffer pageView, RosterModel viewModel) {
            // Team displays
            setDirectoryForUnits(pageView, viewModel.teamMembers());
            // Unit Info
            displayUnit(pageView, unitFactory);
        }

        protected abstract void displayUnit(DisplayBuffer pageView, UnitFactory baseUnit);

        private void setDirectoryForUnits(DisplayBuffer pageView, List<UnitFactory> baseUnits) {

            // The set filters repeated names while the lists keep first-seen order; for units
            // named A, B, A the directory has two rows, and A uses the symbol and color of the
            // first A.
            Set<String> uniqueUnitNames = new HashSet<>();
            List<String> unitNames = new ArrayList<>();
            // The three lists stay parallel: index i holds the name, symbol and color of one unit.
            List<Character> unitSymbols = new ArrayList<>();
            List<Integer> unitColors = new ArrayList<>();

            for (UnitFactory unit : baseUnits) {
                if (!uniqueUnitNames.contains(unit.getName())) {
                    uniqueUnitNames.add(unit.getName());
                    unitNames.add(unit.getName());
                    unitSymbols.add(unit.getSymbol());
                    unitColors.add(unit.getColorCode());
                }
            }

            // Directory for units
            ClickList directory = new ClickListWithIcons(unitNames, unitSymbols, unitColors);
            // The number of distinct names, not the team size, is passed into the bounds, so a
            // team with repeated names gets a shorter directory.
            directory.setDisplayBounds(new DisplayBounds(5, 1, unitNames.size(), 24));
            HeaderDecoration directoryHeader = new HeaderDecoration("Roster", directory);
            directoryHeader.pushToBuffer(pageView);
            directory.pushToBuffer(pageView);
        }

    }

    public static class UnitStatsView<M extends RosterModel> extends UnitSomethingView<M>{
        public UnitStatsView(UnitFactory unitFactory) { super(unitFactory); }

        @Override
        protected void displayUnit(DisplayBuffer pageView, UnitFactory unitFactory) {

            // build() runs on every render and yields a new Unit whose stats feed the text; the
            // loadout is taken from the factory, not from the built unit.
            Unit unit = unitFactory.build();
            EquipmentLoadOut loadOut = unitFactory.getInventory();

            // Uses the same writing bounds, space fill and title rows as the inventory and skills
            // views.
            pageView.setWritingBounds(new DisplayBounds(1, 30, 26, 39));
            pageView.writeFill(' ', 0, 0);

            // Name
            pageView.writeLine(unit.getName(), 1, 0, 3, 0 );
            pageView.writeLine("======================================", 2, 0, 3, 0);

            // Description
            ParagraphElement shortDescription = new ParagraphElement();
            // The unit's symbol is written as a separate word in the unit's own color, ahead of
            // the short description in color 7.
            shortDescription.addWord(String.valueOf(unit.getSymbol()), unit.getColorCode(), 0);
            shortDescription.addText(unit.getShortDescription(), 7, 0);

            ParagraphElement longDescription = new ParagraphElement();
            longDescription.addText(unit.getLongDescription(), 7, 0);

            // Stabled statistics
            ParagraphElement powers = new ParagraphElement();
            // Each line ends in " \n", giving the melee attack first and then one line per bolt
            // attack.
            powers.addText(unit.getMeleeAttack().describe()+" \n",7, 0);
            for (BoltAttack boltAttack : unit.getBoltAttacks()) {
                powers.addText(boltAttack.describe()+" \n", 7, 0);
            }
            ParagraphElement defense = new ParagraphElement();
            defense.addText("Melee Defense  : " + unit.getMeleeSave()+" \n", 7, 0);
            defense.addText("Fire Defense   : " + unit.getFireSave()+" \n", 7, 0);
            defense.addText("Acid Defense   : " + unit.getAcidSave()+" \n", 7, 0);
            defense.addText("Magic Defense  : " + unit.getMagicSave()+" \n", 7, 0);
            defense.addText("Poison Defense : " + unit.getPoisonSave()+" \n", 7, 0);

            // Inventory Display
            ParagraphElement equipment = new ParagraphElement();
            // Every slot gets a line: the equipped item's name, "--" if the slot is empty and
            // listed among the free slots, or "XX" in color 1 if it is empty but not free.
            for (EquipmentSlot slot : loadOut.getAllSlots()) {
                EquipableWealth itemForSlot = loadOut.itemForSlot(slot);
                if (null == itemForSlot){

                    if (loadOut.getFreeSlots().contains(slot)) {
                        equipment.addText(slot + " : -- \n", 7, 0);
                    } else {
                        equipment.addText(slot + " : XX \n", 1, 0);
                    }
                } else {
                    equipment.addText(slot + " : " + itemForSlot.getName() + " \n", 7, 0);
                }
            }

            // Draw!
            MultiParagraphText description = new MultiParagraphText();
            description.addParagraph(shortDescription);
            description.addParagraph(longDescription);
            description.addParagraph(powers);
            description.addParagraph(defense);

            // Paragraphs are drawn in the order they are added: short description, long
            // description, powers, defense, equipment.
            description.addParagraph(equipment);

            description.setDisplayBounds(new DisplayBounds(5, 30, 28, 38));
            description.pushToBuffer(pageView);

        }
    }

    public static class UnitSkillsView<M extends RosterModel> extends UnitSomethingView<M>{
        public UnitSkillsView(UnitFactory unitFactory) {
            super(unitFactory);
        }

        @Override
        protected void displayUnit(DisplayBuffer pageView, UnitFactory unitFactory) {
            // The built Unit supplies only the name, symbol and descriptions; the bonus and
            // proficiencies are read straight from the factory.
            Unit unit = unitFactory.build();

            pageView.setWritingBounds(new DisplayBounds(1, 30, 26, 39));
            pageView.writeFill(' ', 0, 0);

            // Name
            pageView.writeLine(unit.getName(), 1, 0, 3, 0 );
            pageView.writeLine("======================================", 2, 0, 3, 0);

            // Description
            ParagraphElement shortDescription = new ParagraphElement();
            shortDescription.addWord(String.valueOf(unit.getSymbol()), unit.getColorCode(), 0);
            shortDescription.addText(unit.getShortDescription(), 7, 0);

            ParagraphElement longDescription = new ParagraphElement();
            longDescription.addText(unit.getLongDescription(), 7, 0);

            // Stabled statistics
            ParagraphElement proficiency = new ParagraphElement();
            proficiency.addText("Skill Bonus : +"+unitFactory.getProficiencyBonus(), 7, 0);
            ParagraphElement proficiencies = new ParagraphElement();
            // Lists every proficiency in enum order, not just the unit's own: with a bonus of 2, a
            // held one reads as its name followed by " +2" in color 7, and a missing one shows
            // only its name in color 8.
            for (UnitProficiencies pro : UnitProficiencies.values()) {

                if (unitFactory.getProficiencies().contains(pro)) {
                    proficiencies.addText(pro.toString() +" +"+unitFactory.getProficiencyBonus()+" \n", 7, 0);
                } else {
                    proficiencies.addText(pro.toString()+" \n", 8, 0);
                }
            }


            // Draw!
            MultiParagraphText description = new MultiParagraphText();
            description.addParagraph(shortDescription);
            description.addParagraph(longDescription);
            description.addParagraph(proficiency);
            description.addParagraph(proficiencies);

            description.setDisplayBounds(new DisplayBounds(5, 30, 28, 38));
            description.pushToBuffer(pageView);

        }
    }
}
