package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.ShareFolder;

/**
 * Posted when a shared folder has been created.
 */
public class CreateFolderEvent {
    public ShareFolder mShareFolder;
}
