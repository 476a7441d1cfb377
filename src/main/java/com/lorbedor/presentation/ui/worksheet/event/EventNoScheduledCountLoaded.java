/*
 * Holds a count together with a viewId and a wsId; a plain object with no Parcel support.
 */
package com.lorbedor.presentation.ui.worksheet.event;

public class EventNoScheduledCountLoaded {

    public int count;
    public String viewId;
    public String wsId;

    public EventNoScheduledCountLoaded(int count, String viewId, String wsId) {
        this.count = count;
        this.viewId = viewId;
        this.wsId = wsId;
    }
}
