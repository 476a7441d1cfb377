/*
 * Holds a worksheet id and an integer share status, set in the constructor and read through public
 * fields.
 */
package com.lorbedor.presentation.ui.worksheet.event.share;

public class EventChangeShareRangeStatus {
    public String mWorksheetId;
    public int mShareStatus;

    public EventChangeShareRangeStatus(String worksheetId, int shareStatus) {
        mWorksheetId = worksheetId;
        mShareStatus = shareStatus;
    }
}
