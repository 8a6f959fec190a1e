/*
 * Lists the commands offered for the current state of a model.
 */
package com.quavonor.hoardandhold.ui;

import java.util.List;

public interface PageController<M, R> {

	List<PageCommand<M, R>> availableCommands(M uiModel);
}
