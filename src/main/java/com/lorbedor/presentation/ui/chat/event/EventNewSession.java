package com.lorbedor.presentation.ui.chat.event;

/**
 * A new session appeared.
 */
public class EventNewSession {
}
