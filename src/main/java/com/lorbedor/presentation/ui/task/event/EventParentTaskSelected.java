/*
 * Immutable event carrying the task a parent was chosen for, the chosen parent task, and the
 * sending class; all three are set once in the constructor.
 */
package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.local.Task;

public class EventParentTaskSelected {
    public final Class mFromClass;
    public final Task mFromTask;
    public final Task selectedParentTask;


    public EventParentTaskSelected(Class fromClass, Task fromTask, Task aSelectedParentTask) {
        mFromClass = fromClass;
        mFromTask = fromTask;
        selectedParentTask = aSelectedParentTask;
    }
}
