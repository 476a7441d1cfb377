package com.lorbedor.presentation.ui.worksheet.event;

/**
 * Asks the fast filter page of the given view to reload.
 */
public class EventRefreshViewFastFilterPage {

    public String viewId;

    public EventRefreshViewFastFilterPage(String viewId) {
        this.viewId = viewId;
    }
}
