package com.lorbedor.domain.viewdata.schedule.vm;

/**
 * A header row of the schedule list that names a week.
 */
public class ScheduleListWeekHeaderVM extends ScheduleListHeaderVM {

    @Override
    public int getType() {
        return 3;
    }
}
