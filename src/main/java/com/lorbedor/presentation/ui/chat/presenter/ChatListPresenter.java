/*
 * Runs the chat session list: it asks the server to refresh sessions, then renders the list only
 * from the local database, paging by a session count that grows on load-more. Network and local
 * loads run on one shared single-thread executor and deliver on the Android main thread. The flags
 * isRefreshFromLocal, isLoadMore and isFirst are shared by refreshChatListFromLocal,
 * loadMreSession and the local subscriber, which clears them when a load ends. Draft, name, revoke
 * and synchronize-status edits write to local tables through the chat view data and then usually
 * re-read the list. Removal goes through the socket manager and push settings through the group
 * view data, with list events posted on the event bus.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.chat.MsgEntity;
import com.lorbedor.data.model.local.chat.MsgEntity_Table;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionInnerMsgEntity;
import com.lorbedor.data.model.local.chat.SessionInnerMsgEntity_Table;
import com.lorbedor.data.model.local.chat.SessionUser;
import com.lorbedor.data.model.local.chat.SessionUser_Table;
import com.lorbedor.data.model.local.chat.Session_Table;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatListUpdated;
import com.lorbedor.presentation.ui.chat.event.EventSessionRemoved;
import com.lorbedor.presentation.ui.chat.view.IChatListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for views of type IChatListView; the chat view data serves session queries and table
 * writes, and the group view data serves group push settings.
 */
public class ChatListPresenter<T extends IChatListView> extends BasePresenter<T> implements IChatListPresenter {

    private final ChatViewData mChatViewData;

    /**
     * Subscriber of the local load in flight; each refreshChatListFromLocal replaces it, which
     * lets a later request cancel an earlier one.
     */
    private Subscriber localSubscribe;
    /**
     * True from initData until the first local load ends; while it is true, a local refresh that
     * arrives during a pending load is dropped instead of cancelling the pending one.
     */
    private boolean isFirst;
    /**
     * Preference key; getDataFromNet stores System.currentTimeMillis() under it after each
     * successful network refresh.
     */
    public static final String NAME_LAST_REFRESH_CHAT_LIST_TIME = "lastRefreshChatListTime";
    private String TAG_LAST_READ_LIST_TIME = "last_read_list_time";
    private final GroupViewData mGroupViewData;
    /**
     * Set before each local load starts and cleared by the local subscriber on either success or
     * error.
     */
    private boolean isRefreshFromLocal = false;//防止数据库频繁取数据
    /**
     * Set by loadMreSession; a second load-more returns early only while this and
     * isRefreshFromLocal are both set.
     */
    private boolean isLoadMore = false;
    /**
     * Row limit for the local query, and also the threshold for the "has more" flag; it starts at
     * 20 and grows by 20 on each load-more (20, 40, 60...).
     */
    private int loadSessionCount = 20; //加载session数量

    /**
     * Holds the subscription made by resetSessionSynchronizeStatus; destroy clears it and
     * unsubscribes it.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Static, so every instance shares one worker thread; network and local list loads therefore
     * run one at a time, in submission order.
     */
    private static final ExecutorService mExecutor =  Executors.newFixedThreadPool(1);

    public ChatListPresenter(ChatViewData chatViewData, GroupViewData groupViewData) {

        this.mChatViewData = chatViewData;
        mGroupViewData = groupViewData;
    }

    /**
     * Startup sequence: mark the first load, reset message and session synchronize states, then
     * start a network refresh without a loading view and restart the app's message queue.
     */
    @Override
    public void initData() {
        isFirst = true;
        //未发送成功的消息置为发送失败
        mChatViewData.resetAllSendingMessageStatus();
        resetSessionSynchronizeStatus();
        util().preferenceManager().get(NAME_LAST_REFRESH_CHAT_LIST_TIME, 0L);

        getDataFromNet(false);
        LorbedorApp.getInstance().restartMessageQueue();
    }

    @Override
    public void refreshChatListFromNet(boolean needRefresh) {
        getDataFromNet(needRefresh);
    }

    /**
     * Whether the server call succeeds or fails, the result ends in refreshChatListFromLocal, so
     * the list is drawn from local storage even when offline. The fetched sessions themselves are
     * never handed to the view.
     */
    private void getDataFromNet(boolean needRefresh) {
        Observable observable = mChatViewData.refreshChatList(util().socketManager().getCurrentSessionId())
                .compose(this.<List<Session>>bindToDestroyEvent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.from(mExecutor))
                .compose(RxUtil.<List<Session>>error(mView));
        // Only refreshChatListFromNet(true) wraps the call with the view's loading indicator;
        // initData passes false.
        if (needRefresh) {
            observable = observable.compose(RxUtil.<List<Session>>loadingView(mView));
        }
        observable.subscribe(new Subscriber<List<Session>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Network failure falls back to whatever sessions are already stored
                        // locally.
                        refreshChatListFromLocal();
                    }

                    @Override
                    public void onNext(final List<Session> sessions) {
                        util()
                                .preferenceManager()
                                .put(NAME_LAST_REFRESH_CHAT_LIST_TIME, System.currentTimeMillis());
                        refreshChatListFromLocal();
                    }
                });
    }

    /**
     * A load counts as pending when isRefreshFromLocal is set and a subscriber exists. During the
     * first load a new request is ignored. After that, the pending subscriber is unsubscribed so
     * that only the newest request, with the current loadSessionCount, reaches renderChatList.
     * Example: two calls in quick succession after startup mean the first result is discarded and
     * only the second is rendered.
     */
    @Override
    public void refreshChatListFromLocal() {
        if (isRefreshFromLocal && localSubscribe != null) {
            if (isFirst) {
                return;
            }
            localSubscribe.unsubscribe();
        }
        isRefreshFromLocal = true;
        // A fresh subscriber is needed on every call, because an unsubscribed RxJava Subscriber
        // stays unsubscribed and cannot receive a new stream.
        localSubscribe = createLocalSubscribe();
        mChatViewData.getChatListFromLocal(loadSessionCount)
                .compose(this.<List<Session>>bindToDestroyEvent())
                .subscribeOn(Schedulers.from(mExecutor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(localSubscribe);
    }

    /**
     * Builds the failure text first, then posts EventSessionRemoved and hides the progress dialog
     * before the server responds. It then asks the socket manager to remove the session, posts the
     * event again on success and re-reads the local list on failure.
     */
    @Override
    public void removeSession(final Session session) {
        final String errorMessage;
        // For system sessions, the display name comes from Session.getSystemTextResIdByType and is
        // inserted into delete_fail_format; every other session uses the generic chat_delete_fail
        // text.
        if (session.isSysType()) {
            String name = mView.context().getString(Session.getSystemTextResIdByType(session.type));
            errorMessage = mView.context().getString(R.string.delete_fail_format, name);
        } else {
            errorMessage = mView.context().getString(R.string.chat_delete_fail);
        }
        mView.showSessionRemoveProgressDialog();

        if (session != null) {
            MDEventBus.getBus().post(new EventSessionRemoved(session.type, session.id));
            mView.hideSessionRemoveProgressDialog();
        }
        util().socketManager().removeSession(session)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView, errorMessage))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.hideSessionRemoveProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshChatListFromLocal();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        MDEventBus.getBus().post(new EventSessionRemoved(session.type, session.id));
                    }
                });
    }

    /**
     * Loads the session and writes a draft only when something changes. An empty JSON object means
     * the draft should be cleared, which is done only if one exists. Otherwise the draft is
     * written when the stored text differs from jsonObject.toString(). Each write re-reads the
     * list. EventChatListUpdated is posted right after subscribing, whether or not anything was
     * written.
     */
    @Override
    public void updateDraft(String sessionId, JSONObject jsonObject) {
        mChatViewData.getSession(sessionId)
                .compose(RxUtil.<Session>applyAsySchedulers())
                .map(new Func1<Session, Session>() {
                    @Override
                    public Session call(Session session) {
                        if (jsonObject.length() == 0) {
                            //移除草稿
                            if (!TextUtils.isEmpty(session.draft)) {
                                mChatViewData.updateDraft(sessionId, "");
                                // Keeps the loaded Session object in step with the row that was
                                // just cleared.
                                session.draft = "";
                                refreshChatListFromLocal();
                            }
                        } else {
                            //草稿不相等时更新草稿
                            if (!TextUtils.equals(session.draft, jsonObject.toString())) {
                                mChatViewData.updateDraft(sessionId, jsonObject.toString());
                                refreshChatListFromLocal();
                            }
                        }
                        return null;
                    }
                })
                .subscribe(new SimpleSubscriber<Session>() {
                    @Override
                    public void onNext(Session session) {

                    }
                });
        MDEventBus.getBus().post(new EventChatListUpdated());
    }

    @Override
    public void updateDraftWhenRevoke(String sessionId, String id) {
        mChatViewData.updateDraftWhenRevoke(sessionId, id);
    }

    /**
     * A single column update matched by session id; unlike the other edits here, it does not
     * re-read the list.
     */
    @Override
    public void updateName(String sessionId, String name) {
        mChatViewData.updateValue(Session.class, new SQLOperator[]{Session_Table.name.eq(name)},
                Session_Table.id.eq(sessionId));
    }

    @Override
    public void deleteLocalSession(String sessionId) {
        boolean isSuccess = mChatViewData.deleteSession(sessionId);
        // The list is re-read only when deleteSession reports success, so a failed delete leaves
        // the displayed list as it is.
        if (isSuccess) {
            refreshChatListFromLocal();
        }
    }

    /**
     * Replaces the revoked message's content with the withdraw text, then adjusts the session's
     * rows. For type 1 it renames the sender's SessionUser, rewrites the last message text and
     * flags it withdrawn. For other types it drops the message id from the comma-separated
     * at-list, if the list has entries, or else flags the last message withdrawn together with
     * userId. A session that is found leads to a draft update and a list refresh; a missing one
     * (false) leads to neither.
     */
    @Override
    public void updateRevokeFromOther(final String sessionId, final String id, final String userId, final String topicid, final String isAtAdminSingle) {

        // This runs before the session lookup, so the message text changes even if no session is
        // found.
        mChatViewData.updateRevokeMessage(id, getString(R.string.withdraw_a_message));
        mChatViewData.getSession(sessionId).compose(RxUtil.<Session>applyAsySchedulers())
                .map(new Func1<Session, Boolean>() {
                    @Override
                    public Boolean call(Session session) {
                        if (session != null) {
                            if (session.type == 1) {
                                //这个就是在跟你单聊的用户的名字
                                mChatViewData.updateValue(SessionUser.class, new SQLOperator[]{SessionUser_Table.name.eq(isAtAdminSingle)}, SessionUser_Table.id.eq(session.msg.from.id));
                                //单聊的逻辑，对方撤回消息，内容为 “消息已被撤回”
                                mChatViewData.updateValue(MsgEntity.class, new SQLOperator[]{MsgEntity_Table.con.eq(mView.context().getString(R.string.withdraw_a_message))}, MsgEntity_Table.id.eq(session.msg.msg.id));
                                //单聊的逻辑，于是就直接在这个地方调用了更新这个撤回消息
                                mChatViewData.updateValue(SessionInnerMsgEntity.class,
                                        new SQLOperator[]{SessionInnerMsgEntity_Table.iswd.eq(true)},
                                        SessionInnerMsgEntity_Table.id.eq(session.msg.id));

                            } else {
                                // at_idlist_string holds comma-separated ids; convertStrToList
                                // returns a new mutable list, which the removal below needs.
                                List<String> list = new ArrayList<String>();
                                String at_id_list = session.at_idlist_string;
                                list = convertStrToList(at_id_list);
                                //判断is at这个session的时候是否有值，没有值，代表这条消息就不是一条@消息，不去执行该代码
                                if (list != null && list.size() > 0) {
                                    // Only the first matching id is removed. The break also
                                    // matters because removing an entry shifts later indices.
                                    // Example: "a,b,c" with id "b" becomes [a, c] and is stored as
                                    // "a,c"; "b" alone leaves an empty list, and "" is stored.
                                    for (int i = 0; i < list.size(); i++) {
                                        if (id.equals(list.get(i).toString())) {
                                            list.remove(i);
                                            break;
                                        }
                                    }
                                    //移除撤回消息的标识后，列表中仍有其他@标识
                                    if (list.size() > 0) {
                                        //那么就调用这个，重置session里面at_list_string的过程的方法
                                        mChatViewData.updateValue(Session.class, new SQLOperator[]{
                                                Session_Table.at_idlist_string.eq(convertListToStr(list))},
                                                Session_Table.id.eq(session.id));
                                        // Both at-list branches also rename the sender's
                                        // SessionUser and rewrite the last message text, but they
                                        // do not set iswd the way the other two branches do.
                                        mChatViewData.updateValue(SessionUser.class, new SQLOperator[]{SessionUser_Table.name.eq(isAtAdminSingle)}, SessionUser_Table.id.eq(session.msg.from.id));
                                        mChatViewData.updateValue(MsgEntity.class, new SQLOperator[]{MsgEntity_Table.con.eq(mView.context().getString(R.string.withdraw_a_message))}, MsgEntity_Table.id.eq(session.msg.msg.id));

                                    } else {
                                        //列表已空，清空session的at_idlist_string
                                        mChatViewData.updateValue(Session.class, new SQLOperator[]{Session_Table.at_idlist_string.eq("")}, Session_Table.id.eq(session.id));
                                        mChatViewData.updateValue(SessionUser.class, new SQLOperator[]{SessionUser_Table.name.eq(isAtAdminSingle)}, SessionUser_Table.id.eq(session.msg.from.id));
                                        mChatViewData.updateValue(MsgEntity.class, new SQLOperator[]{MsgEntity_Table.con.eq(mView.context().getString(R.string.withdraw_a_message))}, MsgEntity_Table.id.eq(session.msg.msg.id));
                                    }
                                } else {
                                    //不是@消息，直接把会话的最后一条消息标记为撤回
                                    mChatViewData.updateValue(SessionInnerMsgEntity.class, new SQLOperator[]{SessionInnerMsgEntity_Table.iswd.eq(true), SessionInnerMsgEntity_Table.wdAdminid.eq(userId)}, SessionInnerMsgEntity_Table.id.eq(session.msg.id));
                                }
                            }
                            // true means a session existed, which lets the next map update the
                            // draft and the subscriber re-read the list.
                            return true;
                        }
                        return false;
                    }
                })
                .map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        if (aBoolean) {
                            updateDraftWhenRevoke(sessionId, id);
                        }
                        return aBoolean;
                    }
                })
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            refreshChatListFromLocal();
                        }
                    }
                });
    }

    /**
     * Each accepted call widens the local query by 20 rows and reloads from the start. For
     * example, a limit of 20 becomes 40, and the query returns up to 40 sessions. The early return
     * applies only while a load-more is still pending.
     */
    @Override
    public void loadMreSession() {
        if (isLoadMore && isRefreshFromLocal) {
            return;
        }
        isLoadMore = true;
        loadSessionCount = loadSessionCount + 20;
        refreshChatListFromLocal();
    }

    @Override
    public void setSessionSynchronizeStatus(String sessionId, int status) {
        mChatViewData.setSessionSynchronizeStatus(sessionId, status);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP means that an existing chat activity in the task is reused. The
     * activities above it are finished and it receives the new intent, instead of a second
     * instance being stacked.
     */
    @Override
    public void enterChatActivity(FragmentActivity activity, Session session) {
        activity.startActivity(Bundler.chatActivity(session).intent(activity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /**
     * Both outcomes clear all three flags, so later refreshes and load-mores are accepted again;
     * only onNext renders. The has-more flag is sessions.size() >= loadSessionCount: with a limit
     * of 40, 40 rows gives true and 33 rows gives false.
     */
    public Subscriber createLocalSubscribe() {
        return new Subscriber<List<Session>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                isRefreshFromLocal = false;
                isLoadMore = false;
                isFirst = false;

            }

            @Override
            public void onNext(List<Session> sessions) {
                isRefreshFromLocal = false;
                isLoadMore = false;
                isFirst = false;
                mView.hideLoading();
                mView.renderChatList(sessions, sessions.size() >= loadSessionCount);
                // Posted after every successful local render, so listeners on the bus learn of
                // each list update.
                MDEventBus.getBus().post(new EventChatListUpdated());
            }
        };
    }

    /**
     * Sets synchronizeStatus to 0 and clears synchronizeTime through one update call on Session,
     * and keeps the subscription in mCompositeSubscription.
     */
    @Override
    public void resetSessionSynchronizeStatus() {
        mCompositeSubscription.add(Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                // Unlike the other updateValue calls here, this one passes no id condition after
                // the SET operators.
                mChatViewData.updateValue(Session.class, new SQLOperator[]{Session_Table.synchronizeStatus.eq(0), Session_Table.synchronizeTime.eq("")});
            }
        }).compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mCompositeSubscription.clear();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mCompositeSubscription.clear();
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                }));
    }

    /**
     * A null or empty string gives an empty list. Otherwise the string is split on commas:
     * String.split keeps empty middle entries and drops trailing empty ones. Example: "a,b" gives
     * [a, b], and "a,,b" gives [a, "", b].
     */
    public List<String> convertStrToList(String str) {
        List<String> list = new ArrayList<String>();
        if (str == null || str.equals("")) {
            return list;
        }
        String[] strArr = str.split(",");
        if (strArr == null || strArr.length <= 0) {
            return list;
        }
        for (int i = 0; i < strArr.length; i++) {
            list.add(strArr[i]);
        }
        return list;
    }

    /**
     * Joins entries with commas and no trailing comma; a null or empty list gives "". Example: [a,
     * c] gives "a,c".
     */
    public String convertListToStr(List<String> list) {
        StringBuffer s = new StringBuffer("");
        if (list == null || list.size() <= 0) {
            return s.toString();
        }

        if (list.size() == 1) {
            s.append(list.get(0).toString());
            return s.toString();
        }

        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                s.append(list.get(i).toString());
            } else {
                s.append(list.get(i).toString()+",");
            }
        }
        return s.toString();
    }

    /**
     * Once unsubscribed, a CompositeSubscription unsubscribes anything added to it later, so a
     * resetSessionSynchronizeStatus call after destroy is cancelled at once.
     */
    @Override
    public void destroy() {
        super.destroy();
        mCompositeSubscription.clear();
        mCompositeSubscription.unsubscribe();
    }

    /**
     * Sends the group push setting; the subscriber ignores the result and errors, and any feedback
     * to the user goes through RxUtil.error.
     */
    @Override
    public void editPush(String groupId, boolean push) {
        mGroupViewData.editGroupPush(groupId, push)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }
}
