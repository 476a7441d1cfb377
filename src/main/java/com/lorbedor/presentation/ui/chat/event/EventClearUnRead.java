package com.lorbedor.presentation.ui.chat.event;

/**
 * The unread count of one session was cleared.
 */
public class EventClearUnRead {

    public String id;

    public int type;
}
