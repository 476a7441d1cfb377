package com.lorbedor.presentation.ui.schedule.event;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;

/**
 * Posted when a schedule category was changed; handleType 0 added, 1 edited, 2 deleted.
 */
public class ScheduleCategoryChangeEvent {
    public ScheduleCategoryVM scheduleCategoryVm;
    public int handleType;
}
