/*
 * Shows a stored chat session's history one page at a time, with first, previous, next and last
 * buttons and pull-to-refresh. Dagger supplies the presenter, and Bundler copies the session out
 * of the arguments before the presenter is given it. setView wires each gesture to a presenter
 * call. The presenter then drives the view back through renderData, refreshPageInfo,
 * setCanRefresh, the loading calls and showEmptyView. Tapping a message, or its text, opens a
 * timeline activity for that message.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.presenter.IChatBasePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryPagerPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatHistoryPagerView;
import com.lorbedor.presentation.ui.chat.view.IChatHistoryView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 查看历史记录
 */
public class ChatHistoryPagerFragment extends ChatBaseFragment implements IChatHistoryPagerView {

    /**
     * Filled from the fragment arguments by Bundler.inject in initInjector; it stays null if the
     * arguments carry no session.
     */
    Session mSession;

    @Inject
    IChatHistoryPagerPresenter mPresenter;

    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    ImageView mIvFirstPage;
    ImageView mIvPreviousPage;
    ImageView mIvNextPage;
    ImageView mIvLastPage;
    CommonEmptyLayout mCel;

    private ChatActivityAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_history_pager;
    }

    @Override
    protected void initInjector() {
        // Order matters: the presenter must be injected and mSession read from the arguments
        // before setSession, or the presenter would be handed a null field.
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
        // Built here rather than in initInjector because it needs the presenter's current user and
        // the activity; the final false is passed through to the adapter unchanged.
        mAdapter = new ChatActivityAdapter(getActivity(), mSession, mPresenter.getCurUser(), util().cardLoader(), false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // With a reversed layout, position 0 is drawn at the bottom edge, so renderData's
        // scrollToPosition(0) brings the bottom of the list into view.
        layoutManager.setReverseLayout(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // A pull gesture only asks the presenter to reload; the spinner is later stopped through
        // hideLoading.
        RxSwipeRefreshLayout.refreshes(mRefreshLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.refreshData();
            }
        });

        // The four page buttons only forward clicks; whether each one is enabled is decided in
        // refreshPageInfo.
        RxViewUtil.clicks(mIvFirstPage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.firstPage();
            }
        });

        RxViewUtil.clicks(mIvPreviousPage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.previousPage();
            }
        });

        RxViewUtil.clicks(mIvNextPage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.nextPage();
            }
        });

        RxViewUtil.clicks(mIvLastPage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.lastPage();
            }
        });

        // The fragment itself is the adapter's listener, which is how onItemClick and
        // onMsgTextClick are reached.
        mAdapter.setActionListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast requires a ChatHistoryActivity host and throws ClassCastException under any
        // other activity; it registers the dispatch listener inherited from the base fragment.
        super.onAttach(activity);
        ((ChatHistoryActivity)activity).setDispatchListener(mDispatchListener);
    }

    @Override
    public void onMsgTextClick(int position) {
        super.onMsgTextClick(position);
        // After the base handling, a tap on message text also opens the timeline, just like a tap
        // on the row.
        onItemClick(position);
    }

    @Override
    public void loadFaultMessage(int errorCode, String errorMsg, String text) {

    }

    @Override
    public void setCanRefresh(boolean canRefresh) {
        // Lets the presenter switch the pull-to-refresh gesture on or off.
        mRefreshLayout.setEnabled(canRefresh);
    }

    @Override
    protected void initData() {
        // Loading starts from the count, which lets the presenter work out the number of pages
        // before it fetches one.
        mPresenter.initCount();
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
        // Each page replaces the adapter's contents. Load-more is switched off because moving
        // between pages is done only with the buttons.
        mAdapter.setData(data);
        mRecyclerView.scrollToPosition(0);
        mAdapter.setLoadMoreEnable(false);
    }

    @Override
    public void refreshPageInfo() {
        // The label is built as "(index/count)": page 2 of 5 becomes "(2/5)". It is shown only
        // when the host implements IChatHistoryView.
        if (getActivity() instanceof IChatHistoryView) {
            ((IChatHistoryView)getActivity()).setPagerInfo("(" + mPresenter.getPageIndex() + "/" + mPresenter.getPageCount() + ")");
        }

        // Every button's enabled state is recomputed from the presenter on each refresh, so a
        // button such as next becomes disabled once the presenter reports it cannot go further.
        mIvFirstPage.setEnabled(mPresenter.canGotoFirstPage());
        mIvPreviousPage.setEnabled(mPresenter.canGotoPreviousPage());
        mIvNextPage.setEnabled(mPresenter.canGotoNextPage());
        mIvLastPage.setEnabled(mPresenter.canGotoLastPage());
    }

    @Override
    public void showEmptyView() {
        // The empty layout takes the list's place by hiding the refresh layout, list included.
        mCel.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // postRefreshing posts the spinner change instead of setting it directly, so the call is
        // safe before the layout has been measured.
        mRefreshLayout.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.postRefreshing(false);
    }

    @Override
    public void onItemClick(int position) {
        // Opens the timeline for this session, centred on the clicked adapter item.
        Bundler.chatHistoryTimelineActivity(mSession, mAdapter.getItem(position)).start(getActivity());
    }

    @Override
    public void getUserRootExist(boolean isExist, Node item) {
        // Previews the folder at the node's share_url; the isExist flag plays no part here.
        PreviewUtil.previewFolder(getActivity(), item.share_url);
    }
}
