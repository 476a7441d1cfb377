package com.lorbedor.presentation.ui.task.event;

/**
 * Posted after a change that the task lists must reload to show.
 */
public class EventRefreshTaskList {
}
