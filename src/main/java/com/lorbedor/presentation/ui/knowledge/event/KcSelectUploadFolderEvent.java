package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

/**
 * Posted when a folder is picked as the upload target; mNewFileName is the file name typed in the picker, if any.
 */
public class KcSelectUploadFolderEvent {
    public Node mSelectFolder;
    public String mNewFileName;
}
