/*
 * Presenter for the attachment list of a worksheet record, with the same flow as the worksheet
 * file list but module 8 in the request. BaseLoadMorePresenter calls onFetchListData with its page
 * and pageSize, and the results are mapped to DiscussionAttachmentVM items. setSourceId has to run
 * before paging starts, because every fetch reads mSourceId. getUserRootExist checks a node's
 * visibility before the view may open it.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordFilePresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordFileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class WorkSheetFileRecordPresenter<T extends IWorkSheetRecordFileView> extends BaseLoadMorePresenter<T, DiscussionAttachmentVM> implements IWorkSheetRecordFilePresenter {

    private final WorksheetViewData mWorkSheetViewData;

    private final TaskViewData mTaskViewData;

    private final DiscussionViewData mDiscussionViewData;

    /**
     * Record id whose attachments are listed; it is null until setSourceId is called.
     */
    private String mSourceId;

    public WorkSheetFileRecordPresenter(WorksheetViewData workSheetViewData, TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        mWorkSheetViewData = workSheetViewData;
        mTaskViewData = taskViewData;
        mDiscussionViewData = discussionViewData;
    }

    @Override
    public void getUserRootExist(String filePath) {
        mTaskViewData.getNodeDetail(filePath)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // A node opens only when visible_type is 4; for every other value the view
                        // shows the no-permission message.
                        if (node.visible_type == 4)
                            mView.getUserRootExist(true, node);
                        else
                            mView.showMsg(getString(R.string.no_permission));
                    }
                });
    }

    @Override
    public Observable<List<DiscussionAttachmentVM>> onFetchListData() {
        // Module 8 is what separates record attachments from the module 7 worksheet list, which
        // otherwise sends the same request.
        final int module = 8;
        return mDiscussionViewData.getDiscussionAttachments(module, mSourceId, page, pageSize,
                PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .compose(VMUtil.toVMList(DiscussionAttachmentVM.class));
    }

    @Override
    public void setSourceId(String sourceId) {
        mSourceId = sourceId;
    }
}
