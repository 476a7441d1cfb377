/*
 * Plain event pairing a schedule detail with the class and id that check matches against.
 */
package com.lorbedor.presentation.ui.schedule.event;

import android.text.TextUtils;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

public class ScheduleSelectEvent {
    public Class mClass;
    public String mId;
    public ScheduleDetailVM mScheduleDetailVM;

    public boolean check(Class aClass, String id) {
        // Both must match. TextUtils.equals counts two null ids as equal, while a null mClass
        // throws NullPointerException.
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
