/*
 * Reports whether inviting workmates succeeded, with requester matching inherited from
 * CheckableEvent through the class and id passed to super.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import com.lorbedor.presentation.eventbus.events.CheckableEvent;

public class InviteWorkmateFinishEvent extends CheckableEvent {
    public boolean mSuccess;

    public InviteWorkmateFinishEvent(Class aClass, String id, boolean success) {
        super(aClass, id);
        mSuccess = success;
    }
}
