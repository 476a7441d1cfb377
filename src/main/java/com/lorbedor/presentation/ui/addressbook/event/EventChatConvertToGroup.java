package com.lorbedor.presentation.ui.addressbook.event;

/**
 * A chat was converted to a group; the chat list reloads.
 */
public class EventChatConvertToGroup {
}
