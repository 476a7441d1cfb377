/*
 * Holds a worksheet id, a row id and an integer share status, set by the constructor and read
 * through public fields.
 */
package com.lorbedor.presentation.ui.worksheet.event.share;

public class EventChangeRowShareRangeStatus {
    public String mWorksheetId;
    public String mRowId;
    public int mShareStatus;

    public EventChangeRowShareRangeStatus(String worksheetId, String rowId, int shareStatus) {
        mWorksheetId = worksheetId;
        mRowId = rowId;
        mShareStatus = shareStatus;
    }
}
