/*
 * Read-only access to the world state the over-map pages draw from: per-cell climate and province
 * grids, plus the vassalage, nation and province charts.
 */
package com.quavonor.hoardandhold.ui.controllers.overmap;

import com.quavonor.hoardandhold.world.NationChart;
import com.quavonor.hoardandhold.world.ProvinceChart;
import com.quavonor.hoardandhold.world.VassalageChart;
import com.quavonor.hoardandhold.world.geography.ClimateTypes;

public interface OverMapModel {
    ClimateTypes[][] getClimateMap();

    VassalageChart getPoliticsMap();

    int[][] getProvinces();

    int getPlayerLocation();

    NationChart getCultureMap();

    ProvinceChart getProvinceMap();
}
