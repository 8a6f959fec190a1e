/*
 * Draws the over-map by nation. One "nation map" command tied to the Nations tab fires a new view
 * that walks the fixed 28 by 69 grid. The view asks the nation chart once for a color map built
 * from the vassalage chart, keyed by nation. Each province cell looks up its nation, then writes
 * that nation's culture symbol in that nation's color. Cells outside provinces show '#' for
 * glacier or a blank.
 */
package com.quavonor.hoardandhold.ui.controllers.overmap;

import com.quavonor.hoardandhold.ui.PageCommand;
import com.quavonor.hoardandhold.ui.PageController;
import com.quavonor.hoardandhold.ui.PageView;
import com.quavonor.hoardandhold.world.geography.ClimateTypes;
import com.quavonor.tui.DisplayBuffer;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class NationsMapController<M extends OverMapModel, R>  implements PageController<M, R> {


    @Override
    public List<PageCommand<M, R>> availableCommands(M model) {
        List<PageCommand<M, R>> commands = new LinkedList<>();

        commands.add(new NationMap());

        return commands;
    }

    public static class NationMap<M extends OverMapModel, R> implements PageCommand<M, R> {

        @Override
        public String commandText() {
            return "nation map";
        }

        @Override
        public String tiedToTab() {
            return "Nations";
        }

        @Override
        public boolean finished() { return false; }

        @Override
        public R uiReturns() {
            return null;
        }

        @Override
        public PageView<M> fire() {
            return new NationMapView<>();
        }
    }

    public static class NationMapView<M extends OverMapModel> implements PageView<M> {

        @Override
        public void render(DisplayBuffer pageView, M viewModel) {
            // Computed once before the loop. Its keys are nations, not provinces, so each cell
            // lookup first maps the province to its nation.
            Map<Integer, Integer> nationColors = viewModel.getCultureMap().mapColor(viewModel.getPoliticsMap());

            for (int row = 0; row < 28; row++) {
                for (int column = 0; column < 69; column++) {

                    // province ids are stored one-based; 0 marks a cell outside any province
                    int province = viewModel.getProvinces()[row][column] - 1;

                    if (province >= 0) {
                        // The value is unboxed to int, so every nation that nationInTerritory
                        // returns needs a key here, or a NullPointerException is thrown.
                        // nationInTerritory is called again on the next line to get the symbol.
                        int nationColor = nationColors.get(viewModel.getCultureMap().nationInTerritory(province));
                        pageView.writeChar(viewModel.getCultureMap().cultureSymbol(viewModel.getCultureMap().nationInTerritory(province)),
                                row, column, 0, nationColor);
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
