package com.lorbedor.presentation.ui.worksheet.event;

/**
 * Asks the view tabs of the given worksheet to refresh their calendar tab.
 */
public class EventRefreshCalendarTab {

    public String worksheetId;

    public EventRefreshCalendarTab(String worksheetId) {
        this.worksheetId = worksheetId;
    }
}
