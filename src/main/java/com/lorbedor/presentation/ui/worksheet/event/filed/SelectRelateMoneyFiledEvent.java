/*
 * Carries a template control plus a second id to a receiver chosen by class and id, the same
 * matching scheme the other filed events use.
 */
package com.lorbedor.presentation.ui.worksheet.event.filed;

import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class SelectRelateMoneyFiledEvent {
    public Class mClass;
    public String mId, mCapitalMoneyFiledId;
    public WorksheetTemplateControl mControl;

    /**
     * fromControl is kept as mControl; the two ids are stored as given, with no check.
     */
    public SelectRelateMoneyFiledEvent(Class clazz, String id, String capitalMoneyFiledId, WorksheetTemplateControl fromControl) {
        mClass = clazz;
        mId = id;
        mCapitalMoneyFiledId = capitalMoneyFiledId;
        mControl = fromControl;
    }

    /**
     * Both the class and the id must match, and two null ids count as equal.
     */
    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }

}
