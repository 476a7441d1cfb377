package com.lorbedor.presentation.ui.task.event;

/**
 * Posted when the viewer may no longer see the project a task belongs to.
 */
public class EventProjectDetailNoPermission {
}
