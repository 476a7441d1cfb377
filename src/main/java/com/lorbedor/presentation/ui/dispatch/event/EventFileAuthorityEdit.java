/*
 * A CheckableEvent that also carries a node share type, with class and target passed to the
 * superclass.
 */
package com.lorbedor.presentation.ui.dispatch.event;

import com.lorbedor.presentation.eventbus.events.CheckableEvent;

public class EventFileAuthorityEdit extends CheckableEvent{

    public int nodeShareType;

    public EventFileAuthorityEdit(Class clazz, String target) {
        super(clazz, target);
    }
}
