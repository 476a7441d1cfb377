/*
 * Loads a schedule's discussion attachments page by page and checks access to a folder node.
 * setParam must supply the schedule id before the base load-more presenter calls onFetchListData,
 * which reads the page and pageSize fields that base class keeps. getUserRootExist is a separate
 * one-shot request whose outcome goes straight to the view.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedlueCommentFilePresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleFileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class ScheduleCommentFilePresenter<T extends IScheduleFileView> extends BaseLoadMorePresenter<T, DiscussionAttachmentVM> implements ISchedlueCommentFilePresenter {

    private String mScheduleId;
    private String mRecurTime;
    private final ScheduleViewData mScheduleViewData;
    private final DiscussionViewData mDiscussionViewData;

    public ScheduleCommentFilePresenter(ScheduleViewData mScheduleViewData, DiscussionViewData discussionViewData) {
        this.mScheduleViewData = mScheduleViewData;
        this.mDiscussionViewData = discussionViewData;
    }

    /**
     * Requests one page of attachments for mScheduleId, passing 3 and the app version name read
     * from the view's context, and maps the response to DiscussionAttachmentVM items.
     */
    @Override
    public Observable<List<DiscussionAttachmentVM>> onFetchListData() {
        return mDiscussionViewData.getDiscussionAttachments(3, mScheduleId, page, pageSize, PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .compose(VMUtil.toVMList(DiscussionAttachmentVM.class));
    }

    /**
     * A visible_type of 4 hands the fetched node to the view, which opens it; any other value
     * shows the no-permission message instead.
     */
    @Override
    public void getUserRootExist(String folderId) {
        mScheduleViewData.getNodeDetail(folderId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        if(node.visible_type == 4){
                            // 存在 要进入
                            mView.getUserRootExist(true, node);
                        }else{
                            mView.showMsg(getString(com.lorbedor.R.string.no_permission));
                        }
                    }
                });
    }

    /**
     * Stores the ids that later fetches read, so it has to be called before the list first loads.
     */
    @Override
    public void setParam(String scheduleId, String recurTime) {
        mScheduleId = scheduleId;
        mRecurTime = recurTime;
    }

}
