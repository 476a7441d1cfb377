package com.lorbedor.presentation.ui.worksheet.event;

/**
 * A row was removed for good (from the recycle bin).
 */
public class EventRemoveRowCompletelySuccess {

    public String mRowId;

    public EventRemoveRowCompletelySuccess(String rowId) {
        mRowId = rowId;
    }
}
