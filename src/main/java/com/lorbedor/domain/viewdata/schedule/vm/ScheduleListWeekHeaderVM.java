package com.lorbedor.domain.viewdata.schedule.vm;

/**
 * A header row of the schedule list that names a week.
 */
public class ScheduleListWeekHeaderVM implements IScheduleListItem {

    private String mLabel;

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    @Override
    public int getType() {
        return 3;
    }
}
