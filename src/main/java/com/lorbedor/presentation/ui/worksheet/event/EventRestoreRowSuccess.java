package com.lorbedor.presentation.ui.worksheet.event;

/**
 * A row was restored from the recycle bin.
 */
public class EventRestoreRowSuccess {

    public String mRowId;

    public EventRestoreRowSuccess(String rowId) {
        mRowId = rowId;
    }
}
