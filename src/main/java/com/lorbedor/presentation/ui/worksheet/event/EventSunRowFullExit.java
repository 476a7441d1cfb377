/*
 * Plain, non-Parcelable holder for a string id, a WorksheetTemplateControl and the boolean
 * mNeedShowUpdate, all set once in the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class EventSunRowFullExit {
    public EventSunRowFullExit(String mEventBusId, WorksheetTemplateControl control, boolean needShowUpdate) {
        this.mEventBusId = mEventBusId;
        this.mControl = control;
        this.mNeedShowUpdate = needShowUpdate;
    }


    public String mEventBusId;
    public WorksheetTemplateControl mControl;
    public boolean mNeedShowUpdate;
}
