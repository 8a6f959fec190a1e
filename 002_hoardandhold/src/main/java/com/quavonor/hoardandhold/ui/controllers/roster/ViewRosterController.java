/*
 * Shows the team roster: a directory of units on the left and, on the right, either one unit's
 * stats and gear or its skills. availableCommands offers a "roster" command plus a stats and a
 * skills command for each team member; those commands record their unit as the model's details
 * unit and return the matching view. Both views share UnitSomethingView.render, which draws the
 * directory from teamMembers and then passes the details unit to the subclass's displayUnit. Each
 * render builds a fresh Unit from that factory to read names, descriptions and combat values.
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

public class ViewRosterController <M extends RosterModel, R> implements PageController<M, R> {

    @Override
    public List<PageCommand<M, R>> availableCommands(M model) {
        List<PageCommand<M,R>> commands = new LinkedList<>();
        // The roster command comes first, then a stats and a skills command per member in team
        // order, so three members give seven commands.
        commands.add(new ViewRosterCommand<>());
        for(UnitFactory unit : model.teamMembers()) {
            commands.add(new UnitStatsCommand<>(unit, model));
            commands.add(new UnitSkillsCommand<>(unit, model));
        }

        return commands;
    }

    public static class ViewRosterCommand <M extends RosterModel, R> implements PageCommand<M, R> {
        @Override
        public String commandText() {
            return("roster");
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

        /**
         * Does not set the details unit; the view draws whatever unit the model already holds, and
         * displayUnit calls build() on it, so a null details unit would throw
         * NullPointerException.
         */
        @Override
        public PageView<M> fire() {
            return new UnitStatsView<>();
        }
    }

    public static class UnitSkillsCommand<M extends RosterModel, R> implements PageCommand<M, R> {
        private UnitFactory unitFactory;
        private RosterModel model;

        public UnitSkillsCommand(UnitFactory unitFactory, RosterModel model) {
            this.unitFactory = unitFactory;
            this.model = model;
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
            // fire draws nothing itself; selecting the unit in the shared model is how the
            // returned view learns which unit to show.
            model.setDetailsUnit(unitFactory);
            return new UnitSkillsView<>();
        }
    }

    public static class UnitSkillsView<M extends RosterModel> extends UnitSomethingView<M> {
        @Override
        protected void displayUnit(DisplayBuffer pageView, UnitFactory unitFactory) {
            // The built Unit supplies name, symbol and descriptions, while the bonus and
            // proficiency list are read from the factory.
            Unit unit = unitFactory.build();
            // Same panel bounds, title line and separator line as the stats view and the inventory
            // items view.
            pageView.setWritingBounds(new DisplayBounds(1, 30,26,39));
            pageView.writeFill(' ', 0, 0);
            pageView.writeLine(unit.getName(), 1,0,6,0);
            pageView.writeLine("======================================", 2,0,6,0);

            // Build the paragraphs
            ParagraphElement shortDescription = new ParagraphElement();
            // The unit's symbol is its own word in the unit's colour, followed by the short
            // description in code 7.
            shortDescription.addWord(String.valueOf(unit.getSymbol()), unit.getColorCode(), 0);
            shortDescription.addText(unit.getShortDescription(), 7,0);

            ParagraphElement longDescription = new ParagraphElement();
            longDescription.addText(unit.getLongDescription(), 7,0);

            ParagraphElement proficiency = new ParagraphElement();
            proficiency.addText("Skill Bonus : +" + unitFactory.getProficiencyBonus(), 7, 0);

            ParagraphElement proficiencies = new ParagraphElement();
            // Lists every proficiency in enum order, not only the unit's: with a bonus of 2, one
            // the unit has reads "NAME +2" in code 7, any other reads just its name in code 8.
            for(UnitProficiencies pro : UnitProficiencies.values()) {
                if(unitFactory.getProficiencies().contains(pro)) proficiencies.addText(pro.toString() + " +" +
                        unitFactory.getProficiencyBonus() + " \n", 7, 0);
                else proficiencies.addText(pro.toString() + " \n", 8, 0);
            }

            // Build our MultiParagraphText object
            MultiParagraphText description = new MultiParagraphText();
            // Paragraphs are drawn in the order they are added.
            description.addParagraph(shortDescription);
            description.addParagraph(longDescription);
            description.addParagraph(proficiency);
            description.addParagraph(proficiencies);

            description.setDisplayBounds(new DisplayBounds(5, 30, 28, 38));

            // push everything to the buffer
            description.pushToBuffer(pageView);
        }
    }

    public static class UnitStatsCommand<M extends RosterModel, R> implements PageCommand<M, R> {
        private UnitFactory unitFactory;
        private RosterModel model;

        public UnitStatsCommand(UnitFactory unitFactory, RosterModel model) {
            this.unitFactory = unitFactory;
            this.model = model;
        }

        @Override
        public String commandText() {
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
            // The selection stays in the model after this fires, so a later "roster" command shows
            // this unit again.
            model.setDetailsUnit(unitFactory);
            return new UnitStatsView<>();
        }
    }

    public static class UnitStatsView<M extends RosterModel> extends UnitSomethingView<M> {
        @Override
        protected void displayUnit(DisplayBuffer pageView, UnitFactory unitFactory) {
            // Combat values come from the built Unit, while gear is read from the factory's
            // load-out.
            Unit unit = unitFactory.build();
            EquipmentLoadOut loadOut = unitFactory.getInventory();

            pageView.setWritingBounds(new DisplayBounds(1, 30,26,39));
            pageView.writeFill(' ', 0, 0);
            pageView.writeLine(unit.getName(), 1,0,6,0);
            pageView.writeLine("======================================", 2,0,6,0);

            // Build the paragraphs
            ParagraphElement shortDescription = new ParagraphElement();
            shortDescription.addWord(String.valueOf(unit.getSymbol()), unit.getColorCode(), 0);
            shortDescription.addText(unit.getShortDescription(), 7,0);

            ParagraphElement longDescription = new ParagraphElement();
            longDescription.addText(unit.getLongDescription(), 7,0);

            ParagraphElement powers = new ParagraphElement();
            // The melee attack is always listed first, then each bolt attack, one per line.
            powers.addText(unit.getMeleeAttack().describe() + " \n", 7,0);
            for(BoltAttack boltAttack : unit.getBoltAttacks())
                powers.addText(boltAttack.describe() + " \n", 7, 0);

            ParagraphElement defense = new ParagraphElement();
            // Display unit defense stats
            defense.addText("Melee Defense  : " + unit.getMeleeSave() + " \n", 7,0);
            defense.addText("Fire Defense   : " + unit.getFireSave() + " \n", 7,0);
            defense.addText("Acid Defense   : " + unit.getAcidSave() + " \n", 7,0);
            defense.addText("Magic Defense  : " + unit.getMagicSave() + " \n", 7,0);
            defense.addText("Poison Defense : " + unit.getPoisonSave() + " \n", 7,0);

            ParagraphElement equipment = new ParagraphElement();
            // Display unit gear
            for(EquipmentSlot slot : loadOut.getAllSlots()) {
                EquipableWealth itemForSlot = loadOut.itemForSlot(slot);

                if(null == itemForSlot) {
                    if(loadOut.getFreeSlots().contains(slot))
                        equipment.addText(slot + " : -- \n", 7,0);
                    else
                        equipment.addText(slot + " : XX \n", 1,0);
                }
                else
                    equipment.addText(slot + " : " + itemForSlot.getName() + " \n", 7, 0);
            }

            // Build our MultiParagraphText object
            MultiParagraphText description = new MultiParagraphText();
            description.addParagraph(shortDescription);
            description.addParagraph(longDescription);
            description.addParagraph(powers);
            description.addParagraph(defense);
            description.addParagraph(equipment);

            description.setDisplayBounds(new DisplayBounds(5, 30, 28, 38));

            // push everything to the buffer
            description.pushToBuffer(pageView);
        }
    }

    /**
     * render fixes the drawing order, directory then unit panel; subclasses only supply
     * displayUnit for the right-hand panel.
     */
    public static abstract class UnitSomethingView <M extends RosterModel> implements PageView<M>{
        public void render(DisplayBuffer pageView, M viewModel) {
            setDirectoryForUnits(pageView, viewModel.teamMembers());
            // getDetailsUnit is passed as is; both subclasses call build() on it, so it must be
            // set before either view renders.
            displayUnit(pageView, viewModel.getDetailsUnit());
        }

        protected abstract void displayUnit(DisplayBuffer pageView, UnitFactory unitFactory);

        private void setDirectoryForUnits(DisplayBuffer pageView, List<UnitFactory> baseUnits) {
            // build our directory of Base Units, skipping duplicate names
            Set<String> uniqueUnitNames = new HashSet<>();

            // The three lists are filled together and stay index-aligned, one entry per distinct
            // name.
            List<String> unitNames = new ArrayList<>();
            List<Character> unitSymbols = new ArrayList<>();
            List<Integer> unitColors = new ArrayList<>();

            for(UnitFactory unit : baseUnits) {
                // The first factory with a given name supplies that entry's symbol and colour;
                // later factories with the same name add nothing.
                if(!uniqueUnitNames.contains(unit.getName())) {
                    uniqueUnitNames.add(unit.getName());
                    unitNames.add(unit.getName());
                    unitSymbols.add(unit.getSymbol());
                    unitColors.add(unit.getColorCode());
                }
            }
            ClickList directory = new ClickListWithIcons(unitNames, unitSymbols, unitColors);
            // Directory height is the number of distinct names, which can be less than the team
            // size.
            directory.setDisplayBounds(new DisplayBounds(5,1,unitNames.size(),24));

            // The header is pushed to the buffer before the directory, matching the inventory
            // page.
            HeaderDecoration directoryHeader = new HeaderDecoration("Roster", directory);
            directoryHeader.pushToBuffer(pageView);
            directory.pushToBuffer(pageView);
        }

    }

}
