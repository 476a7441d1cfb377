package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.List;
import rx.Observable;

/**
 * What the knowledge pic preview view asks of its presenter.
 */
public interface IKcPicPreviewPresenter extends IPresenter {
    void starFile(String nodeId, boolean star);

    Observable<List<DownloadInfo>> getDownloadingInfoList();

    void getDownloadedInfoList();

    void updateDownloadedInfoList(List<DownloadInfo> data);

    List<DownloadInfo> getLocalDownloadedInfos();

    Observable<List<UploadInfo>> getUploadingInfoList();

    Observable<List<UploadInfo>> getUploadedInfoList();

    List<DownloadInfo> getLocalDownloadedInfoList();
}
