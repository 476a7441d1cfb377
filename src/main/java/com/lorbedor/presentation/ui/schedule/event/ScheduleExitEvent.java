package com.lorbedor.presentation.ui.schedule.event;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

/**
 * Posted when the user left the schedule, or deleted it (isDelete).
 */
public class ScheduleExitEvent {
    public ScheduleDetailVM mScheduleDetailVM;
    public boolean isDelete;
}
