package com.lorbedor.presentation.ui.task.event;

/**
 * Posted after a comment has been added to a task, so the task screen can raise its comment count.
 */
public class EventAddTaskComment {
}
