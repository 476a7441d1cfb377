/*
 * Loads a schedule's comments page by page, keeps the accumulated list in mComments, and also
 * deletes a comment and checks whether a node may be opened. There are two paging paths.
 * getScheduleComments counts pages with its own pageIndex, appends each page to mComments, records
 * hasMore and calls mView.loadData. onFetchListData instead follows the base class's page counter,
 * reads the id stored by setSourceId and returns its page to the caller. refreshData resets
 * pageIndex and clears mComments before fetching again.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCommentsPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCommentsView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ScheduleCommentsPresenter<T extends IScheduleCommentsView> extends BaseLoadMorePresenter<T, DiscussionVM> implements IScheduleCommentsPresenter {

    /**
     * Every request asks for PAGE_SIZE * 2 items, so a page holds at most 20 items.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * This 1-based page number belongs only to getScheduleComments; onFetchListData uses the base
     * class's page field instead.
     */
    private int pageIndex = 1;

    /**
     * Only onFetchListData reads this id, so setSourceId must be called before that path fetches.
     */
    private String mScheduleId;

    /**
     * getComments hands out this same instance, so the view sees later appends and clears.
     */
    private List<DiscussionVM> mComments = new ArrayList<>();

    private final ScheduleViewData mScheduleViewData;

    private final DiscussionViewData mDiscussionViewData;

    /**
     * Stays false until the first page arrives in getScheduleComments.
     */
    private boolean hasMore;

    public ScheduleCommentsPresenter(ScheduleViewData scheduleViewData, DiscussionViewData discussionViewData) {
        mScheduleViewData = scheduleViewData;
        mDiscussionViewData = discussionViewData;
    }

    @Override
    public boolean canDeleteComment(DiscussionVM discussionVM) {
        return mScheduleViewData.candeleteComment(discussionVM);
    }

    @Override
    public void getScheduleComments(String sourceId, String lastReplyId, boolean waitingDialog, boolean requireFullData) {
        // Requests twice PAGE_SIZE per page, and onNext judges whether more remain against
        // the same count, so only a full page sets hasMore. The lastReplyId,
        // waitingDialog and requireFullData arguments are not used here.
        mDiscussionViewData.getDiscussions(sourceId, 3, pageIndex, PAGE_SIZE * 2, false, PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.common(mView))
                .compose(this.bindToDestroyEvent())
                .map(new Func1<DiscussionData, List<DiscussionVM>>() {

                    @Override
                    public List<DiscussionVM> call(DiscussionData discussionData) {
                        return VMUtil.toVMList(discussionData.discussions, DiscussionVM.class);
                    }
                })
                .subscribe(new Subscriber<List<DiscussionVM>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // RxUtil.common shows the error and ends the loading state; mComments,
                    // pageIndex and hasMore stay as they were.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<DiscussionVM> vms) {
                        // Example: a page of 20 items sets hasMore to true, and a page of 12 or
                        // of 9 sets it to false. pageIndex advances only when a page arrives,
                        // so a failed request retries the same page.
                        hasMore = vms.size() >= PAGE_SIZE * 2;
                        pageIndex++;
                        mComments.addAll(vms);
                        mView.loadData();
                    }
                });
    }

    @Override
    public void refreshData(String sourceId, String lastReplyId, boolean waitingDialog, boolean requireFullData) {
        // Resetting before the fetch makes the first page replace the old list instead of being
        // appended to it. If the request then fails, mComments stays empty and loadData is not
        // called.
        pageIndex = 1;
        mComments.clear();
        getScheduleComments(sourceId, lastReplyId, waitingDialog, requireFullData);
    }

    @Override
    public void removeComment(String sourceId, final int position) {
        // The same source type, 3, is used as when fetching. The view gets the boolean result and
        // the position back, and mComments is not changed here.
        mDiscussionViewData.removeDiscussion(3, sourceId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.renderRemoveComment(aBoolean, position);
                    }
                });
    }

    @Override
    public void getUserRootExist(String sourceId) {
        mScheduleViewData.getNodeDetail(sourceId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(RxUtil.error(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node nodeVM) {
                        // Only visible_type 4 passes the node to the view. Any other value shows
                        // the no-permission message instead.
                        if (nodeVM.visible_type == 4)
                            mView.getUserRootExist(true, nodeVM);
                        else mView.showMsg(getString(R.string.no_permission));
                    }

                });
    }

    @Override
    public Observable<List<DiscussionVM>> onFetchListData() {
        // The loaded page goes back to the caller and does not touch mComments or hasMore.
        return mDiscussionViewData.getDiscussions(mScheduleId, 3, page, PAGE_SIZE * 2, false, PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.common(mView))
                .compose(this.bindToDestroyEvent())
                .map(new Func1<DiscussionData, List<DiscussionVM>>() {
                    @Override
                    public List<DiscussionVM> call(DiscussionData discussionData) {
                        // The total comment count is rendered only while the first page loads.
                        if (page == 1) {
                            mView.renderCommentCount(discussionData.count);
                        }
                        return VMUtil.toVMList(discussionData.discussions, DiscussionVM.class);
                    }

                });
    }

    @Override
    public List<DiscussionVM> getComments() {
        return mComments;
    }

    @Override
    public boolean getHasMore() {
        return hasMore;
    }

    @Override
    public void setSourceId(String id) {
        mScheduleId = id;
    }
}
