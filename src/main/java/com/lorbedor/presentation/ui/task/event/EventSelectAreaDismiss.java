package com.lorbedor.presentation.ui.task.event;

/**
 * Asks the area picker dialog to close.
 */
public class EventSelectAreaDismiss {
}
