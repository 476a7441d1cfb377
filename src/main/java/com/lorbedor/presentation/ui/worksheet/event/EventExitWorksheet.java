/*
 * Holds a single mWorksheetId string; unlike its neighbours it has no Parcel support.
 */
package com.lorbedor.presentation.ui.worksheet.event;

public class EventExitWorksheet {

    public String mWorksheetId;

    public EventExitWorksheet(String worksheetId) {
        mWorksheetId = worksheetId;
    }
}
