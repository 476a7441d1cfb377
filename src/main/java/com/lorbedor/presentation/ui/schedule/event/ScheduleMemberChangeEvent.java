package com.lorbedor.presentation.ui.schedule.event;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

/**
 * Carries the schedule after its members were changed on the member page.
 */
public class ScheduleMemberChangeEvent {
    public ScheduleDetailVM mScheduleDetailVM;
}
