package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.local.Task;

/**
 * Posted after a task changed; task is its new state.
 */
public class EventTaskModified {
    public Task task;

    public EventTaskModified(Task task) {
        this.task = task;
    }
}
