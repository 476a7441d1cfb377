/*
 * Drives a chat screen: pages messages in from the local store and the network, merges in local
 * messages that were not sent successfully, and hands the results to the IChatView. It also
 * fetches group details for group sessions, saves drafts, sends and withdraws messages through the
 * socket manager, and jumps to quoted, mentioned or unread messages. These paths share a few
 * counters and flags: loadedDataSize is compared with the session's unread count to place the
 * unread divider, mHasMoreData stops paging, and mIsLoading blocks overlapping page requests.
 * setSession must run before initData and the paging methods, because they all read mSession.
 * destroy releases the subscription for the quoted-message lookup.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.MsgEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionInnerMsgEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.Session_Table;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.chat.entity.ChatDraftAtEntity;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.chat.event.EventMessageUpdated;
import com.lorbedor.presentation.ui.chat.event.EventRemovedFromGroup;
import com.lorbedor.presentation.ui.chat.event.EventSessionDraftChanged;
import com.lorbedor.presentation.ui.chat.event.session.SessionSynchronizeStatusEvent;
import com.lorbedor.presentation.ui.chat.view.IChatView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.span.UserColorSpan;
import com.dalteza.utils.DateUtil;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Handles group membership, paging state and network requests on top of the session and view
 * handling that ChatBasePresenter supplies.
 */
public class ChatPresenter<T extends IChatView> extends ChatBasePresenter<T> implements IChatPresenter {

    /**
     * Upper limit on how many images can be picked at once, returned by getMaxImageSelectCount.
     */
    private static final int MAX_IMAGE_SELECT_COUNT = 100;

    /**
     * Starts true and is set false whenever a page comes back shorter than the requested size;
     * hasMoreData exposes it to the view.
     */
    private boolean mHasMoreData = true;
    /**
     * Set and cleared only by MsgLoadingTransformer, so it is true for as long as any chain built
     * with that transformer is subscribed.
     */
    private boolean mIsLoading;
    /**
     * Number of messages loaded so far in this screen. It is compared with mSession.count to
     * decide where the unread divider goes and how many unread messages are still missing.
     */
    private int loadedDataSize;

    private final GroupViewData mGroupViewData;
    private final InvitationViewData mInvitationViewData;
    private final DispatchViewData mQiniuViewData;
    private APKViewData mApkViewData;
    private CompanyViewData mCompanyViewData;
    /**
     * Last group detail received. initGroupDetail emits it again first so the view updates before
     * the network answer arrives.
     */
    private GroupDetail mGroupDetail;
    /**
     * True when the current user's member entry in the latest group detail has role 1. If the user
     * is not in the member list, the previous value stays.
     */
    private boolean mIsGroupAdmin;

    /**
     * Holds the subscriber of the running quoted-message lookup so that cancelRequest and destroy
     * can unsubscribe it.
     */
    private Subscriber mGetReferSubscriber;

    /**
     * Member count taken from the group detail. It is reset to 0 at the start of initData.
     */
    private int mGroupMemberCount = 0;

    /**
     * Set true only when initData ran the first network sync. loadUnReadMsgData then moves the
     * divider index back by one.
     */
    private boolean mHasSynchronize = false;

    public ChatPresenter(ChatViewData chatViewData, GroupViewData groupViewData, KnowledgeViewData knowledgeViewData,
                         InvitationViewData invitationViewData, DispatchViewData qiniuViewData, APKViewData apkViewData, CompanyViewData companyViewData) {
        // The chat and knowledge view data are passed to the base presenter, which exposes them as
        // mChatViewData and mKnowledgeViewData.
        super(chatViewData, knowledgeViewData);
        mGroupViewData = groupViewData;
        mInvitationViewData = invitationViewData;
        mQiniuViewData = qiniuViewData;
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }

    /**
     * After the base class stores the session, it reads the newest local page (offset 0, up to 20
     * messages) and renders it without replacing the list. For a session that was already synced,
     * a page shorter than 20 means nothing older exists, so paging stops. For an unsynced session
     * (status 0) the flag is left alone, because initData will sync from the network.
     */
    @Override
    public void setSession(Session session) {
        super.setSession(session);
        if (session != null) {
            mChatViewData.getUserOrGroupMessageFromLocal(session.id, 0, 20)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {

                        @Override
                        public void onNext(List<SessionMsgEntity> sessionMsgEntities) {
                            if (mSession.synchronizeStatus != 0 && (sessionMsgEntities == null || sessionMsgEntities.size() < 20)) {
                                mHasMoreData = false;
                            }
                            // Counts toward the unread-divider maths in the later paging methods.
                            loadedDataSize += sessionMsgEntities.size();
                            mView.renderData(sessionMsgEntities, false);
                        }
                    });
        }
    }

    @Override
    public void setCurrentSessionId(String sessionId) {
        util().socketManager().setCurrentSession(sessionId);
    }

    /**
     * A session whose synchronizeStatus is 0 gets its first page from the network. After that, the
     * first 20 messages are re-read from the local store, so the rendered list comes from the
     * store rather than straight from the network answer. Sessions that are already synced only
     * refresh the group detail, without writing it to the local Session row.
     */
    @Override
    public void initData() {
        mGroupMemberCount = 0;
        if (mSession.synchronizeStatus == 0) {
            //同步第一页
            mHasSynchronize = true;
            // An empty sinceTime asks for the newest page. The page size of 20 matches the local
            // re-read in the flatMap below.
            mChatViewData.getUserOrGroupMessageFromNet(mSession.type, mSession.id, "", false, "", 20, mView.context())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(bindToDestroyEvent())
                    .compose(new MsgLoadingTransformer())
                    .flatMap(new Func1<List<SessionMsgEntity>, Observable<List<SessionMsgEntity>>>() {
                        @Override
                        public Observable<List<SessionMsgEntity>> call(List<SessionMsgEntity> sessionMsgEntities) {
                            return mChatViewData.getUserOrGroupMessageFromLocal(mSession.id, 0, 20);
                        }
                    }).subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {

                @Override
                public void onNext(List<SessionMsgEntity> sessionMsgEntities) {
                    if (sessionMsgEntities == null || sessionMsgEntities.size() < 20) {
                        mHasMoreData = false;
                    }
                    MDEventBus.getBus().post(new EventChatListReload());
                    // Marks the session as synced in memory and tells other screens through the
                    // event, so the next initData takes the else branch.
                    mSession.synchronizeStatus = 1;
                    MDEventBus.getBus().post(new SessionSynchronizeStatusEvent(mSession.id, 1));
                    // Assigned rather than added, because this render replaces any list that
                    // setSession drew earlier.
                    loadedDataSize = sessionMsgEntities.size();
                    mView.renderData(sessionMsgEntities, true);
                    // Type 2 sessions are the only ones whose group detail is fetched. On the
                    // first sync the detail is also written to the local Session row.
                    if (mSession.type == 2) {
                        initGroupDetail(true);//第一次进来拉下群组详情
                    }
                }
            });

        } else {
            if (mSession.type == 2) {
                initGroupDetail(false);//不是第一次拉取群组详情
            }
        }
    }

    /**
     * Emits the cached mGroupDetail first and then the network result, so onNext can run twice. A
     * null cache, as on the first call, is skipped by the null check. A detail with groupStatus 0
     * or 2, or one where the user is no longer in the group, only posts EventRemovedFromGroup. Any
     * other detail updates the session name, post and push flags in memory, refreshes the title
     * and admin flag, and, when updateLocal is true, also writes name, push flag, avatar and post
     * flag to the Session table row that matches the group id.
     */
    @Override
    public void initGroupDetail(final boolean updateLocal) {
        Observable.just(mGroupDetail)
                .concatWith(mGroupViewData.getGroupDetail(mSession.id))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<GroupDetail>() {
                    @Override
                    public void onNext(GroupDetail groupDetail) {
                        if (groupDetail == null) {
                            return;
                        }
                        if (groupDetail.groupStatus == 0 || groupDetail.groupStatus == 2 || !groupDetail.inGroup) {
                            MDEventBus.getBus().post(new EventRemovedFromGroup(mSession.id, ""));
                        } else {
                            mGroupMemberCount = groupDetail.userCount;
                            // The name is copied on every emission because the group name can
                            // change on the server.
                            mSession.name = groupDetail.groupName; // 有可能被修改
                            mSession.ispost = groupDetail.isPost;
                            mSession.ispush = groupDetail.isPushNotice;
                            if (updateLocal) {
                                mChatViewData.updateValue(Session.class,
                                        new SQLOperator[]{Session_Table.name.eq(groupDetail.groupName),
                                                Session_Table.ispush.eq(groupDetail.isPushNotice),
                                                Session_Table.avatar.eq(groupDetail.avatar),
                                                Session_Table.ispost.eq(groupDetail.isPost)},
                                        Session_Table.id.eq(groupDetail.groupId));
                            }
                            mView.updateTitle();
                            mGroupDetail = groupDetail;
                            // Stops at the first member whose contactId matches the current
                            // account. Withdrawing group messages later depends on the admin flag
                            // found here.
                            for (GroupMember groupMember : mGroupDetail.mMembers) {
                                if (TextUtils.equals(groupMember.contactId, getCurUserAccountId())) {
                                    mIsGroupAdmin = groupMember.groupUserRole == 1;
                                    break;
                                }
                            }
                            mView.setGroupAdminStaus(mIsGroupAdmin);
                        }
                    }
                });
    }

    /**
     * Ignored while another chain that uses MsgLoadingTransformer is still subscribed, so fast
     * scrolling cannot start overlapping page requests. Pages are always 20 messages here and
     * never scroll to the unread position.
     */
    @Override
    public void getMoreData(String sinceTime) {
        //正在加载时不重复请求
        if (mIsLoading) {
            return;
        }
        getMoreData(sinceTime, 20, false);
    }

    /**
     * Fetches one page from the network. An empty sinceTime means a full refresh: the count
     * restarts at 0, the result replaces the list, and EventMessageUpdated is posted on
     * completion. A non-empty sinceTime appends older messages. The page is then merged with local
     * unsent messages whose time falls between the page's last message and sinceTime. The loading
     * transformer is applied after the flatMap, so mIsLoading covers the merge too.
     */
    private void getMoreData(final String sinceTime, final int pageSize, final boolean scrollToUnReadPosition) {
        mChatViewData.getUserOrGroupMessageFromNet(mSession.type, mSession.id, sinceTime, false, null, pageSize, mView.context())
                .compose(bindToDestroyEvent())
                .flatMap(new Func1<List<SessionMsgEntity>, Observable<List<SessionMsgEntity>>>() {
                    @Override
                    public Observable<List<SessionMsgEntity>> call(List<SessionMsgEntity> sessionMsgEntities) {
                        if (sessionMsgEntities == null || sessionMsgEntities.size() < pageSize) {
                            mHasMoreData = false;
                        }
                        // Resetting to zero on a refresh makes the following += equal the size of
                        // this page alone.
                        if (TextUtils.isEmpty(sinceTime)) {
                            loadedDataSize = 0;
                        } else {
                            //顺道判断最后一条未读消息是否被加载出来
                            if (mSession.count > loadedDataSize && loadedDataSize + sessionMsgEntities.size() >= mSession.count) {
                                sessionMsgEntities.get(mSession.count - loadedDataSize - 1).showUnReadDivider = true;
                            }
                        }
                        loadedDataSize += sessionMsgEntities.size();
                        // The last message's time opens the local-merge window. An empty page
                        // leaves it empty.
                        String lastTime;
                        if (sessionMsgEntities.size() > 0) {
                            lastTime = sessionMsgEntities.get(sessionMsgEntities.size() - 1).time;
                        } else {
                            lastTime = "";
                        }
                        return mergeLocalMessage(sessionMsgEntities, lastTime, sinceTime);
                    }
                })
                .compose(new MsgLoadingTransformer())
                .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {
                    @Override
                    public void onCompleted() {
                        if (TextUtils.isEmpty(sinceTime)) {
                            MDEventBus.getBus().post(new EventMessageUpdated());
                        }
                        if (scrollToUnReadPosition) {
                            mView.scrollForFloatingLabel();
                        }
                    }

                    @Override
                    public void onNext(List<SessionMsgEntity> sessionMsgEntities) {
                        if (TextUtils.isEmpty(sinceTime)) {
                            mView.renderData(sessionMsgEntities, true);
                        } else {
                            mView.addData(sessionMsgEntities);
                        }
                    }

                    // After the default error handling, the error is shown in one of two ways: as
                    // the unread-jump error when the caller was scrolling to unread messages, or
                    // as the plain load-more error.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (scrollToUnReadPosition) {
                            mView.showGetUnreadOrAtMsgError(e);
                        } else {
                            mView.showGetMoreError();
                        }
                    }
                });
    }

    /**
     * Sends with no mentions, so atUserIds becomes "[]".
     */
    @Override
    public void sendMessage(SessionMsgEntity sessionMsg, boolean mode, String localPath) {
        sendMessage(sessionMsg, null, mode, localPath);
    }

    /**
     * Sends as a message with no mentions and mode false.
     */
    @Override
    public void sendLocalVideo(SessionMsgEntity message, String localPath) {
        sendMessage(message, null, false, localPath);
    }

    /**
     * Stores the mentioned account ids as a JSON array string on the message before the socket
     * manager sends it.
     */
    @Override
    public void sendMessage(SessionMsgEntity sessionMsg, List<String> atMembers, boolean mode, String localPath) {
        if (atMembers == null) {
            sessionMsg.atUserIds = "[]";
        } else {
            // A mention of "all" replaces every other id. For example, ["u1", "all", "u2"] becomes
            // ["all"]. The caller's list is changed in place.
            if (atMembers.contains("all")) {
                atMembers.removeAll(atMembers);
                atMembers.add("all");
            }
            JSONArray atJsonArray = new JSONArray(atMembers);
            sessionMsg.atUserIds = atJsonArray.toString();
        }
        util().socketManager().sendMessage(sessionMsg, mode, localPath);
    }

    /**
     * The loading dialog covers the delete. Both a false result and an error lead to
     * onMsgDeleteFail.
     */
    @Override
    public void deleteMessage(final SessionMsgEntity sessionMsg) {
        mChatViewData.deleteMessage(sessionMsg)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        if (isSuccess) {
                            mView.onMsgDeleteSuccess(sessionMsg);
                            MDEventBus.getBus().post(new EventMessageUpdated());
                        } else {
                            // Routes a false result into the same failure callback that errors
                            // use.
                            onError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onMsgDeleteFail(sessionMsg);
                    }
                });
    }

    /**
     * Builds the draft as JSON. "draft" holds the typed text. "atUsers" is added only for type 2
     * sessions whose text has UserColorSpan mentions, and is stored as a Gson-encoded string of
     * account id and text pairs. "refer" is added only when a quote is present and its id, user
     * name and text are all non-empty. The event is posted even when the JSON stays empty, so an
     * empty editor also sends a change.
     */
    @Override
    public void updateDraft(Editable editable, boolean hasRefer, String referMsgId, String referUserName, String referMsgText, boolean referIsRevoke) {
        JSONObject data = new JSONObject();
        JSONObject referObject = new JSONObject();
        try {
            if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                data.put("draft", editable);
                if (mSession.type == 2) {
                    UserColorSpan[] atSpans = editable.getSpans(0, editable.length(), UserColorSpan.class);
                    if (atSpans != null && atSpans.length > 0) {
                        List<ChatDraftAtEntity> atList = new ArrayList<>();
                        for (UserColorSpan atSpan : atSpans) {
                            atList.add(new ChatDraftAtEntity(atSpan.accountId, atSpan.mText));
                        }
                        data.put("atUsers", new Gson().toJson(atList));
                    }
                }
            }
            if (hasRefer && !TextUtils.isEmpty(referMsgId) && !TextUtils.isEmpty(referUserName) && !TextUtils.isEmpty(referMsgText)) {
                referObject.put("referMsgId", referMsgId);
                referObject.put("referUserName", referUserName);
                referObject.put("referMsgText", referMsgText);
                referObject.put("referIsRevoke", referIsRevoke);
                data.put("refer", referObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //草稿不为空并且会话不存在的情况
        if (data.length() > 0 && !mChatViewData.hasLocalSession(mSession.id)) {
            if (TextUtils.isEmpty(mSession.createTime)) {
                mSession.createTime = DateUtil.convertLongToStr(System.currentTimeMillis());
                //手动生成一条消息体
                SessionInnerMsgEntity msg = new SessionInnerMsgEntity();
                msg.id = mSession.id;
                MsgEntity msgEntity = new MsgEntity();
                msgEntity.id = mSession.id;
                msgEntity.con = "我们已是好友,开始聊天吧...";
                msg.msg = msgEntity;
                mSession.msg = msg;
            }
            mChatViewData.insertSession(mSession);
        }
        MDEventBus.getBus().post(new EventSessionDraftChanged(mSession.id, data));
    }

    /**
     * Does nothing for a null or empty list. Otherwise it sends the contacts' contactIds as one
     * invitation for this session and calls inviteMemberSuccess when the request succeeds.
     */
    @Override
    public void addMembers(List<Contact> list) {
        if (list == null || list.isEmpty()) return;
        List<String> tempList = new ArrayList<>();
        for (Contact contact : list) {
            tempList.add(contact.contactId);
        }
        mInvitationViewData.inviteUserByAccountIds(mSession.id, 1, tempList)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.inviteMemberSuccess();
                    }
                });
    }

    /**
     * Makes no request and only reports success to the view.
     */
    @Override
    public void addMemberFromInvitation(Contact contact) {
        mView.inviteMemberSuccess();
    }

    /**
     * atIds is a comma-separated list, and only its last id is the target. If that message is
     * already loaded, the view just scrolls. Otherwise it fetches the range from the target to the
     * oldest loaded message, measured by the last element of mData. It merges local unsent
     * messages between the range's last time and that loaded message's time, appends the result,
     * and scrolls on completion. Any exception thrown while setting this up is only logged.
     */
    @Override
    public void loadAtMsgData(String atIds, final List<SessionMsgEntity> mData) {
        try {
            int size = mData.size();
            String[] ids = atIds.split(",");
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(mData.get(i).id, ids[ids.length - 1])) {
                    mView.scrollForFloatingLabel();
                    return;
                }
            }
            // An empty list gives null, which is passed as the open end of the range and of the
            // merge window.
            final SessionMsgEntity lastEntity = mData.size() > 0 ? mData.get(mData.size() - 1) : null;
            mChatViewData.getUserOrGroupMessageInRange(mSession.type, mSession.id, ids[ids.length - 1], lastEntity != null ? lastEntity.id : null, mView.context())
                    .flatMap(new Func1<List<SessionMsgEntity>, Observable<List<SessionMsgEntity>>>() {
                        @Override
                        public Observable<List<SessionMsgEntity>> call(List<SessionMsgEntity> sessionMsgEntities) {
                            loadedDataSize += sessionMsgEntities.size();
                            String lastTime;
                            if (sessionMsgEntities.size() > 0) {
                                lastTime = sessionMsgEntities.get(sessionMsgEntities.size() - 1).time;
                            } else {
                                lastTime = "";
                            }
                            return mergeLocalMessage(sessionMsgEntities, lastTime, lastEntity != null ? lastEntity.time : null);
                        }
                    })
                    .compose(new MsgLoadingTransformer())
                    .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {
                        @Override
                        public void onCompleted() {
                            mView.scrollForFloatingLabel();
                        }

                        @Override
                        public void onNext(List<SessionMsgEntity> sessionMsgEntities) {
                            mView.addData(sessionMsgEntities);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mView.showGetUnreadOrAtMsgError(e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads enough messages to reach the oldest unread one. If the loaded count already covers
     * mSession.count, the unread messages are in memory and the view only scrolls.
     */
    @Override
    public void loadUnReadMsgData(final String sinceTime) {
        if (loadedDataSize >= mSession.count) {
            mView.scrollForFloatingLabel();
            return;
        }
        // Requests the missing unread messages plus 10 more. For example, count 30 with 20 loaded
        // gives 30 - 20 + 10 = 20.
        final int loadCount = mSession.count - loadedDataSize + 10;
        mChatViewData.getUserOrGroupMessageFromNet(mSession.type, mSession.id, sinceTime, false, null, loadCount, mView.context())
                .compose(bindToDestroyEvent())
                .flatMap(new Func1<List<SessionMsgEntity>, Observable<List<SessionMsgEntity>>>() {
                    @Override
                    public Observable<List<SessionMsgEntity>> call(List<SessionMsgEntity> sessionMsgEntities) {
                        if (sessionMsgEntities == null || sessionMsgEntities.size() < loadCount) {
                            mHasMoreData = false;
                        }
                        if (TextUtils.isEmpty(sinceTime)) {
                            loadedDataSize = 0;
                        } else {
                            // Divider index is the number of still-missing unread messages, minus
                            // one if initData synced in this screen. For example, count 30 and 20
                            // loaded gives index 10, or 9 after a sync.
                            sessionMsgEntities.get(mSession.count - loadedDataSize - (mHasSynchronize ? 1 : 0)).showUnReadDivider = true;
                        }
                        loadedDataSize += sessionMsgEntities.size();
                        String lastTime;
                        if (sessionMsgEntities.size() > 0) {
                            lastTime = sessionMsgEntities.get(sessionMsgEntities.size() - 1).time;
                        } else {
                            lastTime = "";
                        }
                        return mergeLocalMessage(sessionMsgEntities, lastTime, sinceTime);
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {//当加载失败的时候从本地获取未读消息并定位
                        mChatViewData.getUserOrGroupMessageFromLocal(mSession.id, loadedDataSize, mSession.count - loadedDataSize)
                                .subscribeOn(Schedulers.newThread())
                                .unsubscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {
                                    @Override
                                    public void onNext(List<SessionMsgEntity> sessionMsgEntities) {
                                        if (!sessionMsgEntities.isEmpty()) {
                                            sessionMsgEntities.get(sessionMsgEntities.size() - 1).showUnReadDivider = true;
                                        }
                                        mView.addData(sessionMsgEntities);
                                    }

                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                        mView.scrollForFloatingLabel();
                                    }
                                });
                    }
                })
                .compose(new MsgLoadingTransformer())
                .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {

                    @Override
                    public void onCompleted() {
                        if (TextUtils.isEmpty(sinceTime)) {
                            MDEventBus.getBus().post(new EventMessageUpdated());
                        }
                        mView.scrollForFloatingLabel();
                    }

                    @Override
                    public void onNext(List<SessionMsgEntity> sessionMsgEntities) {
                        if (TextUtils.isEmpty(sinceTime)) {
                            mView.renderData(sessionMsgEntities, true);
                        } else {
                            mView.addData(sessionMsgEntities);
                        }
                    }
                });
    }

    /**
     * Fetches local messages for this session that were not sent successfully between startTime
     * and endTime. It adds them to mData and sorts mData in place by SessionMsgEntity's natural
     * order, so unsent messages appear among the server messages. The returned list is the same
     * mData object.
     */
    private Observable<List<SessionMsgEntity>> mergeLocalMessage(final List<SessionMsgEntity> mData, String startTime, String endTime) {
        return mChatViewData.getUserOrGroupLocalUnSuccessMessage(mSession.id, startTime, endTime)
                .map(new Func1<List<SessionMsgEntity>, List<SessionMsgEntity>>() {
                    @Override
                    public List<SessionMsgEntity> call(List<SessionMsgEntity> sessionMsgEntities) {
                        mData.addAll(sessionMsgEntities);
                        Collections.sort(mData);
                        return mData;
                    }
                });
    }

    /**
     * Looks up the knowledge node that the message card points to. A node with visible_type 4 is
     * passed to the view; any other value shows the no-permission message.
     */
    @Override
    public void getUserRootExist(SessionMsgEntity sessionMsg) {
        mKnowledgeViewData.getNodeDetail(sessionMsg.msgCard.entityid)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        if (node.visible_type == 4) {
                            mView.getUserRootExist(true, node);
                        } else {
                            mView.showMsg(getString(R.string.no_permission));
                        }
                    }
                });
    }

    /**
     * Withdraws a one-to-one message. The target is the recipient id of the message.
     */
    @Override
    public void withdrawUserMessage(SessionMsgEntity item, String revokeTag, int revokeType) {
        util().socketManager().withdrawUserMessage(item, item.id, item.to.id, revokeTag, revokeType);
    }

    /**
     * Passes the current account as the operator only when mIsGroupAdmin is true, so its value
     * depends on the latest initGroupDetail result.
     */
    @Override
    public void withdrawGroupMessage(SessionMsgEntity item, String revokeTag, String userId, int revokeType) {
        util().socketManager().withdrawGroupMessage(item, item.id, mIsGroupAdmin ? getCurUserAccountId() : null, item.to.id, userId, revokeType);
    }

    /**
     * Always passes the current account as the operator, whatever mIsGroupAdmin is.
     */
    @Override
    public void withdrawGroupMessageFromAdmin(SessionMsgEntity item, String revokeTag, String userId, int revokeType) {
        util().socketManager().withdrawGroupMessage(item, item.id, getCurUserAccountId(), item.to.id, userId, revokeType);
    }


    /**
     * After a reconnect, loads the locally stored successful messages after messageTime. faultMsg,
     * computed before the query, is true only when messageTemp is a different message and
     * compareTime(messageTime, messageTemp.time) is negative. The view uses it to tell possibly
     * missing messages from plain unread ones.
     */
    @Override
    public void loadMessageWhenSocketReConnect(String messageId, String messageTime, SessionMsgEntity messageTemp) {
        //去除刚通过socket长链新发送过来的消息的漏消息提醒
        final boolean faultMsg = !TextUtils.equals(messageTemp.id, messageId) && DateUtil.compareTime(messageTime, messageTemp.time) < 0;
        mChatViewData.getMessageAfterDateFromLocalSuccess(mSession.id, messageTime)
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {
                    @Override
                    public void onNext(List<SessionMsgEntity> sessionMsgEntities) {
                        mView.loadUnreadMessage(sessionMsgEntities, messageId, faultMsg);
                    }
                });
    }

    /**
     * Fetches the newest 20 successful messages. It stops if the list is empty or if its first
     * entry is already messageId. Otherwise the last entry decides faultMsg, with the same id and
     * time test used on reconnect.
     */
    @Override
    public void getLatestSuccessMessage(final String messageId, final String messageTime) {
        mChatViewData.getLatestSuccessMessage(mSession.type, mSession.id, "", false, "", 20, mView.context())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {
                    @Override
                    public void onNext(List<SessionMsgEntity> sessionMsgEntities) {
                        if (sessionMsgEntities.isEmpty()) return;
                        if (sessionMsgEntities.get(0).id.equals(messageId)) {
                            return;
                        }
                        boolean faultMsg = false;
                        // true 为网络异常 需要重新加载 false 为未读消息
                        SessionMsgEntity entity = sessionMsgEntities.get(sessionMsgEntities.size() - 1);
                        if (!TextUtils.equals(entity.id, messageId) && DateUtil.compareTime(messageTime, entity.time) < 0) {
                            faultMsg = true;
                        }
                        mView.loadUnreadMessage(sessionMsgEntities, messageId, faultMsg);

                    }
                });
    }

    /**
     * Fetches messages between the two ids to fill a gap. A failure is reported with the list
     * position so the view can mark that gap.
     */
    @Override
    public void getFaultMessage(final int position, final String startMessageId, final String endMessageId) {
        mChatViewData.getUserOrGroupMessageInRange(mSession.type, mSession.id, startMessageId, endMessageId, mView.context())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {
                    @Override
                    public void onNext(List<SessionMsgEntity> sessionMsgEntities) {
                        mView.loadFaultMessage(sessionMsgEntities, startMessageId, endMessageId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showLoadFaultMessageError(position, e);
                    }
                });
    }

    /**
     * Jumps straight to the quoted message if it is loaded. Otherwise it shows a loading dialog
     * whose cancel unsubscribes the lookup. Then it fetches the range from the quoted message to
     * the oldest loaded one, followed by a network page of 10 after the range's last time. The
     * subscriber receives the local messages between the last of those and the oldest loaded
     * message's time. The chain runs on the io scheduler and delivers on the main thread.
     */
    @Override
    public void getReferMsg(final String referMsgId, final ArrayList<SessionMsgEntity> mData) {
        for (SessionMsgEntity sessionMsg : mData) {
            if (TextUtils.equals(referMsgId, sessionMsg.id)) {
                mView.scrollToReferMsg(mData.indexOf(sessionMsg));
                return;
            }
        }
        mView.showLoadingDialog(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelRequest();
            }
        });
        // Time and id of the oldest loaded message. Both are read before the request starts, so
        // later changes to mData do not move the range.
        final String startMsgId = mData.get(mData.size() - 1).id;
        final String startMsgTime = mData.get(mData.size() - 1).time;
        // The list size is captured now because the found message's position is this offset plus
        // its index in the new data.
        mGetReferSubscriber = createReferSubscribe(referMsgId, mData.size());
        final int pageSize = 10;
        //先取区间内消息 再补充网络和数据库的数据
        mChatViewData.getUserOrGroupMessageInRange(mSession.type, mSession.id, referMsgId, startMsgId, mView.context())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .flatMap(new Func1<List<SessionMsgEntity>, Observable<List<SessionMsgEntity>>>() {
                    @Override
                    public Observable<List<SessionMsgEntity>> call(final List<SessionMsgEntity> sessionMsgEntities) {
                        return mChatViewData.getUserOrGroupMessageFromNet(mSession.type, mSession.id, sessionMsgEntities.get(sessionMsgEntities.size() - 1).time, false, "", pageSize, mView.context())
                                .map(new Func1<List<SessionMsgEntity>, List<SessionMsgEntity>>() {
                                    @Override
                                    public List<SessionMsgEntity> call(List<SessionMsgEntity> netMsgList) {
                                        // A short network page ends paging, as in the other paging
                                        // paths.
                                        if (netMsgList == null || netMsgList.size() < pageSize) {
                                            mHasMoreData = false;
                                        }
                                        sessionMsgEntities.addAll(netMsgList);
                                        return sessionMsgEntities;
                                    }
                                });
                    }
                })
                .flatMap(new Func1<List<SessionMsgEntity>, Observable<List<SessionMsgEntity>>>() {
                    @Override
                    public Observable<List<SessionMsgEntity>> call(List<SessionMsgEntity> netMsgList) {
                        return mChatViewData.getUserMessageFromLocal(mSession.id, netMsgList.get(netMsgList.size() - 1).time, startMsgTime);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mGetReferSubscriber);
    }

    /**
     * Unsubscribes only the quoted-message lookup. Other requests are bound to the destroy event.
     */
    @Override
    public void cancelRequest() {
        if (mGetReferSubscriber != null) {
            mGetReferSubscriber.unsubscribe();
        }
    }

    @Override
    public void updateRevokeMessage(String msgId) {
        mChatViewData.updateRevokeMessage(msgId, getString(R.string.withdraw_a_message));
    }

    /**
     * Appends the received messages, then scrolls to the quoted one if it is among them. For
     * example, with 40 messages loaded before and the quote at index 3 of the new list, the view
     * scrolls to 43. If the quote is not found, the dialog is only hidden. On error the dialog is
     * hidden and the error is shown.
     */
    private SimpleSubscriber<List<SessionMsgEntity>> createReferSubscribe(final String referMsgId, final int size) {
        return new SimpleSubscriber<List<SessionMsgEntity>>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoadingDialog();
                mView.showError(e);
            }

            @Override
            public void onNext(List<SessionMsgEntity> sessionMsgEntities) {
                mView.addData(sessionMsgEntities);
                for (SessionMsgEntity sessionMsg : sessionMsgEntities) {
                    //查找消息
                    if (TextUtils.equals(sessionMsg.id, referMsgId)) {
                        mView.scrollToReferMsg(size + sessionMsgEntities.indexOf(sessionMsg));
                        return;
                    }
                }
                mView.hideLoadingDialog();
            }
        };
    }


    /**
     * Cancels the quoted-message lookup after the base cleanup and drops the reference.
     */
    @Override
    public void destroy() {
        super.destroy();
        cancelRequest();
        mGetReferSubscriber = null;
    }

    /**
     * Runs only for messages flagged needDeleteFile that have a non-empty preview_url. It
     * exchanges that value through the DispatchViewData, writes the result to both preview_url and
     * url, saves the message and replaces it in the view. Errors are ignored.
     */
    @Override
    public void getPreviewUrl(final SessionMsgEntity message) {
        if (message.needDeleteFile) {
            if (message.msg != null && message.msg.fileEntity != null && !TextUtils.isEmpty(message.msg.fileEntity.preview_url)) {
                mQiniuViewData.getQiNiuPreviewUrl(message.msg.fileEntity.preview_url)
                        .compose(RxUtil.commonNoShowError(mView))
                        .compose(bindToDestroyEvent())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(String preview_url) {
                                message.msg.fileEntity.preview_url = preview_url;
                                message.msg.fileEntity.url = preview_url;
                                mChatViewData.saveOneSessionMsg(message);
                                mView.replaceData(message);
                            }
                        });
            }
        }
    }

    /**
     * A card URL containing "public/record" opens straight in a web view with URL parsing turned
     * off. Otherwise it loads the app detail and opens the worksheet view tab for the card's app,
     * section and view. The worksheet id comes from the card's entityid, then extra.worksheetId,
     * and falls back to an empty string.
     */
    @Override
    public void getIsInAppJump(final SessionMsgEntity message) {
        final String url = message.msgCard.url;
        String appId = message.msgCard.extra.appId;
        if (!TextUtils.isEmpty(url) && url.contains("public/record")) {//已经是公开填写了
            Bundler.webViewActivity(url, getClass(), null).mNoParseUrlLoad(true)
                    .start(mView.context());
            return;
        }

        // The second argument comes from a version check against "5.1.1", and the third is the
        // app's web language.
        mApkViewData.getAppDetail(appId,
                OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.1.1"),
                LanguageUtil.getLocalWebLang())
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<AppDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an APIException with code 300006, on a card whose URL contains
                        // "public", falls back to the web view. Every other error is dropped here.
                        if (e instanceof APIException && ((APIException) e).errorCode == 300006 && !TextUtils.isEmpty(url) && url.contains("public")) {//为错误码300006 并且是公开填写
                            Bundler.webViewActivity(url, getClass(), null).mNoParseUrlLoad(true)
                                    .start(mView.context());
                        }
                    }

                    @Override
                    public void onNext(AppDetailData appDetailData) {
                        AppWorkSheet workSheet = new AppWorkSheet();
                        workSheet.workSheetName = message.msgCard.title;
                        if (!TextUtils.isEmpty(message.msgCard.entityid)) {
                            workSheet.workSheetId = message.msgCard.entityid;
                        } else {
                            workSheet.workSheetId = !TextUtils.isEmpty(message.msgCard.extra.worksheetId) ? message.msgCard.extra.worksheetId : "";
                        }
                        Bundler.newWorkSheetViewTabActivity(message.msgCard.extra.appId,
                                workSheet,
                                message.msgCard.extra.appSectionId)
                                .mCurrentViewId(message.msgCard.extra.viewId).start(mView.context());
                    }
                });
    }

    /**
     * Reads the current account's app setting from the local store and hands it to the view.
     */
    @Override
    public void getSetting() {
        mCompanyViewData.getAppSettingFromLocal(getCurUserAccountId())
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<AppSetting>() {
                    @Override
                    public void onNext(AppSetting result) {
                        mView.renderAppSetting(result);
                    }
                });
    }

    /**
     * Stays 0 until a group detail arrives, and is reset to 0 by initData.
     */
    @Override
    public int getGroupMemberCount() {
        return mGroupMemberCount;
    }

    @Override
    public int getMaxImageSelectCount() {
        return MAX_IMAGE_SELECT_COUNT;
    }

    /**
     * Paging callers check this before asking for older pages.
     */
    @Override
    public boolean hasMoreData() {
        return mHasMoreData;
    }

    /**
     * Applies destroy binding and the shared RxUtil.common handling, and sets mIsLoading while
     * subscribed. Because the flag is cleared on unsubscribe, it also resets when the chain ends
     * through completion, error or the destroy event.
     */
    private class MsgLoadingTransformer implements Observable.Transformer<List<SessionMsgEntity>, List<SessionMsgEntity>> {

        @Override
        public Observable<List<SessionMsgEntity>> call(Observable<List<SessionMsgEntity>> listObservable) {
            return listObservable
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.common(mView))
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            mIsLoading = true;
                        }
                    })
                    .doOnUnsubscribe(new Action0() {
                        @Override
                        public void call() {
                            mIsLoading = false;
                        }
                    });
        }
    }
}
