package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;

import java.util.ArrayList;

/**
 * Rows deleted on the relevance search screen, addressed to the list of the same control.
 */
public class EventSearchRlevanceDelete {

    public ArrayList<WorksheetRecordListEntity> selectedList;
    public Class mClass;
    public String mId;

    public EventSearchRlevanceDelete(ArrayList<WorksheetRecordListEntity> selectedList, Class clz, String id) {
        this.selectedList = selectedList;
        mClass = clz;
        mId = id;
    }

    public boolean check(Class clz, String id) {
        return mClass.equals(clz) && TextUtils.equals(mId, id);
    }
}
