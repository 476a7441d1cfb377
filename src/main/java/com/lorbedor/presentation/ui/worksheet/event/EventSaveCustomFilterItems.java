package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

/**
 * The filter items edited on the custom filter screen.
 */
public class EventSaveCustomFilterItems {

    public ArrayList<WorkSheetFilterItem> mItems;

    public EventSaveCustomFilterItems(ArrayList<WorkSheetFilterItem> items) {
        mItems = items;
    }
}
