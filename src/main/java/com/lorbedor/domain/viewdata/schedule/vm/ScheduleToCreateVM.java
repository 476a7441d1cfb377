package com.lorbedor.domain.viewdata.schedule.vm;

/**
 * The row for today that lets the user create a schedule on a day that has none.
 */
public class ScheduleToCreateVM extends BaseScheduleDetailItem {

    @Override
    public int getType() {
        return 6;
    }
}
