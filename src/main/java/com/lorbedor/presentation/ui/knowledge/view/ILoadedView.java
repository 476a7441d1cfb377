package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

/**
 * The loaded view, as its presenter sees it.
 */
public interface ILoadedView extends IBaseView {
    void showDeleteTaskDialog();

    void loadDownloadedData(List<DownloadInfo> downloadInfos);

    void loadUploadedData(List<UploadInfo> uploadInfos);
}
