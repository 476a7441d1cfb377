package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

/**
 * Asks the screen of mClass to save the given filter items as a named filter.
 */
public class EventSaveCustomFilter {

    public String name;
    public ArrayList<WorkSheetFilterItem> mWorkSheetFilterItems;
    public int type;
    public String workSheetId;
    public Class mClass;

    public EventSaveCustomFilter(String name, ArrayList<WorkSheetFilterItem> workSheetFilterItems, int type, String workSheetId, Class clz) {
        this.name = name;
        mWorkSheetFilterItems = workSheetFilterItems;
        this.type = type;
        this.workSheetId = workSheetId;
        mClass = clz;
    }
}
