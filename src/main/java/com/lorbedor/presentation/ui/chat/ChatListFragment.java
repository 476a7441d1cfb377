package com.lorbedor.presentation.ui.chat;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity;
import com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.ui.addressbook.event.EventChatConvertToGroup;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.chat.adapter.ChatListAdapter;
import com.lorbedor.presentation.ui.chat.adapter.SessionDiffUtil;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.event.EventBanSpeak;
import com.lorbedor.presentation.ui.chat.event.EventChatConnectionChanged;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.chat.event.EventChatListUpdated;
import com.lorbedor.presentation.ui.chat.event.EventClearAllUnRead;
import com.lorbedor.presentation.ui.chat.event.EventClearUnRead;
import com.lorbedor.presentation.ui.chat.event.EventGroupAdminAdded;
import com.lorbedor.presentation.ui.chat.event.EventGroupAdminRemoved;
import com.lorbedor.presentation.ui.chat.event.EventGroupMemberRemoved;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventGroupNoticeChanged;
import com.lorbedor.presentation.ui.chat.event.EventGroupRenamed;
import com.lorbedor.presentation.ui.chat.event.EventGroupShake;
import com.lorbedor.presentation.ui.chat.event.EventMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged;
import com.lorbedor.presentation.ui.chat.event.EventMessageUpdated;
import com.lorbedor.presentation.ui.chat.event.EventMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventNewGroup;
import com.lorbedor.presentation.ui.chat.event.EventNewNotify;
import com.lorbedor.presentation.ui.chat.event.EventNewSession;
import com.lorbedor.presentation.ui.chat.event.EventNotificationClear;
import com.lorbedor.presentation.ui.chat.event.EventPermitSpeak;
import com.lorbedor.presentation.ui.chat.event.EventRemovedFromGroup;
import com.lorbedor.presentation.ui.chat.event.EventSendClearUnRead;
import com.lorbedor.presentation.ui.chat.event.EventSessionDraftChanged;
import com.lorbedor.presentation.ui.chat.event.EventSessionRemoved;
import com.lorbedor.presentation.ui.chat.event.EventUpdateIsSilent;
import com.lorbedor.presentation.ui.chat.event.EventUpdateTopInfo;
import com.lorbedor.presentation.ui.chat.event.session.SessionSynchronizeStatusEvent;
import com.lorbedor.presentation.ui.chat.event.session.SynchronizeUnreadMessageEvent;
import com.lorbedor.presentation.ui.chat.event.session.UpdateSynchronizeEndEvent;
import com.lorbedor.presentation.ui.chat.presenter.IChatListPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatListView;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.event.HomeMessageClickEvent;
import com.lorbedor.presentation.ui.home.view.IHomeView;
import com.lorbedor.presentation.ui.workflow.event.EventRegreshWorkFlowCount;
import com.lorbedor.presentation.util.handler.HandlerCallBack;
import com.lorbedor.presentation.util.handler.WeakFragmentHandler;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.socket.SocketConnectException;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Chat session list screen. It mirrors the presenter's sessions in a RecyclerView and reacts to
 * chat and socket events on the event bus. Most events just reload from the local store, but only
 * while the fragment is resumed. Narrow events like unread, notify and send-status changes patch
 * the matching row in place with a payload key, so only that part of the row rebinds.
 */
public class ChatListFragment extends BaseFragmentV2 implements IChatListView {

    TextView mTvSocketError;
    RefreshLayout mSrl;
    RecyclerView mRecyclerView;
    CommonEmptyLayout mEmptyLayout;
    TextView mTvWorkflowCount;
    LinearLayout mLlWorkflowCount;
    TextView mTvReconnect;
    RelativeLayout mRlSocketError;

    @Inject
    IChatListPresenter mPresenter;

    private ChatListAdapter mAdapter;
    /**
     * Holds the list most recently handed over by the presenter. The background diff reads it, and
     * the handler later installs it as the adapter data. It is replaced by reference rather than
     * copied, so it must not be mutated between the diff and the install.
     */
    private List<Session> newDataList = new ArrayList<>();
    private boolean isFirstLoadData = true;

    private LinearLayoutManager mLinearLayoutManager;
    private boolean mHasMoreData = true;
    private Dialog mSessionRemoveDialog;
    /**
     * Used only to run DiffUtil off the main thread. It is shut down and nulled in onDestroyView,
     * so renderChatList must not run after the view is gone.
     */
    private ExecutorService mExecutor = Executors.newCachedThreadPool();
    private ArrayList<TitleBottomSheetEntity> mBottomSheetEntities = new ArrayList<>();

    private UnReadCount mUnReadCount;

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_list;
    }

    @Override
    protected void initInjector() {
        DaggerChatComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);

        Bundler.inject(this);
        // Registration happens here, while unregistering happens in onDestroyView. The two
        // callbacks are not mirror images, so a re-created view can register again only if
        // initInjector runs again.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MDEventBus.getBus().unregister(this);
        // Stops any diff still computing so its result is never posted to a torn-down adapter.
        mExecutor.shutdownNow();
        mExecutor = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume tries to reconnect the socket without the manual flag, then reloads from
        // local storage. This way changes made while paused show up, because refreshFromLocal
        // ignores events unless the fragment is resumed.
        util().socketManager().connect(false);
        onVisibleToUser();
    }

    public void onVisibleToUser() {
        mPresenter.refreshChatListFromLocal();
    }

    @Override
    protected void setView() {
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new ChatListAdapter(getContext(), mPresenter.getCurUser());
        mRecyclerView.setAdapter(mAdapter);

        // Change animations are turned off, and the change duration is set to 0, so the frequent
        // in-place payload updates such as counts and send status do not flash the row.
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        mRecyclerView.getItemAnimator().setChangeDuration(0);

        // Pull-to-refresh is disabled by the user. Refresh is driven by showLoading and
        // hideLoading and by events instead.
        mSrl.setEnabled(false);

        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {

            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int pos) {
                // The position can be negative, for example for a header or footer or a view being
                // removed. Any negative value is ignored before getItem is called.
                if (pos < 0) return;
                Session session = mAdapter.getItem(pos);
                // System sessions open a dedicated screen chosen by their numeric type. Any other
                // system type shows "not supported".
                if (session.isSysType()) {
                    switch (session.type) {
                        case 6:
                            Bundler.messageTaskActivity().start(getActivity());
                            break;
                        case 9:
                            Bundler.messageWorksheetActivity().start(getActivity());
                            break;
                        case 10:
                            Bundler.messageWorkflowActivity().start(getActivity());
                            break;
                        case 8:
                            Bundler.messageExamineActivity().start(getActivity());
                            break;
                        case 7:
                            Bundler.messageKCActivity().start(getActivity());
                            break;
                        case 4:
                            Bundler.messagePostActivity().start(getActivity());
                            break;
                        case 5:
                            Bundler.messageScheduleActivity().start(getActivity());
                            break;
                        case 3:
                            Bundler.messageSystemActivity().start(getActivity());
                            break;
                        default:
                            showMsg(R.string.operation_not_supported_in_current_version);
                            break;
                    }
                } else {
                    mPresenter.enterChatActivity(getActivity(), session);
                }
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int pos) {
                Session session = mAdapter.getItem(pos);
                showMoreBottomDialog(session);
            }

            @Override
            public void loadMore() {
                // Paging is only requested once a first page exists. Otherwise the empty list
                // would trigger load-more right away. A footer click pages unconditionally.
                if (!mAdapter.getDataList().isEmpty()) {
                    mPresenter.loadMreSession();
                }
            }

            @Override
            public void footViewClick() {
                mPresenter.loadMreSession();
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Both checks are evaluated once, when the listener is created. The activity casts are
            // cached lazily on the first scroll. A vertical delta beyond the threshold in either
            // direction hides or shows the quick action button.
            boolean responseHomeView = getActivity() instanceof IHomeView;
            boolean responseMessageFragment = getActivity() instanceof NewHomeActivity;
            IHomeView homeView = null;
            NewHomeActivity messageView = null;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (responseHomeView) {
                    if (homeView == null) {
                        homeView = (IHomeView) getActivity();
                    }
                    if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        homeView.hideQuickFam();
                    }
                    if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        homeView.showQuickFam();
                    }
                }
                if (responseMessageFragment ) {
                    if (messageView == null) {
                        messageView = (NewHomeActivity) getActivity();
                    }
                    if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        messageView.hideQuickFam();
                    }
                    if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        messageView.showQuickFam();
                    }
                }
            }
        });

        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mLlWorkflowCount)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The workflow screen receives the last known workflow unread count, or
                        // null if no count has arrived yet.
                        Bundler.newWorkFlowToDoPagerActivity(mUnReadCount != null ? mUnReadCount.mWorkFlowUnreadCount : null).start(getActivity());
                    }
                });
        RxSwipeRefreshLayout.refreshes(mSrl)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        util().socketManager().connect(false);
                        mPresenter.refreshChatListFromNet(true);
                    }
                });
        RxViewUtil.clicks(mEmptyLayout)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.refreshChatListFromLocal();
                    }
                });
        RxViewUtil.clicks(mTvReconnect)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Only a dropped socket is torn down and reconnected with the manual flag.
                        // A live connection is left alone.
                        if (!util().socketManager().isConnected()) {
                            util().socketManager().disconnect();
                            util().socketManager().connect(true);
                        }
                    }
                });

        // Both click subscriptions on the empty layout fire on each tap. So a tap reloads from
        // local storage and also from the network.
        RxViewUtil.clicks(mEmptyLayout)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.refreshChatListFromNet(true);
                    }
                });
        RxViewUtil.longClicks(mLlWorkflowCount)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                    }
                });
    }

    @Override
    protected void initData() {
        // The order here must match MoreActionId. The sheet reports the clicked position, and
        // entries 0 to 4 are addressed by index in showMoreBottomDialog.
        mBottomSheetEntities.add(new TitleBottomSheetEntity(0, getString(R.string.task_project_top), R.drawable.ic_pin_to_top, Color.parseColor("#202020")));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(1, getString(R.string.work_sheet_cancel_top), R.drawable.ic_unpin_from_top, Color.parseColor("#202020")));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(2, getString(R.string.delete), R.drawable.ic_delete_red, Color.parseColor("#FFFF0000")));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(3, getString(R.string.silence_message), R.drawable.ic_silence_message, Color.parseColor("#202020")));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(4, getString(R.string.notify_message), R.drawable.ic_notify_message, Color.parseColor("#202020")));

        mPresenter.initData();
    }

    @Override
    public void renderChatList(List<Session> sessionList, boolean hasMoreData) {
        if (sessionList != null && !sessionList.isEmpty()) {
            if (mRecyclerView.getVisibility() != View.VISIBLE) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.GONE);
            }
            mHasMoreData = hasMoreData;
            // This clears the previous list object before it is replaced. That list is the one the
            // adapter may still hold through setData.
            newDataList.clear();
            newDataList = sessionList;
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    DiffUtil.DiffResult result = DiffUtil.calculateDiff(new SessionDiffUtil(mAdapter.getDataList(), newDataList));
                    Message message = mHandler.obtainMessage(UPDATE_ADAPTER);
                    message.obj = result;
                    message.sendToTarget();
                }
            });
        } else {
            if (mEmptyLayout.getVisibility() != View.VISIBLE) {
                mRecyclerView.setVisibility(View.GONE);
                mEmptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showSessionRemoveProgressDialog() {
        // The dialog is built once and reused. It cannot be cancelled by back or auto-dismiss, but
        // it can be cancelled by touching outside.
        if (mSessionRemoveDialog == null) {
            mSessionRemoveDialog = new MaterialDialog.Builder(getActivity())
                    .content(R.string.deleteing_chat)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .canceledOnTouchOutside(true)
                    .build();
        }
        mSessionRemoveDialog.show();
    }

    @Override
    public void hideSessionRemoveProgressDialog() {
        if (mSessionRemoveDialog != null) {
            mSessionRemoveDialog.dismiss();
        }
    }

    @Subscribe
    public void eventSynchronizeUnreadMessage(SynchronizeUnreadMessageEvent event) {
        refreshFromLocal();
    }

    @Subscribe
    public void eventUpdateSynchronizeEnd(UpdateSynchronizeEndEvent event) {
        refreshFromLocal();
    }

    @Subscribe
    public void eventUpdateSessionSynchronizeStatus(SessionSynchronizeStatusEvent event) {
        // Updates both the stored status and the in-memory row for the first matching session. No
        // redraw is requested.
        for (Session session : mAdapter.getDataList()) {
            if (TextUtils.equals(session.id, event.sessionId)) {
                mPresenter.setSessionSynchronizeStatus(session.id, event.status);
                session.synchronizeStatus = event.status;
                break;
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventHomeMessageClick(HomeMessageClickEvent event) {
        // Only reacts when the tab at pager position 0 is tapped. It jumps to the first session
        // with unread or weak-unread messages, or to the top if there are none. The move != -1 &&
        // !find branch cannot be reached, because move is set only together with find.
        if(event.viewPagerPosition == 0){
            int move = -1;
            boolean find = false;

            for(Session session : mAdapter.getDataList()){
                if(session.count != 0 || session.weakNum != 0){
                    find = true;
                    move = mAdapter.getDataList().indexOf(session);
                    scrollList(move);
                    break;
                }
            }
            if(move != -1 && !find){
                scrollList(move);
            }else if (!find){
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * Scrolls so that the row at move sits at the top. If the row is strictly inside the visible
     * range, the offset can be computed right away. If its top is less than one row height from
     * the list top, the offset becomes the gap to the previous row's bottom. Otherwise it jumps
     * first and measures after 150 ms, once the view is laid out. A missing view there is caught
     * and only logged.
     */
    private void scrollList(int move) {
        int first = mLinearLayoutManager.findFirstVisibleItemPosition();
        int last = mLinearLayoutManager.findLastVisibleItemPosition();
        if(first < move && move < last ) {
            View view = mLinearLayoutManager.findViewByPosition(move);
            int top = view.getTop();
            int bot = view.getBottom();
            int dis = 0;
            // Example: with top=40 and bot=120 the row height is 80, and 40-80<0. If the previous
            // row ends at 40, dis=0. If it ends at 30, dis=-10, and the offset passed is 10.
            if (top - (bot - top) < 0 && move > 0) {
                View view1 = mLinearLayoutManager.findViewByPosition(move - 1);
                dis = view1.getBottom() - top;
            }
            mLinearLayoutManager.scrollToPositionWithOffset(move,-dis);
        } else {
            mLinearLayoutManager.scrollToPosition(move);
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        View view = mLinearLayoutManager.findViewByPosition(move);
                        int top = view.getTop();
                        int bot = view.getBottom();
                        int dis = 0;
                        if (top - (bot - top) < 0 && move > 0) {
                            View view1 = mLinearLayoutManager.findViewByPosition(move - 1);
                            dis = view1.getBottom() - top;
                        }
                        mLinearLayoutManager.scrollToPositionWithOffset(move,-dis);
                    } catch (Exception e) {
                        L.e(e);
                    }
                }
            }, 150);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChatConnectionChanged(EventChatConnectionChanged event) {
        if (event.mIsConnected) {
            mRlSocketError.setVisibility(View.GONE);
        } else {
            //断开连接后重置消息同步状态
            mPresenter.resetSessionSynchronizeStatus();
            mRlSocketError.setVisibility(View.VISIBLE);
            if (event.mException instanceof SocketConnectException) {
                switch (((SocketConnectException) event.mException).errorCode) {
                    case 1:
                        mTvSocketError.setText(R.string.chat_connect_brokenv2);
                        if (event.mIsHand) {
                            Toastor.showToast(getActivity(), R.string.no_network);
                        }
                        break;
                    case 2:
                        mTvSocketError.setText(R.string.chat_connect_brokenv2);
                        break;
                    case 3:
                        mTvSocketError.setText(getString(R.string.chat_connect_brokenv2));
                        break;
                    // Error code 4 means the socket is still connecting, so the error banner is
                    // hidden again rather than shown.
                    case 4:
                        mRlSocketError.setVisibility(View.GONE);
                        mTvSocketError.setText(getString(R.string.socket_connecting));
                        break;
                    default:
                        mTvSocketError.setText(R.string.chat_connect_brokenv2);
                        break;
                }
            } else {
                mTvSocketError.setText(R.string.chat_connect_brokenv2);
            }
        }
    }

    @Override
    @Subscribe
    public void onEventChatMessageStatusChanged(EventMessageStatusChanged event) {
        // A send status of -1 triggers a full reload instead of a row patch. Otherwise only the
        // matching session whose creation time is not after the message time gets its last-message
        // status updated.
        if (event.entity.sendStatus == -1) {
            refreshFromLocal();
            return;
        }
        for (Session session : mAdapter.getDataList()) {
            if (TextUtils.equals(session.id, event.entity.sessionId)
                    && DateUtil.compareTime(event.entity.time, session.createTime) >= 0) {
                session.msg.sendStatus = event.entity.sendStatus;
                mAdapter.notifyItemChanged(mAdapter.getDataList().indexOf(session), "key_send_status");
                break;
            }
        }
    }

    @Override
    @Subscribe
    public void onEventClearUnRead(EventClearUnRead event) {
        for (Session session : mAdapter.getDataList()) {
            if (TextUtils.equals(session.id, event.id)) {
                session.count = 0;
                session.weakNum = 0;
                session.atMsg = null;
                session.at_idlist_string = "";
                mAdapter.notifyItemChanged(mAdapter.getDataList().indexOf(session), "key_count");
                break;
            }
        }
        // Listeners of EventChatListUpdated are told after any row patch. This event is posted
        // even if no row matched.
        MDEventBus.getBus().post(new EventChatListUpdated());
    }

    @Override
    @Subscribe
    public void onEventClearAllUnRead(EventClearAllUnRead event) {
        refreshFromLocal();
    }

    @Override
    @Subscribe
    public void onEventGroupNoticeChanged(EventGroupNoticeChanged event) {
        for (Session session : mAdapter.getDataList()) {
            if (TextUtils.equals(session.id, event.gid)) {
                session.ispush = event.isPush;
                mAdapter.notifyItemChanged(mAdapter.getDataList().indexOf(session), "key_notify");
                break;
            }
        }
        MDEventBus.getBus().post(new EventChatListUpdated());
    }

    @Override
    @Subscribe
    public void onEventGroupRenamed(EventGroupRenamed event) {
        mPresenter.updateName(event.gid, event.name);
        refreshFromLocal();
    }

    @Override
    @Subscribe
    public void onEventMessageReceived(EventMessageReceived event) {
        // A missing avatar on either party means local data is incomplete, so the list is fetched
        // from the network. The network fetch runs even when the fragment is not resumed.
        if ((event.entity.to != null && TextUtils.isEmpty(event.entity.to.avatar))
                || (event.entity.from != null && TextUtils.isEmpty(event.entity.from.avatar))) {
            mPresenter.refreshChatListFromNet(false);
        } else {
            refreshFromLocal();
        }
    }

    @Override
    @Subscribe
    public void onEventGroupMessageReceived(EventGroupMessageReceived event) {
        if ((event.entity.to != null && TextUtils.isEmpty(event.entity.to.avatar))
                || (event.entity.from != null && TextUtils.isEmpty(event.entity.from.avatar))) {
            mPresenter.refreshChatListFromNet(false);
        } else {
            refreshFromLocal();
        }
    }

    @Override
    @Subscribe
    public void onEventNewGroup(EventNewGroup event) {
        refreshFromLocal();
    }

    @Override
    @Subscribe
    public void onEventNotificationClear(EventNotificationClear event) {
        refreshFromLocal();
    }

    @Override
    @Subscribe
    public void onEventRemovedFromGroup(EventRemovedFromGroup event) {
        mPresenter.deleteLocalSession(event.id);
    }

    @Override
    @Subscribe
    public void onEventSessionRemoved(EventSessionRemoved event) {
        // Sessions are found by equals on a probe Session carrying only an id. System types 3 to 7
        // and 9 map to a fixed system id, and every other type uses the event id directly.
        Session searchSession = new Session();
        switch (event.type) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
                searchSession.id = Session.getSystemIdByType(event.type);
                break;
            default:
                searchSession.id = event.id;
                break;
        }
        int index = mAdapter.getDataList().indexOf(searchSession);
        if (index != -1) {
            mAdapter.remove(index);
        }
        MDEventBus.getBus().post(new EventChatListUpdated());
    }

    @Override
    @Subscribe
    public void onEventSendClearUnRead(EventSendClearUnRead event) {
        if (!event.success) return;
        for (Session session : mAdapter.getDataList()) {
            if (TextUtils.equals(session.id, event.sessionId)) {
                session.count = 0;
                session.weakNum = 0;
                mAdapter.notifyItemChanged(mAdapter.getDataList().indexOf(session), "key_count");
                break;
            }
        }
        MDEventBus.getBus().post(new EventChatListUpdated());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSessionDraftChanged(EventSessionDraftChanged event) {
        mPresenter.updateDraft(event.sessionId, event.draftJson);
    }

    @Override
    @Subscribe
    public void onEventChatListReload(EventChatListReload event) {
        refreshFromLocal();
    }

    @Override
    @Subscribe
    public void onEventNewNotify(EventNewNotify event) {
        refreshFromLocal();
    }

    @Override
    @Subscribe
    public void onEventChatConvertToGroup(EventChatConvertToGroup event) {
        refreshFromLocal();
    }

    @Override
    @Subscribe
    public void onEventGroupAdminRemoved(EventGroupAdminRemoved event) {
        refreshFromLocal();
    }

    @Override
    @Subscribe
    public void onEventGroupAdminAdded(EventGroupAdminAdded event) {
        refreshFromLocal();
    }

    @Override
    @Subscribe
    public void onEventGroupMemberRemoved(EventGroupMemberRemoved event) {
        refreshFromLocal();
    }

    @Override
    @Subscribe
    public void onEventMessageUpdated(EventMessageUpdated event) {
        refreshFromLocal();
    }

    @Override
    @Subscribe
    public void onEventGroupShake(EventGroupShake event) {
        if (!event.isCurrentSession) {
            refreshFromLocal();
        }
    }

    @Override
    @Subscribe
    public void onEventNewSession(EventNewSession event) {
        refreshFromLocal();
    }

    @Override
    @Subscribe
    public void onEventBanSpeak(EventBanSpeak event) {
        refreshFromLocal();
    }

    @Override
    @Subscribe
    public void onEventPermitSpeak(EventPermitSpeak event) {
        refreshFromLocal();
    }

    @Override
    @Subscribe
    public void onEventMessageWithdraw(EventMessageWithdraw event) {
        if (!event.success) return;
        mPresenter.refreshChatListFromLocal();
    }

    @Override
    @Subscribe
    public void onEventGroupMessageWithdraw(EventGroupMessageWithdraw event) {
        if (!event.success) return;
        mPresenter.refreshChatListFromLocal();
    }

    @Override
    @Subscribe
    public void onEventNewMessageWithdraw(NewWithdrawUserMessageEntity entity) {
        // For a one-to-one withdrawal, the session is keyed by the other party. That is the
        // recipient when the current user sent the message, and the sender otherwise.
        String sessionId = entity.from.equals(mPresenter.getCurUser().contactId) ? entity.to : entity.from;
        mPresenter.updateRevokeFromOther(sessionId, entity.id, "", entity.from, entity.uname);
    }

    @Override
    @Subscribe
    public void onEventNewGroupMessageWithdraw(NewWithDrawGroupMessageEntity entity) {
        // The operator is only passed along when an admin withdrew the message. Otherwise an empty
        // string is passed.
        mPresenter.updateRevokeFromOther(entity.gid, entity.id, entity.isAdmin ? entity.from : "", entity.from, entity.uname);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateTopInfo(EventUpdateTopInfo event) {
        if (event.mSuccess) {
            refreshFromLocal();
        } else {
            showMsg(R.string.execute_fail);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateIsSilent(EventUpdateIsSilent event) {
        if (event.mSuccess) {
            refreshFromLocal();
        } else {
            showMsg(R.string.execute_fail);
        }
    }

    /**
     * Events arriving while paused are dropped here. onResume reloads everything anyway.
     */
    private void refreshFromLocal() {
        if (isResumed()) {
            mPresenter.refreshChatListFromLocal();
        }
    }

    @Override
    public void showLoading() {
        mSrl.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSrl.postRefreshing(false);
    }

    private void showMoreBottomDialog(final Session session) {
        if (session.isTop()) {
            mBottomSheetEntities.get(0).show = false;
            mBottomSheetEntities.get(1).show = true;
        } else {
            mBottomSheetEntities.get(0).show = true;
            mBottomSheetEntities.get(1).show = false;
        }

        // Type 1 sessions, and non-group sessions on private deployments below 4.5.0, never show
        // the silence or notify options. Groups (type 2) toggle push through the presenter, and
        // other types go through the socket.
        if (session.type == 1 || (OemTypeEnumBiz.isPrivateAndVersionLowVersion(getActivity(), "4.5.0") && session.type != 2)) {
            mBottomSheetEntities.get(3).show = false;
            mBottomSheetEntities.get(4).show = false;
        } else {
            if (session.isSilent()) {
                mBottomSheetEntities.get(3).show = false;
                mBottomSheetEntities.get(4).show = true;
            } else {
                mBottomSheetEntities.get(3).show = true;
                mBottomSheetEntities.get(4).show = false;
            }
        }

        new TitleBottomSheet.Builder(getContext())
                .setSheetTitle(session.getName(getContext()))
                .setEntityList(mBottomSheetEntities)
                .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                    @Override
                    public void itemClick(int position, BottomSheetDialog dialog) {
                        switch (position) {
                            case MoreActionId.PIN_TO_TOP:
                                // Pinning stops at 10 pinned sessions. That count relies on pinned
                                // sessions being at the start of the list, as getTopCount assumes.
                                if (getTopCount() < 10) {
                                    util().socketManager().pinOrUnpinToTop(session.type, session.id, true);
                                } else {
                                    showMsg(R.string.max_pin_top_hint);
                                }
                                break;
                            case MoreActionId.UNPIN_FROM_TOP:
                                util().socketManager().pinOrUnpinToTop(session.type, session.id, false);
                                break;
                            case MoreActionId.DELETE:
                                mPresenter.removeSession(session);
                                break;
                            case MoreActionId.SLIENCE_MESSAGE:
                                if (session.type == 2) {
                                    mPresenter.editPush(session.id, false);
                                } else {
                                    util().socketManager().silenceMessage(session.type, session.id, true);
                                }
                                break;
                            case MoreActionId.UN_SILIENCE_MESSAGE:
                                if (session.type == 2) {
                                    mPresenter.editPush(session.id, true);
                                } else {
                                    util().socketManager().silenceMessage(session.type, session.id, false);
                                }
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Counts only the leading run of pinned sessions and stops at the first unpinned one.
     */
    private int getTopCount() {
        int count = 0;
        for (Session session : mAdapter.getDataList()) {
            if (session.isTop()) {
                count++;
            } else {
                break;
            }
        }
        return count;
    }

    // 移动到第一个未读消息
    private int movePosition = -1;

    /**
     * Prefers the first unread session that has push enabled. Failing that, it takes the first
     * weak-unread or muted-unread session. Failing both, it goes to position 0. Any exception is
     * swallowed.
     */
    public void moveToFirstUnReadPosition() {
        try {
            List<Session> sessions = mAdapter.getDataList();
            int sessionSize = sessions.size();
            boolean isIn = false;
            for (int i = 0; i < mAdapter.getDataList().size(); i++) {
                Session session = mAdapter.getDataList().get(i);
                int index = mAdapter.getDataList().indexOf(session);
                if (session.count != 0 && session.ispush) {
                    movePosition = index;
                    isIn = true;
                    break;
                }
            }
            if (!isIn) {
                for (int i = 0; i < mAdapter.getDataList().size(); i++) {
                    Session session = mAdapter.getDataList().get(i);
                    int index = mAdapter.getDataList().indexOf(session);
                    if (session.weakNum != 0 || (session.count != 0 && !session.ispush)) {
                        movePosition = index;
                        scrollList(movePosition);
                        return;
                    }
                }
            }
            if (!isIn) {
                movePosition = 0;
            }
            scrollList(movePosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final int UPDATE_ADAPTER = 1;

    /**
     * On deployments that hide it, the session with id "hr" is removed from newDataList in place.
     * This runs after the diff, so the diff still counted that row.
     */
    private void hideHr() {
        if (OemTypeEnumBiz.isNeedHideHr()) {
            if (newDataList != null && !newDataList.isEmpty()) {
                Iterator<Session> it = newDataList.iterator();
                while (it.hasNext()) {
                    Session session = it.next();
                    if (session.id.equals("hr"))  // 先将 hr 隐藏
                        it.remove();
                }
            }
        }
    }

    /**
     * Runs on the main thread. It first dispatches the precomputed diff, then installs newDataList
     * as the adapter data. The first load with 20 or fewer sessions also scrolls to the top once.
     */
    private WeakFragmentHandler mHandler = new WeakFragmentHandler(this, new HandlerCallBack() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_ADAPTER) {
                DiffUtil.DiffResult diffResult = (DiffUtil.DiffResult) msg.obj;
                diffResult.dispatchUpdatesTo(mAdapter);
                hideHr();
                mAdapter.setData(newDataList);
                mAdapter.setLoadMoreEnable(mHasMoreData);
                if(newDataList.size() <= 20){
                    if (isFirstLoadData && mRecyclerView != null) {
                        if (mRecyclerView != null) {
                            mRecyclerView.smoothScrollToPosition(0);
                        }
                        isFirstLoadData = false;
                    }
                }
            }
        }
    });

    private void refreshTopWorkFlowCount() {
        // Does nothing until a count has arrived. A to-do count of 0 hides the badge.
        if (mUnReadCount != null && mUnReadCount.mWorkFlowUnreadCount != null) {
            if (mUnReadCount.mWorkFlowUnreadCount.getMessageToDoCount() == 0) {
                mTvWorkflowCount.setVisibility(View.GONE);
            } else {
                mTvWorkflowCount.setVisibility(View.VISIBLE);
                mTvWorkflowCount.setText(String.valueOf(mUnReadCount.mWorkFlowUnreadCount.getMessageToDoCount()));
            }
        }
    }

    @Subscribe
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated event) {
        mUnReadCount = event.mUnReadCount;
        refreshTopWorkFlowCount();
    }

    @Subscribe
    public void onEventRegreshWorkFlowCount(EventRegreshWorkFlowCount event) {
        // A workflow-only update is ignored until a full unread count has been received, since
        // there is nothing to attach it to.
        if (mUnReadCount != null) {
            mUnReadCount.mWorkFlowUnreadCount = event.mWorkFlowUnreadCount;
            refreshTopWorkFlowCount();
        }
    }

    /**
     * Positions of the long-press sheet entries. The values must equal the indexes of
     * mBottomSheetEntities built in initData.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MoreActionId.PIN_TO_TOP, MoreActionId.UNPIN_FROM_TOP, MoreActionId.DELETE, MoreActionId.SLIENCE_MESSAGE, MoreActionId.UN_SILIENCE_MESSAGE})
    @interface MoreActionId {
        int PIN_TO_TOP = 0;
        int UNPIN_FROM_TOP = 1;
        int DELETE = 2;
        int SLIENCE_MESSAGE = 3;
        int UN_SILIENCE_MESSAGE = 4;
    }
}
