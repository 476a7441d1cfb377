package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.cache.file.DownloadInfo;
import java.util.ArrayList;

/**
 * Carries the list of finished downloads after one more download finished.
 */
public class UpdateFinishDownloadEvent {
    public ArrayList<DownloadInfo> mDownloadInfos;
}
