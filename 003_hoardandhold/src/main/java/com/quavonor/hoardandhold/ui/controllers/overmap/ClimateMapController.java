/*
 * Draws the over-map as a climate chart. The controller offers one "climate map" command tied to
 * the Climate tab, and firing it returns a new view whose render walks a fixed 28 by 69 grid. For
 * each cell the view reads the model's province grid. Cells inside a province get one glyph chosen
 * by that province's climate in the province chart. Cells outside any province are drawn from the
 * model's per-cell climate map, where glacier is the only value that gets a symbol.
 */
package com.quavonor.hoardandhold.ui.controllers.overmap;

import com.quavonor.hoardandhold.ui.PageCommand;
import com.quavonor.hoardandhold.ui.PageController;
import com.quavonor.hoardandhold.ui.PageView;
import com.quavonor.hoardandhold.world.geography.ClimateTypes;
import com.quavonor.tui.DisplayBuffer;

import java.util.LinkedList;
import java.util.List;

public class ClimateMapController<M extends OverMapModel, R> implements PageController<M, R> {


    @Override
    public List<PageCommand<M, R>> availableCommands(M model) {
        List<PageCommand<M, R>> commands = new LinkedList<>();

        commands.add(new ClimateMap());

        return commands;
    }

    public static class ClimateMap<M extends OverMapModel, R> implements PageCommand<M, R> {

        @Override
        public String commandText() {
            return "climate map";
        }

        @Override
        public String tiedToTab() {
            return "Climate";
        }

        @Override
        public boolean finished() { return false; }

        @Override
        public R uiReturns() {
            return null;
        }

        @Override
        public PageView<M> fire() {
            return new ClimateMapView();
        }
    }

    public static class ClimateMapView<M extends OverMapModel> implements PageView<M> {

        @Override
        public void render(DisplayBuffer pageView, M viewModel) {
            // The bounds are fixed, so getProvinces and getClimateMap must each have at least 28
            // rows of at least 69 columns, or an ArrayIndexOutOfBoundsException is thrown.
            for (int row = 0; row < 28; row++) {
                for (int column = 0; column < 69; column++) {

                    // province ids are stored one-based; 0 marks a cell outside any province
                    int province = viewModel.getProvinces()[row][column] - 1;

                    if (province >= 0) {
                        // The climate is looked up for the whole province, not for the cell, so
                        // every cell of one province gets the same glyph; water is written as a
                        // blank, just like empty ground.
                        switch (viewModel.getProvinceMap().provinceClimate(province)) {
                            case WATER:
                                pageView.writeChar(' ', row, column, 0, 0);
                                break;
                            case ALPINE:
                                pageView.writeChar('▲', row, column, 0, 7);
                                break;
                            case DESERT:
                                pageView.writeChar('≈', row, column, 0, 1);
                                break;
                            case SEMIARID:
                                pageView.writeChar('~', row, column, 0, 11);
                                break;
                            case JUNGLE:
                                pageView.writeChar('Γ', row, column, 0, 2);
                                break;
                            case GRASSLANDS:
                                pageView.writeChar('.', row, column, 0, 3);
                                break;
                            case MARITIME:
                                pageView.writeChar('♠', row, column, 0, 10);
                                break;
                            case BOREAL:
                                pageView.writeChar('♣', row, column, 0, 6);
                                break;
                        }
                    } else {
                        // Outside provinces the per-cell climate map decides: glacier gets '#'
                        // with the arguments 8 and 0, and anything else is a blank with 0 and 0.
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
