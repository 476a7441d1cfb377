/*
 * Lists a session's messages in a reversed RecyclerView, starting around a target message and
 * paging in more as the user scrolls to either end. Dagger supplies the presenter and
 * Bundler.inject supplies mSession and mSessionMsgEntity. The presenter loads data and calls back
 * through renderData, addData and scrollToReferMsg. Tapping a quoted message asks the presenter to
 * find the original, which is scrolled to and highlighted. A WeakFragmentHandler removes the
 * highlight after one second. While attached, the fragment also passes its touch-dispatch listener
 * to the host activity.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.presenter.IChatBasePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryTimelinePresenter;
import com.lorbedor.presentation.ui.chat.view.IChatHistoryTimelineView;
import com.lorbedor.presentation.util.handler.HandlerCallBack;
import com.lorbedor.presentation.util.handler.WeakFragmentHandler;

import in.workarounds.bundler.Bundler;

import java.util.List;

import javax.inject.Inject;

/**
 * 聊天记录-时间线展示
 */
public class ChatHistoryTimelineFragment extends ChatBaseFragment implements IChatHistoryTimelineView {

    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;

    @Inject
    IChatHistoryTimelinePresenter mPresenter;

    Session mSession;
    SessionMsgEntity mSessionMsgEntity;

    private final int HANDLER_RESET_HIGHTLIGHT = 1;
    /**
     * -1 means nothing is highlighted; any other value is the adapter index whose highlightBg is
     * currently true.
     */
    private int lastHighlightPosition = -1;
    private LinearLayoutManager mLayoutManager;
    // 高亮显示一段时间后取消被引用消息的高亮背景
    private WeakFragmentHandler mHandler = new WeakFragmentHandler<>(this, new HandlerCallBack() {
        @Override
        public void handleMessage(Message msg) {
            // The position is captured when the message is scheduled. The highlight is cleared
            // only if that position is still the current one, so a stale message leaves a newer
            // highlight alone.
            int itemPosition = (int) msg.obj;
            if (lastHighlightPosition == itemPosition) {
                mAdapter.getDataList().get(lastHighlightPosition).highlightBg = false;
                // Notifies with a payload rather than as a full item change.
                mAdapter.notifyItemChanged(lastHighlightPosition, "refresh_bg");
                lastHighlightPosition = -1;
            }
        }
    });

    private ChatActivityAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected void initInjector() {
        DaggerChatComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // mSession exists only after Bundler.inject, so the presenter receives it here, before
        // initData asks for the first load.
        mPresenter.setSession(mSession);
    }

    @Override
    protected void initData() {
        mPresenter.initData(mSessionMsgEntity);
    }

    @Override
    protected void setView() {
        super.setView();
        mRefreshLayout.setEnabled(false);
        mRecyclerView.setBackgroundColor(0xFFECEFF1);
        mLayoutManager = new LinearLayoutManager(getActivity());
        // Reverse layout puts adapter position 0 at the bottom of the screen.
        mLayoutManager.setReverseLayout(true);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new ChatActivityAdapter(getActivity(), mSession, mPresenter.getCurUser(), util().cardLoader(), false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setActionListener(this);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Runs on every scroll-state change. If the item at index itemCount-1 is fully
                // visible and the presenter reports more data after, it loads from the last
                // since-time with false. Otherwise, if index 0 is visible and more data exists
                // before, it loads from the first since-time with true. The first branch wins when
                // both apply.
                if (mPresenter.hasMoreDataAfter() && mLayoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                    mPresenter.getMoreData(mAdapter.getLastSinceTime(), false);
                } else if (mPresenter.hasMoreDataBefore() && mLayoutManager.findFirstVisibleItemPosition() == 0) {
                    mPresenter.getMoreData(mAdapter.getFirstSinceTime(), true);
                }
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((ChatHistoryTimelineActivity)activity).setDispatchListener(mDispatchListener);
    }

    @Override
    public void renderData(List<SessionMsgEntity> list) {
        mAdapter.setData(list);
        // indexOf matches on SessionMsgEntity.equals; a null or absent target gives -1, so no
        // scroll or highlight happens.
        int position = mAdapter.getDataList().indexOf(mSessionMsgEntity);
        if (position != -1) {
            scrollToReferMsg(position);
        }
        // Automatic load-more is turned off; paging runs only through the scroll listener above.
        mAdapter.setLoadMoreEnable(false);
    }

    @Override
    public void addData(List<SessionMsgEntity> list, boolean insertHead) {
        mAdapter.addData(list, insertHead);
        mAdapter.setLoadMoreEnable(false);
    }

    @Override
    public void scrollToReferMsg(int position) {
        hideLoadingDialog();
        mRecyclerView.scrollToPosition(position);
        // With nothing highlighted and position 5, item 5 is highlighted and a clear for 5 is
        // posted 1000 ms later. If 5 is still highlighted and position 8 arrives, 5 is cleared and
        // 8 is highlighted the same way. If the same position arrives again, nothing changes.
        if (lastHighlightPosition != -1 && lastHighlightPosition != position) {
            mAdapter.getDataList().get(lastHighlightPosition).highlightBg = false;
            mAdapter.notifyItemChanged(lastHighlightPosition);
        }
        if (lastHighlightPosition != position) {
            mAdapter.getDataList().get(position).highlightBg = true;
            mAdapter.notifyItemChanged(position);

            lastHighlightPosition = position;
            Message message = Message.obtain();
            message.what = HANDLER_RESET_HIGHTLIGHT;
            message.obj = position;
            mHandler.sendMessageDelayed(message, 1000);
        }
    }

    @Override
    public void loadFaultMessage(int errorCode, String errorMsg, String requestParams) {
    }

    @Override
    public void showLoading() {
        mRefreshLayout.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.postRefreshing(false);
    }

    @Override
    public void onReferMsgClick(int position) {
        // Passes the quoted message's id and the whole loaded list, so the presenter can locate
        // the original among the messages already shown.
        mPresenter.getReferMsgPosition(mAdapter.getItem(position).refer.msgid, mAdapter.getDataList());
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected ChatActivityAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected IChatBasePresenter getChatPresenter() {
        return mPresenter;
    }
}
