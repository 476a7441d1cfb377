/*
 * Presenter for the knowledge settings screen: it shows account usage, adds nodes and reads or
 * writes the download and upload record lists through KnowledgeViewData. Only getAccountUsage
 * pushes its result into the view, with the loading view and error messages. The other methods
 * return observables that the caller must subscribe to. Some of these carry the scheduler
 * transformer and destroy binding, and the list getters and updaters return the underlying
 * observable unchanged. save delegates directly and returns nothing.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKnowledgeSettingView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class KnowledgeSettingPresenter<T extends IKnowledgeSettingView> extends BasePresenter<T> implements IKnowledgeSettingPresenter {

    private KnowledgeViewData mKnowledgeViewData;

    @Inject
    public KnowledgeSettingPresenter(KnowledgeViewData knowledgeViewData) {
        this.mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void getAccountUsage() {
        // Usage is passed to view.loadUsage. On error the exception's message is shown through
        // view.showMsg.
        mKnowledgeViewData.getAccountUsage()
                .compose(RxUtil.<KcAccountUsage>applyAsySchedulers())
                .compose(RxUtil.<KcAccountUsage>loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<KcAccountUsage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(KcAccountUsage kcAccountUsage) {
                        mView.loadUsage(kcAccountUsage);
                    }
                });
    }

    @Override
    public Observable<KcAccountUsage> getAccountUsageOfService() {
        // Returns the same usage request for callers that subscribe themselves. It has the RxUtil
        // scheduler transformer and the destroy binding, but no loading view and no error display.
        return mKnowledgeViewData.getAccountUsage()
                .compose(RxUtil.<KcAccountUsage>applyAsySchedulers())
                .compose(this.<KcAccountUsage>bindToDestroyEvent());
    }

    @Override
    public Observable<KcAccountUsage> getAccountUsageOfSubscriber() {
        // Same as getAccountUsageOfService but without the RxUtil scheduler transformer; only the
        // destroy binding is added.
        return mKnowledgeViewData.getAccountUsage()
                .compose(this.<KcAccountUsage>bindToDestroyEvent());
    }

    @Override
    public Observable<Node> addNode(String folderId, String fileId, String fileKey, String fileExt, long fileSize, int fileStorage) {
        // Creates a node for the given file in folderId. The caller subscribes and handles the
        // returned Node or the error, and no loading view is shown.
        return mKnowledgeViewData.addNode(folderId, fileId, fileKey, fileExt, fileSize, fileStorage)
                .compose(RxUtil.<Node>applyAsySchedulers())
                .compose(this.<Node>bindToDestroyEvent());
    }

    @Override
    public Observable<List<DownloadInfo>> getDownloadingInfoList() {
        // These list getters and the update methods below return the KnowledgeViewData observables
        // without any transformer, so threading and lifetime are up to the subscriber.
        return mKnowledgeViewData.getDownloadInfoList();
    }

    @Override
    public Observable<List<DownloadInfo>> getDownloadedInfoList() {
        return mKnowledgeViewData.getDownloadedInfoList();
    }

    @Override
    public Observable<List<UploadInfo>> getUploadingInfoList() {
        return mKnowledgeViewData.getUploadInfoList();
    }

    @Override
    public Observable<List<UploadInfo>> getUploadedInfoList() {
        return mKnowledgeViewData.getUploadedInfoList();
    }

    @Override
    public Observable<Boolean> updateDownloadingInfoList(List<DownloadInfo> data) {
        return mKnowledgeViewData.updateDownloadingInfoList(data);
    }

    @Override
    public Observable<Boolean> updateUploadedInfoList(List<UploadInfo> data) {
        return mKnowledgeViewData.updateUploadedInfoList(data);
    }

    @Override
    public Observable<Boolean> updateUploadingInfoList(List<UploadInfo> data) {
        return mKnowledgeViewData.updateUploadingInfoList(data);
    }

    @Override
    public Observable<Boolean> updateDownloadedInfoList(List<DownloadInfo> data) {
        return mKnowledgeViewData.updateDownloadedInfoList(data);
    }

    @Override
    public void save(List<DownloadInfo> downloadingInfoList, List<UploadInfo> uploadingInfoList, List<UploadInfo> uploadedInfoList, List<DownloadInfo> downloadedInfoList) {
        // Passes all four record lists to KnowledgeViewData in one call and returns at once, with
        // no observable to follow.
        mKnowledgeViewData.save(downloadingInfoList, uploadingInfoList, uploadedInfoList, downloadedInfoList);
    }
}
