/*
 * Same shape as the create event: mScheduleDetailVM is set after construction, and the Class and
 * id pass to CheckableEvent.
 */
package com.lorbedor.presentation.ui.schedule.event;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.events.CheckableEvent;

public class ScheduleEditEvent extends CheckableEvent {
    public ScheduleDetailVM mScheduleDetailVM;
    public ScheduleEditEvent(Class aClass, String id) {
        super(aClass, id);
    }
}
