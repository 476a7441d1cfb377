package com.lorbedor.presentation.ui.chat.event;

/**
 * All unread counts were cleared.
 */
public class EventClearAllUnRead {
}
