package com.lorbedor.domain.viewdata.schedule.vm;

/**
 * A schedule list row that belongs to a day and may show that day's date.
 */
public interface IScheduleListDetailItem extends IScheduleListItem {

    int getDayOfWeek();

    String getDayStr();

    int getMonth();

    String getTimeStr();

    int getYear();

    boolean isShowDate();
}
