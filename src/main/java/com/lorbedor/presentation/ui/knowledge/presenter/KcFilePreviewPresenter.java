/*
 * Serves the file preview screen: starring a file, and reading and writing the lists of downloaded
 * files. getDownloadedInfoList loads the downloaded list into mDownloadedInfos. After the view's
 * loadDownloadedData callback, the view reads it synchronously through getLocalDownloadedInfos.
 * The downloading, uploading and uploaded lists are instead returned as bare observables, for the
 * caller to subscribe to and schedule. updateDownloadedInfoList writes a list back and notifies
 * the view once it ends, whether it succeeded or failed.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKcFilePreviewView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class KcFilePreviewPresenter<T extends IKcFilePreviewView> extends BasePresenter<T> implements IKcFilePreviewPresenter {

    private KnowledgeViewData mKnowledgeViewData;

    private List<DownloadInfo> mDownloadedInfos;

    public KcFilePreviewPresenter(KnowledgeViewData knowledgeViewData) {
        this.mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void starFile(String itemId, final boolean isStar) {
        // onError is empty, so the view hears only about success, through OnStarOptionSuccess with
        // the star state that was requested.
        mKnowledgeViewData.starNode(itemId, isStar)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.OnStarOptionSuccess(isStar);
                    }
                });
    }

    /**
     * No scheduler or destroy binding is applied here; the caller chooses the threads and must
     * unsubscribe.
     */
    @Override
    public Observable<List<DownloadInfo>> getDownloadingInfoList() {
        return mKnowledgeViewData.getDownloadInfoList();
    }

    @Override
    public void getDownloadedInfoList() {
        mKnowledgeViewData.getDownloadedInfoList()
                .compose(RxUtil.<List<DownloadInfo>>applyAsySchedulers())
                .compose(RxUtil.<List<DownloadInfo>>loadingView(mView))
                .compose(this.<List<DownloadInfo>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<DownloadInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After a failure the view is still told to load. It then reads the
                        // previously cached list, or an empty list if nothing was cached.
                        mView.loadDownloadedData();
                    }

                    @Override
                    public void onNext(List<DownloadInfo> downloadInfos) {
                        // A null result is cached as an empty list, so a later read never returns
                        // null.
                        if (downloadInfos == null) {
                            downloadInfos = new ArrayList<>();
                        }
                        mDownloadedInfos = downloadInfos;
                        mView.loadDownloadedData();
                    }
                });
    }

    @Override
    public void updateDownloadedInfoList(List<DownloadInfo> items) {
        mKnowledgeViewData.updateDownloadedInfoList(items)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingView(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Both failure and success end in updateDbFinish and the Boolean is ignored,
                    // so the view cannot tell a failed write from one that succeeded.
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
        // Before the first successful load, each call returns a new empty list, so changes a
        // caller makes to it are not kept.
        return mDownloadedInfos == null ? new ArrayList<DownloadInfo>() : mDownloadedInfos;
    }

    /**
     * Like the downloading list, this observable has no schedulers or destroy binding attached.
     */
    @Override
    public Observable<List<UploadInfo>> getUploadingInfoList() {
        return mKnowledgeViewData.getUploadInfoList();
    }

    @Override
    public Observable<List<UploadInfo>> getUploadedInfoList() {
        return mKnowledgeViewData.getUploadedInfoList();
    }
}
