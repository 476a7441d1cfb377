/*
 * Immutable event that pairs a Task with a Class value listeners can compare against.
 */
package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.local.Task;

public class EventTaskMemberChanged {
    public final Class mClass;
    public final Task task;

    public EventTaskMemberChanged(Class clazz, Task task) {
        mClass = clazz;
        this.task = task;
    }
}
