package com.lorbedor.presentation.ui.schedule.event;

/**
 * Carries the address picked for the screen mClass.
 */
public class ScheduleLocationSelectEvent {
    public Class mClass;
    public String address;

    public ScheduleLocationSelectEvent(Class mClass, String address) {
        this.mClass = mClass;
        this.address = address;
    }
}
