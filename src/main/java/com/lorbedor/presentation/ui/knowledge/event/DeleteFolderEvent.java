/*
 * Carries the id of a folder as a plain event object.
 */
package com.lorbedor.presentation.ui.knowledge.event;

public class DeleteFolderEvent {
    public String mFolderId;

    public DeleteFolderEvent(String folderId) {
        this.mFolderId = folderId;
    }
}
