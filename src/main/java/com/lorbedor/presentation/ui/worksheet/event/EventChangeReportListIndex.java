package com.lorbedor.presentation.ui.worksheet.event;

/**
 * Asks the record list screen to switch its pager to the given page index.
 */
public class EventChangeReportListIndex {

    public int index;

    public EventChangeReportListIndex(int index) {
        this.index = index;
    }
}
