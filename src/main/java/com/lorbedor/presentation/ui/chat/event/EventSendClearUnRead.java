package com.lorbedor.presentation.ui.chat.event;

/**
 * The server confirmed clearing the unread count of a session.
 */
public class EventSendClearUnRead {

    public String sessionId;

    public boolean success;
}
