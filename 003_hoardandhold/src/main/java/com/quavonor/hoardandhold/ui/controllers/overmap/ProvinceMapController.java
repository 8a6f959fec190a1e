/*
 * Draws the over-map by province. One "province map" command tied to the Provinces tab fires a new
 * view that walks the fixed 28 by 69 grid. Colors come from one call to the province chart per
 * render and are keyed by zero-based province. Each province cell shows a character derived from
 * its own index, and cells outside provinces show '#' for glacier or a blank.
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

public class ProvinceMapController<M extends OverMapModel, R>  implements PageController<M, R> {


    @Override
    public List<PageCommand<M, R>> availableCommands(M model) {
        List<PageCommand<M, R>> commands = new LinkedList<>();

        commands.add(new ProvinceMap());

        return commands;
    }

    public static class ProvinceMap<M extends OverMapModel, R> implements PageCommand<M, R> {

        @Override
        public String commandText() {
            return "province map";
        }

        @Override
        public String tiedToTab() {
            return "Provinces";
        }

        @Override
        public boolean finished() { return false; }

        @Override
        public R uiReturns() {
            return null;
        }

        @Override
        public PageView<M> fire() {
            return new ProvinceMapView();
        }
    }

    public static class ProvinceMapView<M extends OverMapModel> implements PageView<M> {

        @Override
        public void render(DisplayBuffer pageView, M viewModel) {
            Map<Integer, Integer> provinceColors = viewModel.getProvinceMap().mapColorProvinces();

            for (int row = 0; row < 28; row++) {
                for (int column = 0; column < 69; column++) {

                    // province ids are stored one-based; 0 marks a cell outside any province
                    int province = viewModel.getProvinces()[row][column] - 1;

                    if (province >= 0) {
                        // The zero-based index is offset by 32: province 0 is drawn as a space, 1
                        // as '!', and 33 as 'A'. provinceColors.get is unboxed to int, so a
                        // province missing from the map throws a NullPointerException.
                        pageView.writeChar((char) (32 + province), row, column, 0, provinceColors.get(province));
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
