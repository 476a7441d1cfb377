package com.lorbedor.presentation.ui.chat.event;

/**
 * Asks the chat list to reload from the local store.
 */
public class EventChatListReload {
}
