package com.lorbedor.presentation.ui.knowledge.event;

/**
 * Posted when the shared folder folderId has been renamed to folderName.
 */
public class UpdateShareFolderNameEvent {
    public String folderId;
    public String folderName;

    public UpdateShareFolderNameEvent(String folderId, String folderName) {
        this.folderId = folderId;
        this.folderName = folderName;
    }
}
