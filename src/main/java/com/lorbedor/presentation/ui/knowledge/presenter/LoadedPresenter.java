/*
 * Presenter for the downloaded and uploaded record lists. Each loader fetches its list from
 * KnowledgeViewData with the scheduler, loading view and destroy transformers and then passes it
 * to the view. Load errors appear as a toast. The two update methods write lists back and ignore
 * the outcome.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ILoadedView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class LoadedPresenter<T extends ILoadedView> extends BasePresenter<T> implements ILoadedPresenter {

    private KnowledgeViewData mKnowledgeViewData;

    public LoadedPresenter(KnowledgeViewData knowledgeViewData) {
        this.mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void getDownloaded() {
        // This uses getDownloadedInfo, not getDownloadedInfoList.
        mKnowledgeViewData.getDownloadedInfo()
                .compose(RxUtil.<List<DownloadInfo>>applyAsySchedulers())
                .compose(RxUtil.<List<DownloadInfo>>loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<DownloadInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        util().toastor().showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(List<DownloadInfo> downloadInfos) {
                        // A null result is turned into an empty list, so the view is always called
                        // and can show an empty state.
                        if(downloadInfos == null) {
                            downloadInfos = new ArrayList<>();
                        }
                        mView.loadDownloadedData(downloadInfos);
                    }
                });

    }

    @Override
    public void getUploaded() {
        // distinct() comes after the destroy binding. It drops any emitted list equal to one
        // already delivered; List equality compares elements in order, so a repeat of the same
        // records does not re-render.
        mKnowledgeViewData.getUploadedInfoList()
                .compose(RxUtil.<List<UploadInfo>>applyAsySchedulers())
                .compose(RxUtil.<List<UploadInfo>>loadingView(mView))
                .compose(this.<List<UploadInfo>>bindToDestroyEvent())
                .distinct()
                .subscribe(new SimpleSubscriber<List<UploadInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        // The SimpleSubscriber error handling runs first, then the message is
                        // shown as a toast.
                        super.onError(e);
                        util().toastor().showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(List<UploadInfo> uploadInfos) {
                        // Null or empty upload lists are never passed to the view, so it keeps
                        // whatever it showed before.
                        if(uploadInfos != null && !uploadInfos.isEmpty()) {
                            mView.loadUploadedData(uploadInfos);
                        }
                    }
                });
    }

    @Override
    public void updateDownloadedInfoList(List<DownloadInfo> downloadInfos) {
        // Writes the list and ignores the result and any error. No scheduler transformer or
        // destroy binding is applied here.
        mKnowledgeViewData.updateDownloadedInfoList(downloadInfos)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }

    @Override
    public void updateUploadedInfoList(List<UploadInfo> uploadInfos) {
        // Same as updateDownloadedInfoList but for upload records; success and failure are both
        // ignored.
        mKnowledgeViewData.updateUploadedInfoList(uploadInfos)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }
}
