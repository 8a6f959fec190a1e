/*
 * Describes one typed command: its text, tab, resulting view, and whether firing finishes with a
 * result.
 */
package com.quavonor.hoardandhold.ui;

public interface PageCommand<M, R> {
	String commandText();
	public abstract String tiedToTab();
	boolean finished();
	R uiReturns();
	PageView<M> fire();
}
