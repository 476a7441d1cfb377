package com.lorbedor.presentation.ui.knowledge.event;

/**
 * Posted when the permissions of the node nodeId have changed.
 */
public class EventFolderPermissonChange {
    public String nodeId;

    public EventFolderPermissonChange(String nodeId) {
        this.nodeId = nodeId;
    }
}
