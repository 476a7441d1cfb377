/*
 * Carries a worksheet template control to a receiver, which uses check to tell whether the event
 * is meant for its class and id.
 */
package com.lorbedor.presentation.ui.worksheet.event.filed;

import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class AddWorksheetFiledEvent{
    public Class mClass;
    public String mId;
    public WorksheetTemplateControl mControl;

    public AddWorksheetFiledEvent(Class clazz, String id, WorksheetTemplateControl control) {
        mClass = clazz;
        mId = id;
        mControl = control;
    }

    /**
     * True only when both the class and the id match, and two null ids count as equal; mClass must
     * not be null or this call throws.
     */
    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }

}
