/*
 * Shows a session's message history as numbered pages of 20. initCount fetches the total count,
 * derives the page count, starts on the last page and then loads it. The navigation methods move
 * mPageIndex within 1..mPageCount, refresh the page indicator and reload. The display index and
 * the requested page run in opposite directions, and every request passes the same since-time
 * captured when the presenter was created; setSession has to be called before initCount.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.chat.SessionMsgCount;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.chat.view.IChatHistoryPagerView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.Date;
import java.util.List;

import rx.Subscriber;

public class ChatHistoryPagerPresenter<T extends IChatHistoryPagerView> extends ChatBasePresenter<T> implements IChatHistoryPagerPresenter {

    private int mPageCount;
    private int mPageIndex;
    /**
     * Captured once at construction, so every page request passes this same value.
     */
    private final String mSinceTime = DateUtil.getChinaDateStr(new Date(), "yyyy-MM-dd HH:mm:ss.SSS");

    public ChatHistoryPagerPresenter(ChatViewData chatViewData, KnowledgeViewData knowledgeViewData) {
        super(chatViewData, knowledgeViewData);
    }

    @Override
    public void initCount() {
        mChatViewData.getUserOrGroupMessageCount(mSession.type, mSession.id)
                .compose(RxUtil.<SessionMsgCount>common(mView))
                .compose(this.<SessionMsgCount>bindToDestroyEvent())
                .subscribe(new Subscriber<SessionMsgCount>() {
                    @Override
                    public void onCompleted() {
                        if (mPageCount > 0) {
                            refreshData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SessionMsgCount count) {
                        // A zero count shows the empty view and leaves mPageCount at 0, so
                        // onCompleted skips the load.
                        if (count.count == 0) {
                            mView.showEmptyView();
                        } else {
                            // Ceiling division: 45 messages gives 45 / 20 = 2, plus one for the
                            // remainder 5, so 3 pages, and the index starts at the last of them.
                            mPageCount = count.count / 20;
                            if (count.count % 20 > 0) {
                                mPageCount++;
                            }
                            mPageIndex = mPageCount;
                            mView.refreshPageInfo();
                        }
                    }
                });
    }

    @Override
    public void refreshData() {
        // Requests page mPageCount - mPageIndex + 1: with 3 pages, index 3 asks for page 1 and
        // index 1 asks for page 3.
        mChatViewData.getUserOrGroupMessageHistoryByPage(mSession.type, mSession.id, mSinceTime, false, null, mPageCount - mPageIndex + 1, 20)
                .compose(this.<List<SessionMsgEntity>>bindToDestroyEvent())
                .compose(RxUtil.<List<SessionMsgEntity>>common(mView))
                .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {

                    @Override
                    public void onNext(List<SessionMsgEntity> data) {
                        mView.renderData(data);
                        // Refresh is switched off after a successful page and back on after a
                        // failure.
                        mView.setCanRefresh(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.setCanRefresh(true);
                    }
                });

    }

    @Override
    public void previousPage() {
        // The bounds checks keep mPageIndex within 1..mPageCount; the indicator is refreshed
        // before the request goes out.
        if (mPageIndex <= 1) {
            return;
        }
        mPageIndex = mPageIndex - 1;
        mView.refreshPageInfo();
        refreshData();
    }

    @Override
    public void nextPage() {
        if (mPageIndex >= mPageCount) {
            return;
        }
        mPageIndex = mPageIndex + 1;
        mView.refreshPageInfo();
        refreshData();
    }

    @Override
    public boolean canGotoPreviousPage() {
        return mPageIndex > 1;
    }

    @Override
    public boolean canGotoNextPage() {
        return mPageIndex < mPageCount;
    }

    @Override
    public boolean canGotoFirstPage() {
        return mPageIndex > 1;
    }

    @Override
    public boolean canGotoLastPage() {
        return mPageIndex < mPageCount;
    }

    @Override
    public int getPageCount() {
        return mPageCount;
    }

    @Override
    public int getPageIndex() {
        return mPageIndex;
    }

    @Override
    public void firstPage() {
        // firstPage and lastPage skip the reload when already on that page.
        if (mPageIndex == 1) {
            return;
        }
        mPageIndex = 1;
        mView.refreshPageInfo();
        refreshData();
    }

    @Override
    public void lastPage() {
        if (mPageIndex == mPageCount) {
            return;
        }
        mPageIndex = mPageCount;
        mView.refreshPageInfo();
        refreshData();
    }

    @Override
    public void getUserRootExist(SessionMsgEntity msgEntity) {
        mKnowledgeViewData.getNodeDetail(msgEntity.msgCard.entityid)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // visible type 4 is the user's own file root
                        if (node.visible_type == 4) {
                            mView.getUserRootExist(true, node);
                        } else {
                            // Any other visibility only shows the no-permission message, so the
                            // view's getUserRootExist is reached only with true.
                            mView.showMsg(getString(R.string.no_permission));
                        }
                    }
                });
    }
}
