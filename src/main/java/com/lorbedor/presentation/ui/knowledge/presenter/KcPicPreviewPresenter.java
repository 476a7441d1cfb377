/*
 * Presenter for the picture-preview screen: it stars or unstars a node and keeps a cached copy of
 * the downloaded-file list. getDownloadedInfoList loads that list from KnowledgeViewData, stores
 * it in mDownloadedInfos and then tells the view to reload, and the view reads the cache back
 * through getLocalDownloadedInfos or getLocalDownloadedInfoList. The other list getters hand
 * KnowledgeViewData observables straight to the caller.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKcPicPreviewView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class KcPicPreviewPresenter <T extends IKcPicPreviewView> extends BasePresenter<T> implements IKcPicPreviewPresenter{

    private KnowledgeViewData mKnowledgeViewData;
    /**
     * Holds the last downloaded list from getDownloadedInfoList. It stays null until that call
     * delivers a result or an error.
     */
    private List<DownloadInfo> mDownloadedInfos;

    public KcPicPreviewPresenter(KnowledgeViewData knowledgeViewData) {
        this.mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void starFile(String nodeId, final boolean star) {
        // The view is told about the requested star value only when the call emits. onError is
        // empty, so a failed star leaves the view unchanged.
        mKnowledgeViewData.starNode(nodeId, star)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.OnStarOptionSuccess(star);
                    }
                });
    }

    @Override
    public Observable<List<DownloadInfo>> getDownloadingInfoList() {
        return mKnowledgeViewData.getDownloadInfoList();
    }

    @Override
    public void getDownloadedInfoList() {
        // Each result replaces the cached list and then triggers view.loadDownloadedData, so the
        // view should read the cache only after that callback.
        mKnowledgeViewData.getDownloadedInfoList()
                .compose(RxUtil.<List<DownloadInfo>>applyAsySchedulers())
                .compose(RxUtil.<List<DownloadInfo>>loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<DownloadInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure still triggers a reload. The cache becomes an empty list only
                        // if nothing was loaded before; an earlier successful result is kept.
                        if(mDownloadedInfos == null) {
                            mDownloadedInfos = new ArrayList<>();
                        }
                        mView.loadDownloadedData();
                    }

                    @Override
                    public void onNext(List<DownloadInfo> downloadInfos) {
                        // A null result is stored as an empty list, so readers of the cache never
                        // see null after a successful load.
                        if(downloadInfos == null) {
                            downloadInfos = new ArrayList<>();
                        }
                        mDownloadedInfos = downloadInfos;
                        mView.loadDownloadedData();
                    }
                });
    }

    @Override
    public void updateDownloadedInfoList(List<DownloadInfo> data) {
        // updateDbFinish is sent on both success and failure, so the view can always leave its
        // waiting state. Neither the loading view nor the destroy binding is applied here.
        mKnowledgeViewData.updateDownloadedInfoList(data)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.updateDbFinish();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.updateDbFinish();
                    }
                });
    }

    @Override
    public List<DownloadInfo> getLocalDownloadedInfos() {
        // Returns a new empty list while the cache is still null; adding items to that list does
        // not change the cache.
        return mDownloadedInfos == null ? new ArrayList<DownloadInfo>() : mDownloadedInfos;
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
    public List<DownloadInfo> getLocalDownloadedInfoList() {
        // Unlike getLocalDownloadedInfos, this returns null if no load has finished yet.
        return mDownloadedInfos;
    }
}
