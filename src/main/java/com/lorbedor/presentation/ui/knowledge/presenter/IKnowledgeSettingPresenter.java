package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.List;
import rx.Observable;

/**
 * What the knowledge setting view asks of its presenter.
 */
public interface IKnowledgeSettingPresenter extends IPresenter {
    void getAccountUsage();

    Observable<KcAccountUsage> getAccountUsageOfService();

    Observable<KcAccountUsage> getAccountUsageOfSubscriber();

    Observable<Node> addNode(String folderId, String fileId, String fileKey, String fileExt, long fileSize, int fileStorage);

    Observable<List<DownloadInfo>> getDownloadingInfoList();

    Observable<List<DownloadInfo>> getDownloadedInfoList();

    Observable<List<UploadInfo>> getUploadingInfoList();

    Observable<List<UploadInfo>> getUploadedInfoList();

    Observable<Boolean> updateDownloadingInfoList(List<DownloadInfo> data);

    Observable<Boolean> updateUploadedInfoList(List<UploadInfo> data);

    Observable<Boolean> updateUploadingInfoList(List<UploadInfo> data);

    Observable<Boolean> updateDownloadedInfoList(List<DownloadInfo> data);

    void save(List<DownloadInfo> downloadingInfoList, List<UploadInfo> uploadingInfoList, List<UploadInfo> uploadedInfoList, List<DownloadInfo> downloadedInfoList);
}
