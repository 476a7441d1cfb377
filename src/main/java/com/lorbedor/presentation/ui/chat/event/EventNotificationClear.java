package com.lorbedor.presentation.ui.chat.event;

/**
 * Notifications of one type were cleared.
 */
public class EventNotificationClear {

    public String type;
}
