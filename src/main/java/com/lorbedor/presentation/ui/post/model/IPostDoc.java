package com.lorbedor.presentation.ui.post.model;

import com.lorbedor.data.model.IPreviewModel;

/**
 * A document attached to a new post: an uploaded file or a file from the knowledge base. It is
 * previewed like any other file and shows its upload progress.
 */
public interface IPostDoc extends IPreviewModel {
    int getSourceType();

    double getPercent();

    int getUploadStatus();
}
