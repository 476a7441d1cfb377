package com.lorbedor.presentation.ui.task.event;

/**
 * Posted when the task tags have been saved, so screens opened for tag editing close.
 */
public class EventCloseTaskTag {
}
