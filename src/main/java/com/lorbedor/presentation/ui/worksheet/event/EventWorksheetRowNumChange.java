package com.lorbedor.presentation.ui.worksheet.event;

/**
 * The row count of a view changed.
 */
public class EventWorksheetRowNumChange {

    public String viewId;
    public int totalCount;

    public EventWorksheetRowNumChange(String viewId, int totalCount) {
        this.viewId = viewId;
        this.totalCount = totalCount;
    }
}
