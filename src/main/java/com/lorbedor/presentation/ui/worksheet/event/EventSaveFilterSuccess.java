package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;

/**
 * A filter was saved; carries the saved filter.
 */
public class EventSaveFilterSuccess {

    public WorkSheetFilterList mWorkSheetFilterList;

    public EventSaveFilterSuccess(WorkSheetFilterList workSheetFilterList) {
        mWorkSheetFilterList = workSheetFilterList;
    }
}
