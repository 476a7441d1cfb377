package com.lorbedor.presentation.ui.task.interfaces;

import androidx.annotation.Nullable;

import com.lorbedor.data.model.net.task.ProjectDetail;

/**
 * Receives a project's details once they are known, so the host can show its folder and names.
 */
public interface OnFolderInfoCallback {
    void setFolderInfo(@Nullable ProjectDetail detail);
}
