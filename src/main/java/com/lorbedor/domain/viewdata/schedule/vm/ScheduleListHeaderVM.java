package com.lorbedor.domain.viewdata.schedule.vm;

/**
 * A labelled header row of the schedule list, such as the one over unconfirmed schedules.
 */
public class ScheduleListHeaderVM implements IScheduleListItem {

    private String mLabel;

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    @Override
    public int getType() {
        return 5;
    }
}
