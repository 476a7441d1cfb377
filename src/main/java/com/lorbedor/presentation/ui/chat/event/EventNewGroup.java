package com.lorbedor.presentation.ui.chat.event;

/**
 * A new group appeared.
 */
public class EventNewGroup {
}
