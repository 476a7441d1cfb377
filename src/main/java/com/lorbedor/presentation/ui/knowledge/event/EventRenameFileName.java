package com.lorbedor.presentation.ui.knowledge.event;

/**
 * Posted when the file name to save under has been changed in the folder picker.
 */
public class EventRenameFileName {
    public String fileName;

    public EventRenameFileName(String fileName) {
        this.fileName = fileName;
    }
}
