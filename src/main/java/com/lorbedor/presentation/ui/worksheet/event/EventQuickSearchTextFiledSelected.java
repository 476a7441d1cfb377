package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

/**
 * The text field picked for the quick search of a view, addressed by event bus id.
 */
public class EventQuickSearchTextFiledSelected {

    public WorkSheetView mWorkSheetView;
    public WorkSheetFilterItem mWorkSheetFilterItem;
    public String mEventId;

    public EventQuickSearchTextFiledSelected(WorkSheetView workSheetView, WorkSheetFilterItem workSheetFilterItem, String eventId) {
        mWorkSheetView = workSheetView;
        mWorkSheetFilterItem = workSheetFilterItem;
        mEventId = eventId;
    }
}
