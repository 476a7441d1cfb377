/*
 * Event holding a list of Session objects, with the target class and actingId passed up to
 * CheckableEvent; the list is kept by reference, not copied.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.eventbus.events.CheckableEvent;

import java.util.ArrayList;

public class EventChatSelectResult extends CheckableEvent {

    public final ArrayList<Session> mSessionList;

    public EventChatSelectResult(Class forClass, String actingId, ArrayList<Session> sessionList) {
        super(forClass, actingId);
        mSessionList = sessionList;
    }
}
