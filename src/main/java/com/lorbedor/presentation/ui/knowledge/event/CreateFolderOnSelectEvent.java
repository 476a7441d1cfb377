package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.ShareFolder;

/**
 * Posted when a shared folder is created from inside the folder picker.
 */
public class CreateFolderOnSelectEvent {
    public ShareFolder mShareFolder;
}
