package com.lorbedor.presentation.ui.chat.event;

/**
 * Messages of a session were updated locally.
 */
public class EventMessageUpdated {
}
