/*
 * Event holding a schedule detail view model in detailVM, which is assigned after construction,
 * while the class and id go to CheckableEvent.
 */
package com.lorbedor.presentation.ui.schedule.event;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.events.CheckableEvent;

public class ScheduleAcceptEvent extends CheckableEvent {
    public ScheduleDetailVM detailVM;
    public ScheduleAcceptEvent(Class aClass, String id) {
        super(aClass, id);
    }
}
