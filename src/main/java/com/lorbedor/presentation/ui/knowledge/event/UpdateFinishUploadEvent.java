package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.cache.file.UploadInfo;
import java.util.ArrayList;

/**
 * Carries the list of finished uploads after one more upload finished.
 */
public class UpdateFinishUploadEvent {
    public ArrayList<UploadInfo> mUploadInfos;
}
