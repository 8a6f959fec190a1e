/*
 * Draws one frame of the chain UI from a fixed snapshot of model, canvas view, title bar, both
 * click lists and mouse position. Each drawAtSize call builds a fresh full-screen buffer and lays
 * every part out from the given positioning, so the same snapshot can be redrawn at a new size.
 */
package com.quavonor.hoardandhold.ui.chain;

import com.quavonor.hoardandhold.ui.elements.ClickList;
import com.quavonor.hoardandhold.ui.elements.ToolBar;
import com.quavonor.hoardandhold.ui.windowing.ComponentPositioning;
import com.quavonor.hoardandhold.ui.windowing.ResizableView;
import com.quavonor.tui.DisplayBuffer;

public class ChainResizableView<M> implements ResizableView {

	private M model;
	private LinkCanvasView<M> canvasView;
	private ToolBar uiTitle;
	private ClickList childLinks; 
	private ClickList commandText;
	private int mouseRow;
	private int mouseColumn;
	
	public ChainResizableView(M model, LinkCanvasView<M> canvasView, ToolBar uiTitle,
			ClickList childLinks, ClickList commandText, int mouseRow, int mouseColumn) {
		this.model = model;
		this.canvasView = canvasView;
		this.uiTitle = uiTitle;
		this.childLinks = childLinks;
		this.commandText = commandText;	
		this.mouseRow = mouseRow;
		this.mouseColumn = mouseColumn;
	}
	
	@Override
	public DisplayBuffer drawAtSize(ComponentPositioning positioning) {
		return refreshUI(model, canvasView, uiTitle, childLinks, commandText, positioning, 
				mouseRow, mouseColumn);
	}

	private DisplayBuffer refreshUI(M model, LinkCanvasView<M> canvasView, ToolBar uiTitle, ClickList childLinks, ClickList commandText, 
			ComponentPositioning positioning, int mouseRow, int mouseColumn) {
		DisplayBuffer buffer = new DisplayBuffer(positioning.getFullScreen().getHeight(),
				positioning.getFullScreen().getWidth());
		buffer.writeFill(' ', 0, 0);
		
		//set up the title bar at the new size
		uiTitle.setDisplayBounds(positioning.getTopBar());
		uiTitle.pushToBuffer(buffer);
		
		//display ClickLists that correspond to commands
		commandText.setDisplayBounds(positioning.getCommandBar());
		// Old highlight is cleared first so only the option under the current mouse stays
		// highlighted on a redraw.
		commandText.clearHighlight();
		commandText.highlightOptionAt(mouseRow, mouseColumn);
		commandText.pushToBuffer(buffer);
		
		childLinks.setDisplayBounds(positioning.getCommandSpace());
		childLinks.clearHighlight();
		childLinks.highlightOptionAt(mouseRow, mouseColumn);
		childLinks.pushToBuffer(buffer);
		
		//display the canvas
		//initially make a seperate media buffer for zero'ing out any previous display stuff
		DisplayBuffer canvasDisplay = new DisplayBuffer(positioning.getMediaScreen().getHeight(),
				positioning.getMediaScreen().getWidth());
		// Mouse row is shifted by one into canvas-local rows, matching the copy at row 1; a mouse
		// at row 5 becomes canvas row 4.
		canvasView.display(model, canvasDisplay, positioning, mouseRow - 1, mouseColumn);
		canvasDisplay.copyToBuffer(buffer, 1, 0);
		
		return buffer;
	}
}
