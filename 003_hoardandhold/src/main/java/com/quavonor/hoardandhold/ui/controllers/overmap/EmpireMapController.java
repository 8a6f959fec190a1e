/*
 * Draws the over-map by ruling lord. One "empire map" command tied to the Empires tab fires a new
 * view that walks the fixed 28 by 69 grid. Before the loop the view fetches one color map from the
 * vassalage chart for the result of sovereign(), keyed by zero-based province. A province cell
 * shows a lightning glyph when its culture is nomadic and otherwise a character derived from the
 * province's top-level lord. Cells outside provinces show '#' for glacier or a blank.
 */
package com.quavonor.hoardandhold.ui.controllers.overmap;

import com.quavonor.hoardandhold.ui.PageCommand;
import com.quavonor.hoardandhold.ui.PageController;
import com.quavonor.hoardandhold.ui.PageView;
import com.quavonor.hoardandhold.world.CultureType;
import com.quavonor.hoardandhold.world.geography.ClimateTypes;
import com.quavonor.tui.DisplayBuffer;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EmpireMapController<M extends OverMapModel, R> implements PageController<M, R> {


    @Override
    public List<PageCommand<M, R>> availableCommands(M model) {
        List<PageCommand<M, R>> commands = new LinkedList<>();

        commands.add(new EmpireMap());

        return commands;
    }

    public static class EmpireMap<M extends OverMapModel, R> implements PageCommand<M, R> {

        @Override
        public String commandText() {
            return "empire map";
        }

        @Override
        public String tiedToTab() {
            return "Empires";
        }

        @Override
        public boolean finished() { return false; }

        @Override
        public R uiReturns() {
            return null;
        }

        @Override
        public PageView<M> fire() {
            return new EmpireMapView();
        }
    }

    public static class EmpireMapView<M extends OverMapModel> implements PageView<M> {

        @Override
        public void render(DisplayBuffer pageView, M viewModel) {
            // Fetched once per render rather than once per cell. holdColors.get is unboxed to int,
            // so every drawn non-nomadic province needs an entry or a NullPointerException
            // follows.
            Map<Integer, Integer> holdColors = viewModel.getPoliticsMap().color(viewModel.getPoliticsMap().sovereign());

            for (int row = 0; row < 28; row++) {
                for (int column = 0; column < 69; column++) {

                    // province ids are stored one-based; 0 marks a cell outside any province
                    int province = viewModel.getProvinces()[row][column] - 1;

                    if (province >= 0) {

                        if (viewModel.getCultureMap().cultureInTerritory(province) == CultureType.NOMADIC) {
                            pageView.writeChar('ϟ', row, column, 1, 0);
                        } else {
                            // The lord number is offset by 32 to make a character: lord 0 becomes
                            // a space, 1 becomes '!', and 33 becomes 'A'.
                            pageView.writeChar((char) (32 + viewModel.getPoliticsMap().topLevelLord(province)),
                                    row, column, 0, holdColors.get(province)
                            );
                        }
                    } else {
                        if (viewModel.getClimateMap()[row][column] == ClimateTypes.GLACIER) {
                            pageView.writeChar('#', row, column, 8, 0);
                        } else {
                            pageView.writeChar(' ', row, column, 0, 0);
                        }
                    }
                }
            }
        }
    }
}
