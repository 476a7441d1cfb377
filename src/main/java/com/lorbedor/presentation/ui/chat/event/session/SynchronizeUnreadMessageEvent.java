package com.lorbedor.presentation.ui.chat.event.session;

/**
 * Unread messages were synchronized.
 */
public class SynchronizeUnreadMessageEvent {
}
