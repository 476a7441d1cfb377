/*
 * Searches one chat session's history by keywords and shows the matches as a list that loads more
 * rows as the user scrolls. Dagger supplies the presenter and Bundler supplies the session from
 * the arguments. Keywords that arrive before injection are kept in mKeywords and searched in
 * initData. Otherwise search goes straight to the presenter. The presenter answers with renderData
 * for a fresh result, which may switch to the empty layout, and with addData for each further
 * batch. Tapping a row or its text opens the timeline for that message.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.presenter.IChatBasePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistorySearchPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatHistorySearchView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 查看历史记录
 */
public class ChatHistorySearchFragment extends ChatBaseFragment implements IChatHistorySearchView {

    /**
     * Copied from the arguments by Bundler.inject; it stays null if no session was bundled.
     */
    Session mSession;

    @Inject
    IChatHistorySearchPresenter mPresenter;

    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    CommonEmptyLayout mCel;

    private ChatActivityAdapter mAdapter;
    /**
     * Kept as a field because the scroll listener needs it to find the last fully visible row.
     */
    private LinearLayoutManager mLayoutManager;

    /**
     * Holds keywords that arrive while the presenter is still null; initData passes them on, and
     * they are null if search never ran.
     */
    private String mKeywords;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_history_search;
    }

    @Override
    protected void initInjector() {
        // The presenter must be injected and the session read before setSession, or the presenter
        // receives null.
        DaggerChatComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);

        mPresenter.setSession(mSession);
    }

    @Override
    protected void setView() {
        super.setView();
        // An opaque ARGB colour painted behind the list.
        mRefreshLayout.setBackgroundColor(0xFFECEFF1);
        // Unlike the pager, this list is not reversed, so position 0 sits at the top and newer
        // batches append below.
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new ChatActivityAdapter(getActivity(), mSession, mPresenter.getCurUser(), util().cardLoader(), false);
        mRecyclerView.setAdapter(mAdapter);

        RxSwipeRefreshLayout.refreshes(mRefreshLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.refreshData();
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // More is fetched only when the presenter has more and the last row is fully
                // visible: with 20 rows, a fully visible position 19 equals 20 - 1 and triggers
                // the fetch.
                if (mPresenter.hasMoreData() && mLayoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                    // The adapter's last since-time marks where the next batch should continue.
                    mPresenter.getMoreData(mAdapter.getLastSinceTime());
                }
            }
        });

        // Routes row and text taps back to onItemClick and onMsgTextClick.
        mAdapter.setActionListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((ChatHistoryActivity)activity).setDispatchListener(mDispatchListener);
    }

    @Override
    public void onMsgTextClick(int position) {
        super.onMsgTextClick(position);
        onItemClick(position);
    }

    @Override
    protected void initData() {
        // Runs the search deferred from before injection, using whatever keywords were stored.
        mPresenter.search(mKeywords);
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

    @Override
    public void onReferMsgClick(int position) {

    }

    @Override
    public void renderData(List<SessionMsgEntity> data) {
        // A non-empty result shows the list from its top, while an empty one hides it behind the
        // empty layout; the adapter keeps its old rows in that case.
        if (data.size() > 0) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mCel.setVisibility(View.GONE);
            mAdapter.setData(data);
            mRecyclerView.scrollToPosition(0);
            // Load-more is switched off because further rows come from the scroll listener, not
            // from the adapter.
            mAdapter.setLoadMoreEnable(false);
        } else {
            mRefreshLayout.setVisibility(View.GONE);
            mCel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addData(List<SessionMsgEntity> data) {
        // Appends the next batch below the existing rows without scrolling.
        mAdapter.addData(data);
        mAdapter.setLoadMoreEnable(false);
    }

    @Override
    public void loadFaultMessage(int errorCode, String errorMsg, String text) {

    }

    @Override
    public void search(String keywords) {
        // Before injection the keywords are kept and searched in initData()
        if (mPresenter == null) {
            this.mKeywords = keywords;
        } else {
            mPresenter.search(keywords);
        }
    }

    @Override
    public void showLoading() {
        // The spinner change is posted so that it also works before layout.
        mRefreshLayout.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.postRefreshing(false);
    }

    @Override
    public void onItemClick(int position) {
        // Opens the timeline for this session at the tapped message.
        Bundler.chatHistoryTimelineActivity(mSession, mAdapter.getItem(position)).start(getActivity());
    }
}
