package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ILoadingView;

import java.util.List;

/**
 * Presenter for the running downloads and uploads; the update methods write back to storage
 * without telling the view.
 */
public class LoadingPresenter<T extends ILoadingView> extends BasePresenter<T> implements ILoadingPresenter {

    private KnowledgeViewData mKnowledgeViewData;

    public LoadingPresenter(KnowledgeViewData knowledgeViewData) {
        this.mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void updateDownloadingInfoList(List<DownloadInfo> downloadInfos) {
        mKnowledgeViewData.updateDownloadingInfoList(downloadInfos)
                .subscribe(new SimpleSubscriber<Boolean>());
    }

    @Override
    public void updateUploadingInfoList(List<UploadInfo> uploadInfos) {
        mKnowledgeViewData.updateUploadingInfoList(uploadInfos)
                .subscribe(new SimpleSubscriber<Boolean>());
    }
}
