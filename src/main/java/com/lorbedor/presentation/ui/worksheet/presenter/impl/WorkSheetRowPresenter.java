/*
 * Drives a paged comment list for one worksheet row, identified by a source id that must be set
 * through setSourceId before the first fetch. onFetchListData reads the inherited page and
 * pageSize fields and also pushes the total count to the view. deleteComment and canDeleteComment
 * act on single discussions. getUserRootExist checks a knowledge node's visibility before the view
 * opens it.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowCommentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class WorkSheetRowPresenter<T extends IWorkSheetRowCommentView> extends BaseLoadMorePresenter<T, DiscussionVM> implements IWorkSheetRowPresenter {

    /**
     * Source id passed to every discussion query; it stays null until setSourceId runs.
     */
    private String mSourceId;
    private final WorksheetViewData mWorkSheetViewData;
    private final TaskViewData mTaskViewData;
    private final DiscussionViewData mDiscussionViewData;

    public WorkSheetRowPresenter(WorksheetViewData workSheetViewData, TaskViewData taskViewData,
                                 DiscussionViewData discussionViewData) {
        this.mWorkSheetViewData = workSheetViewData;
        this.mTaskViewData = taskViewData;
        this.mDiscussionViewData = discussionViewData;
    }

    @Override
    public Observable<List<DiscussionVM>> onFetchListData() {
        // The constant 8 is passed both here and to removeDiscussion, so fetch and delete use the
        // same value. The map step renders the count as a side effect before converting the raw
        // discussions to DiscussionVM view models.
        return mDiscussionViewData.getDiscussions(mSourceId, 8, page, pageSize, false, PackageUtil.getVersionName(mView.context())).compose(RxUtil.common(mView)).compose(bindToDestroyEvent()).map(discussionData -> {
            mView.renderCount(discussionData.count);
            return VMUtil.toVMList(discussionData.discussions, DiscussionVM.class);
        });
    }

    @Override
    public boolean canDeleteComment(Discussion discussion) {
        // Only the comment's author may delete it, checked by comparing the author's contact id
        // with the current user's account id.
        return discussion.createAccount.contactId.equals(getCurUserAccountId());
    }

    @Override
    public void getUserRootExist(String nodeId) {
        mTaskViewData.getNodeDetail(nodeId).compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // A visible_type of 4 hands the node to the view; any other value shows a
                        // no-permission message instead.
                        if (node.visible_type == 4 ) {
                            mView.getUserRootExist(true, node);
                        } else {
                            mView.showMsg(getString(R.string.no_permission));
                        }
                    }
                });
    }

    @Override
    public Observable<Boolean> deleteComment(Discussion discussion) {
        return mDiscussionViewData.removeDiscussion(8, discussion.discussionId).compose(RxUtil.common(mView)).compose(bindToDestroyEvent());
    }

    @Override
    public void setSourceId(String sourceId) {
        mSourceId = sourceId;
    }

}
