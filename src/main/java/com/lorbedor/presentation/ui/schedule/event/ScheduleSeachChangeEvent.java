/*
 * Plain, non-Parcelable event holding the search keyword text in mKeyWorlds.
 */
package com.lorbedor.presentation.ui.schedule.event;

public class ScheduleSeachChangeEvent {
    public String mKeyWorlds;
    public ScheduleSeachChangeEvent(String keyWorlds) {
        this.mKeyWorlds = keyWorlds;
    }
}
