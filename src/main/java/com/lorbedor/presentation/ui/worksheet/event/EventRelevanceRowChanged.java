package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

/**
 * A related row was edited: carries the changed controls and the changed row's id, addressed to
 * the screen of the source row.
 */
public class EventRelevanceRowChanged {

    public String mSourceId;
    public Class mClass;
    public ArrayList<WorksheetTemplateControl> changedControls;
    public String mChageRowId;

    public EventRelevanceRowChanged(String sourceId, Class clz, ArrayList<WorksheetTemplateControl> changedControls, String changeRowId) {
        mSourceId = sourceId;
        mClass = clz;
        this.changedControls = changedControls;
        mChageRowId = changeRowId;
    }

    public boolean check(Class clz, String sourceId) {
        return mClass.equals(clz) && TextUtils.equals(mSourceId, sourceId);
    }
}
