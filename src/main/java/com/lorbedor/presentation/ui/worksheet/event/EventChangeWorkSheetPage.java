package com.lorbedor.presentation.ui.worksheet.event;

/**
 * Asks the view tabs of a worksheet to show the view with the given id.
 */
public class EventChangeWorkSheetPage {

    public String worksheetId;
    public String viewId;

    public EventChangeWorkSheetPage(String worksheetId, String viewId) {
        this.worksheetId = worksheetId;
        this.viewId = viewId;
    }
}
