package com.lorbedor.presentation.ui.task.event;

/**
 * Posted after the current user left the task taskId, so lists drop it.
 */
public class EventTaskExited {
    public String taskId;

    public EventTaskExited(String taskId) {
        this.taskId = taskId;
    }
}
