/*
 * Lets the player browse the shared inventory by equipment type. availableCommands offers a plain
 * "inventory" command and one command per EquipmentType value. A per-type command stores its type
 * in the model as the details equipment type, and DisplayItemsView reads that type back when it
 * renders. The view draws a directory of every type on the left, coloured by whether the inventory
 * holds any item of that type, and lists the matching items in a panel on the right.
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
    public List<PageCommand<M, R>> availableCommands(M model) {
        List<PageCommand<M, R>> commands = new LinkedList<>();
        // One ViewInventoryCommand plus one DisplayItemsCommand per EquipmentType value, so with N
        // types the list holds N + 1 commands.
        commands.add(new ViewInventoryCommand<>());
        for (EquipmentType type : EquipmentType.values())
            commands.add(new DisplayItemsCommand<>(type, model));
        return commands;
    }

    public static class ViewInventoryCommand<M extends RosterModel, R> implements PageCommand<M, R> {
        @Override
        public String commandText() {
            return ("inventory");
        }

        @Override
        public String tiedToTab() {
            return "Inventory";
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
         * Leaves the details equipment type untouched, so the view shows whichever type was last
         * set, including one set by unequipping on the roster page; displayItems calls
         * type.name(), so a null type would throw NullPointerException.
         */
        @Override
        public PageView<M> fire() {
            return new DisplayItemsView<>();
        }
    }

    public static class DisplayItemsCommand<M extends RosterModel, R> implements PageCommand<M, R> {
        private EquipmentType type;
        private RosterModel model;

        public DisplayItemsCommand(EquipmentType type, RosterModel model) {
            this.type = type;
            this.model = model;
        }

        @Override
        public String commandText() {
            return type.name();
        }

        @Override
        public String tiedToTab() {
            return "Inventory";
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
            // The view has no type of its own; storing it in the shared model is how the chosen
            // type reaches render.
            model.setDetailsEquipmentType(type);
            return new DisplayItemsView<>();
        }
    }

    public static class DisplayItemsView<M extends RosterModel> implements PageView<M> {
        @Override
        public void render(DisplayBuffer pageView, M viewModel) {
            // The directory is drawn first and the items panel second, into the same buffer.
            setDirectoryForItems(pageView, viewModel.inventory());
            displayItems(pageView, viewModel.inventory(), viewModel.getDetailsEquipmentType());
        }

        private void displayItems(DisplayBuffer pageView, List<EquipableWealth> inventory,
                                        EquipmentType type) {
            // Sets the right-hand panel region and fills it with spaces before any text is
            // written.
            pageView.setWritingBounds(new DisplayBounds(1, 30, 26, 39));
            pageView.writeFill(' ', 0, 0);

            pageView.writeLine(type.name(), 1, 0, 6, 0);
            pageView.writeLine("======================================", 2, 0, 6, 0);

            int row = 0;
            for (EquipableWealth wealth : inventory) {
                if (wealth.getType() == type) {
                    pageView.writeLine(wealth.getName() + ", " + wealth.getDescription(), (row + 4), 0, 7, 0);
                    row++;
                }
            }
        }

        private void setDirectoryForItems(DisplayBuffer pageView, List<EquipableWealth> inventory) {
            List<String> categoryNames = new ArrayList<>();
            List<Integer> categoryColors = new ArrayList<>();

            // One name and one colour are added per type in enum order, so categoryNames and
            // categoryColors stay index-aligned.
            for (EquipmentType type : EquipmentType.values()) {
                categoryNames.add(type.toString());
                // Only presence matters, so the scan stops at the first item of the type.
                boolean exampleOf = false;
                for (EquipableWealth wealth : inventory) {
                    if (wealth.getType() == type) {
                        exampleOf = true;
                        break;
                    }
                }

                // Types with at least one item get code 7, the same code as the item text; empty
                // types get code 1.
                if (exampleOf)
                    categoryColors.add(7);
                else
                    categoryColors.add(1);
            }

            ClickList directory = new BasicClickList(categoryNames, categoryColors);
            // The third argument is the entry count, so the directory's bounds grow with the
            // number of equipment types.
            directory.setDisplayBounds(new DisplayBounds(5, 1, categoryNames.size(), 24));

            // The header wraps the directory and is pushed to the buffer before the directory
            // itself.
            HeaderDecoration directoryHeader = new HeaderDecoration("Inventory", directory);
            directoryHeader.pushToBuffer(pageView);
            directory.pushToBuffer(pageView);
        }
    }
}
