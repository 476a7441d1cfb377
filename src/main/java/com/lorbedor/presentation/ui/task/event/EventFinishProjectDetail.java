package com.lorbedor.presentation.ui.task.event;

/**
 * Asks the open project detail screen to close.
 */
public class EventFinishProjectDetail {
}
