/*
 * Event that carries a single TaskFilter and nothing else.
 */
package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.domain.viewdata.task.util.TaskFilter;

public class RefreshProjectTaskListByFilter {
    public TaskFilter mTaskFilter;

    public RefreshProjectTaskListByFilter(TaskFilter taskFilter) {
        this.mTaskFilter = taskFilter;
    }
}
