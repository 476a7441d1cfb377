package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.List;
import rx.Observable;

/**
 * What the knowledge file preview view asks of its presenter.
 */
public interface IKcFilePreviewPresenter extends IPresenter {
    void starFile(String itemId, boolean isStar);

    Observable<List<DownloadInfo>> getDownloadingInfoList();

    void getDownloadedInfoList();

    void updateDownloadedInfoList(List<DownloadInfo> items);

    List<DownloadInfo> getLocalDownloadedInfos();

    Observable<List<UploadInfo>> getUploadingInfoList();

    Observable<List<UploadInfo>> getUploadedInfoList();
}
