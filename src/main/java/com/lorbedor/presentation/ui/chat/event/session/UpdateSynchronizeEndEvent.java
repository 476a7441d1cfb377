package com.lorbedor.presentation.ui.chat.event.session;

/**
 * Synchronizing ended.
 */
public class UpdateSynchronizeEndEvent {
}
