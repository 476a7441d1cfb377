package com.lorbedor.domain.viewdata.schedule.vm;

import java.util.List;

/**
 * The flat schedule list built from date groups, and the date of the last group, from which the
 * next page continues.
 */
public class ScheduleDateListVM {

    public List<IScheduleListItem> list;
    public String dateOfLastWeek;
}
