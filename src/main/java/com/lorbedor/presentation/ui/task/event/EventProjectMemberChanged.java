package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.net.task.ProjectDetail;

/**
 * Posted after a project's members changed; mProjectDetail holds the project with its new members.
 */
public class EventProjectMemberChanged {
    public ProjectDetail mProjectDetail;
}
