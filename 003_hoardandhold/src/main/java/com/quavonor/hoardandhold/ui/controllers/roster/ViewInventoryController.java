/*
 * Builds the inventory pages of the Roster tab: the controller offers one command per equipment
 * type, and firing a command yields a view that draws the items of that type. Each render draws a
 * directory of every equipment type, coloured by whether the inventory holds any item of that
 * type, then a pane listing the matching items. A view keeps only its chosen type and reads the
 * inventory from the model passed to render, so it shows the model's state at draw time.
 */
package com.quavonor.hoardandhold.ui.controllers.roster;

import com.quavonor.hoardandhold.ui.PageCommand;
import com.quavonor.hoardandhold.ui.PageController;
import com.quavonor.hoardandhold.ui.PageView;
import com.quavonor.hoardandhold.ui.elements.BasicClickList;
import com.quavonor.hoardandhold.ui.elements.ClickList;
import com.quavonor.hoardandhold.ui.elements.HeaderDecoration;
import com.quavonor.hoardandhold.wealth.EquipableWealth;
import com.quavonor.hoardandhold.wealth.EquipmentType;
import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ViewInventoryController<M extends RosterModel, R> implements PageController<M, R> {

    @Override
    public List<PageCommand<M, R>> availableCommands(RosterModel model) {
        List<PageCommand<M, R>> commands = new LinkedList<>();

        for (EquipmentType type : EquipmentType.values()) {
            commands.add(new DisplayItemsCommand(type));
        }
        return commands;
    }

    public static class DisplayItemsView<M extends RosterModel> implements PageView<M>{

        private EquipmentType type;

        public DisplayItemsView(EquipmentType type) {
            this.type = type;
        }

        @Override
        public void render(DisplayBuffer pageView, M viewModel) {
            setDirectoryForItems(pageView, viewModel.inventory());
            displayItems(pageView, viewModel.inventory(), type);

        }

        private void displayItems(DisplayBuffer pageView, List<EquipableWealth> inventory, EquipmentType type) {
            pageView.setWritingBounds(new DisplayBounds(1, 30, 26, 39));
            pageView.writeFill(' ', 0, 0);
            // Title goes on row 1 and the rule on row 2; row 3 is left empty, and items start at
            // row 4.
            pageView.writeLine(type.name(), 1, 0, 3, 0 );
            pageView.writeLine("======================================", 2, 0, 3, 0);

            int row = 0;
            for (EquipableWealth wealth : inventory) {
                // Only matching items advance row, so skipped items leave no gaps: the third item
                // of this type lands on row 6 wherever it sits in the list.
                if (wealth.getType() != type) {continue;}

                pageView.writeLine(wealth.getName() + ", " + wealth.getDescription(), row+4, 0, 7, 0);
                row++;
            }

        }

        private void setDirectoryForItems(DisplayBuffer pageView, List<EquipableWealth> inventory) {

            List<String> categoryNames = new ArrayList<>();
            List<Integer> categoryColors = new ArrayList<>();
            // Builds parallel lists, so index i of names and colors always refers to the same
            // type; the inner scan stops at the first item of that type.
            for (EquipmentType type : EquipmentType.values()) {
                categoryNames.add(type.toString());
                boolean exampleOf = false;
                for (EquipableWealth wealth : inventory) {
                    if (wealth.getType() == type) {exampleOf=true; break;}
                }
                if (exampleOf) {categoryColors.add(7);} // category has items
                else {categoryColors.add(1);} // category is empty

            }

            // Directory for item categories
            ClickList directory = new BasicClickList(categoryNames, categoryColors);
            // The list size is passed into the bounds, so the directory grows with the number of
            // equipment types, empty ones included.
            directory.setDisplayBounds(new DisplayBounds(5,1, categoryNames.size(), 24));
            HeaderDecoration directoryHeader = new HeaderDecoration("Inventory", directory);
            directoryHeader.pushToBuffer(pageView);
            directory.pushToBuffer(pageView);
        }
    }

    /**
     * Never reports itself finished and returns no result; each call to fire() creates a new view
     * for the stored type.
     */
    public static class DisplayItemsCommand<M extends RosterModel, R> implements PageCommand<M, R> {

        private EquipmentType type;

        public DisplayItemsCommand(EquipmentType type) {this.type = type;}

        @Override
        public String commandText() {
            return type.name();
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
            return new DisplayItemsView<M>(type);
        }
    }
}
