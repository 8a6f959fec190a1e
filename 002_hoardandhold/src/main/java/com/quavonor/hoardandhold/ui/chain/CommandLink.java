package com.quavonor.hoardandhold.ui.chain;

/**
 * A model update instruction (of the type M) associated with a link string.
 */
public interface CommandLink<M, R> {
	public String name();
	/**
	 * When true on the last link, run returns its uiSelection().
	 */
	public boolean done();
	public R uiSelection();
	public LinkCanvasView<M> getView();
	public M updateModel(M model);
	public boolean doesThisFit(UpdateEvent updateEvent);
}
