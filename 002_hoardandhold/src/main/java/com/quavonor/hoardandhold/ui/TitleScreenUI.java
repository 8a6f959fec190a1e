/*
 * Shows the opening screen where the player picks a game mode. Two title controllers supply the
 * commands, the Campaign tab is highlighted, and the first page is the campaign title view.
 */
package com.quavonor.hoardandhold.ui;

import com.quavonor.hoardandhold.ui.controllers.title.BedsuiTitleController;
import com.quavonor.hoardandhold.ui.controllers.title.TacticsTitleController;
import com.quavonor.hoardandhold.ui.elements.ToolBar;

import java.util.LinkedList;
import java.util.List;

/**
 * Displays game modes at game start.
 */
public class TitleScreenUI extends PaginatedUI<Boolean, String> {
    /**
     * Created where it is declared, so the list already exists when the constructor adds the two
     * controllers.
     */
    private List<PageController<Boolean, String>> pageControllers = new LinkedList<>();

    public TitleScreenUI(GameWindow window) {
        super(window);
        pageControllers.add(new BedsuiTitleController());
        pageControllers.add(new TacticsTitleController());
    }

    @Override
    public String getTitle() {
        // The screen shows an empty title.
        return "";
    }

    @Override
    public void buildTabs(ToolBar tabNames) {
        // Highlighting Campaign matches initialView(), which opens on the campaign title view.
        tabNames.addTab("Campaign").addTab("Tactics").highlight("Campaign");
    }

    @Override
    public PageView<Boolean> initialView() {
        return new BedsuiTitleController.BedsuiMainTitleView();
    }

    @Override
    public List<PageController<Boolean, String>> pageControllers() {
        return pageControllers;
    }
}
