/*
 * Event carrying a date and a flag for showing the year; the one-argument constructor leaves
 * isShowYear false.
 */
package com.lorbedor.presentation.ui.task.event;

import java.util.Date;

public class EventScheduleText {
    public Date mDate;
    public boolean isShowYear;

    public EventScheduleText(Date date,boolean isShowYear) {
        mDate = date;
        this.isShowYear = isShowYear;
    }
    public EventScheduleText(Date date) {
        mDate = date;
    }
}
