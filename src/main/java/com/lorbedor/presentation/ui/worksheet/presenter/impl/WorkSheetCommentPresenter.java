/*
 * Pages the comments of one source, deletes comments and checks who may delete them, and checks
 * access to a node. onFetchListData is the BaseLoadMorePresenter hook and uses that base's page
 * and pageSize. setSourceId has to run before the first fetch, because mSourceId stays null until
 * then. Each fetched page also sends its total count to the view, and node access is allowed only
 * for one visibility value.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCommentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCommentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class WorkSheetCommentPresenter<T extends IWorkSheetCommentView> extends BaseLoadMorePresenter<T, DiscussionVM> implements IWorkSheetCommentPresenter {
    /**
     * Source whose comments are listed; set only through setSourceId.
     */
    private String mSourceId;
    private final WorksheetViewData workSheetViewData;
    private final TaskViewData mTaskViewData;
    private final DiscussionViewData mDiscussionViewData;

    public WorkSheetCommentPresenter(WorksheetViewData worksheetViewData, TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        this.workSheetViewData = worksheetViewData;
        mTaskViewData = taskViewData;
        mDiscussionViewData = discussionViewData;
    }

    @Override
    public Observable<List<DiscussionVM>> onFetchListData() {
        // The same source type 7 is passed here and to removeDiscussion, so listing and deleting
        // address the same kind of source. The app version name is sent with each page request.
        return mDiscussionViewData.getDiscussions(mSourceId, 7, page, pageSize, false, PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.<DiscussionData>common(mView))
                .compose(this.<DiscussionData>bindToDestroyEvent())
                .map(new Func1<DiscussionData, List<DiscussionVM>>() {
                    @Override
                    public List<DiscussionVM> call(DiscussionData discussionData) {
                        // The count is pushed as a side effect of mapping, so it refreshes on
                        // every page, including load-more pages.
                        mView.renderCount(discussionData.count);
                        return VMUtil.toVMList(discussionData.discussions, DiscussionVM.class);
                    }
                });
    }

    @Override
    public Observable<Boolean> deleteComment(Discussion discussion) {
        return mDiscussionViewData.removeDiscussion(7, discussion.discussionId)
                .compose(RxUtil.common(mView))
                .compose(this.<Boolean>bindToDestroyEvent());
    }

    @Override
    public boolean canDeleteComment(Discussion discussion) {
        // Only the comment's creator may delete it: the creator's contactId must equal the current
        // user's account id.
        return discussion.createAccount.contactId.equals(getCurUserAccountId());
    }

    @Override
    public void getUserRootExist(String mNewId) {
        mTaskViewData.getNodeDetail(mNewId)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(WorkSheetCommentPresenter.this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // Only visible_type 4 opens the node; any other value shows the
                        // no-permission message instead.
                        if (node.visible_type == 4) {
                            mView.getUserRootExist(true, node);
                        } else
                            mView.showMsg(getString(R.string.no_permission));
                    }
                });
    }

    @Override
    public void setSourceId(String sourceId) {
        mSourceId = sourceId;
    }
}
