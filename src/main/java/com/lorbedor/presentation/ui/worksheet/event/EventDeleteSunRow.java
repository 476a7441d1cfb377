/*
 * A plain message, not Parcelable, holding an id, a WorksheetTemplateControl and a delete
 * position, passed only as an object reference.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class EventDeleteSunRow {
    public WorksheetTemplateControl mControl;
    public int mDeletePos;
    public String eventBusId;

    public EventDeleteSunRow(String id,WorksheetTemplateControl control,int deletePos){
        eventBusId = id;
        mControl = control;
        mDeletePos = deletePos;
    }
}
