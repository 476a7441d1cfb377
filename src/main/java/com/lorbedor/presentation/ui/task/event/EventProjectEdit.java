package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.net.task.Project;

/**
 * Posted after a project's name, charger or settings changed; project lists replace their entry
 * that equals mProject.
 */
public class EventProjectEdit {
    public Project mProject;
}
