/*
 * Carries a schedule detail view model in detailVM, set after construction, with the Class and id
 * passed up to CheckableEvent.
 */
package com.lorbedor.presentation.ui.schedule.event;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.events.CheckableEvent;

public class ScheduleRefuseEvent extends CheckableEvent {
    public ScheduleDetailVM detailVM;
    public ScheduleRefuseEvent(Class aClass, String id) {
        super(aClass, id);
    }

}
