/*
 * Immutable event carrying a selected ProjectDetail together with the sending class and a task id.
 * It has no check method, so receivers compare these fields themselves.
 */
package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.net.task.ProjectDetail;

public class EventLinkProjectSelected {
    public final Class mFromClass;
    public final String mTaskId;
    public final ProjectDetail mSelectedProject;

    public EventLinkProjectSelected(Class fromClass, String taskId, ProjectDetail selectedProject) {
        mFromClass = fromClass;
        mTaskId = taskId;
        mSelectedProject = selectedProject;
    }
}
