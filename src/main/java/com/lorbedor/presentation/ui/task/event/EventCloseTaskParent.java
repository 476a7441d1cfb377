package com.lorbedor.presentation.ui.task.event;

/**
 * Posted when a parent task has been picked, so screens opened for the pick close.
 */
public class EventCloseTaskParent {
}
