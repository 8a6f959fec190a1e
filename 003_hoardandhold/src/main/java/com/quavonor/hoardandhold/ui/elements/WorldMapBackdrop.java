/*
 * Draws the world map by turning each climate cell of a fixed 28 by 69 area into one symbol, in
 * colours 8 and 0 for land types, while WATER uses 0 for both. Cells of any other value are left
 * as they were, since nothing is filled first.
 */
package com.quavonor.hoardandhold.ui.elements;

import com.quavonor.hoardandhold.world.geography.ClimateTypes;
import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.elements.DisplayElement;

public class WorldMapBackdrop extends DisplayElement{

	private ClimateTypes[][] climate;
	
	public WorldMapBackdrop(ClimateTypes[][] climate) {
		this.climate = climate;
	}

	@Override
	public void pushToBuffer(DisplayBuffer view) {
		view.setWritingBounds(this.getDisplayBounds());
		// The climate array must have at least 28 rows of 69 columns, as these bounds are fixed.
		for (int row = 0; row < 28; row++) {
			for (int column = 0; column < 69; column++) {
				switch (climate[row][column]) {
				case WATER:
					view.writeChar('{', row, column, 0, 0);
					break;
				case ALPINE:
					view.writeChar('▲', row, column, 8, 0);
					break;
				case GLACIER:
					view.writeChar('#', row, column, 8, 0);
					break;
				case DESERT:
					view.writeChar('≈', row, column, 8, 0);
					break;
				case SEMIARID:
					view.writeChar('~', row, column, 8, 0);
					break;
				case JUNGLE:
					view.writeChar('Γ', row, column, 8, 0);
					break;
				case GRASSLANDS:
					view.writeChar('.', row, column, 8, 0);
					break;
				case MARITIME:
					view.writeChar('♠', row, column, 8, 0);
					break;
				case BOREAL:
					view.writeChar('♣', row, column, 8, 0);
					break;
				default:
					break;
				}
			}
		}
	}

}
