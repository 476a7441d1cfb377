package com.lorbedor.presentation.ui.task.event;

/**
 * Carries the folder a project was put into back to the project settings screen.
 */
public class EventSetProjectFolder {
    public String folderName;
    public String folderId;
}
