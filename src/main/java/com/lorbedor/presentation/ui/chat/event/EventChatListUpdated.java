package com.lorbedor.presentation.ui.chat.event;

/**
 * Posted after the chat list changed.
 */
public class EventChatListUpdated {
}
