package com.lorbedor.data.cache.db.chat;

import android.text.TextUtils;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.chat.MessageCount;
import com.lorbedor.data.model.local.chat.MsgEntity;
import com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity;
import com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionAtMsgEntity;
import com.lorbedor.data.model.local.chat.SessionInnerMsgEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity_Table;
import com.lorbedor.data.model.local.chat.SessionMsgTopEntity;
import com.lorbedor.data.model.local.chat.SessionSocketGroupMessageEntity;
import com.lorbedor.data.model.local.chat.SessionUser;
import com.lorbedor.data.model.local.chat.Session_Table;
import com.lorbedor.data.util.IResUtil;
import com.dalteza.utils.DateUtil;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

/**
 * Local database source for chat sessions and their messages, built on DbHelper over the Session
 * and SessionMsgEntity tables of the current user. A session's unread messages are counted in
 * count when they notify and in weakNum when the session is muted.
 */
public class ChatDataSourceDb implements IChatDataSource {

    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

    private final DbHelper mDbHelper;
    private final IResUtil mResUtil;

    public ChatDataSourceDb(DbHelper dbHelper, IResUtil resUtil) {
        mDbHelper = dbHelper;
        mResUtil = resUtil;
    }

    /**
     * The sessions sorted as the chat list shows them; count is how many to return, -1 for all. They are read when
     * the observable is subscribed, on the caller's scheduler, so a read queued after a refresh sees its rows.
     */
    @Override
    public Observable<List<Session>> getChatList(final int count) {
        return Observable.defer(new Func0<Observable<List<Session>>>() {
            @Override
            public Observable<List<Session>> call() {
                List<Session> sessions = sortedSessions();
                if (count >= 0 && sessions.size() > count) {
                    sessions = new ArrayList<>(sessions.subList(0, count));
                }
                return Observable.just(sessions);
            }
        });
    }

    private List<Session> sortedSessions() {
        List<Session> sessions = mDbHelper.selectNormal(Session.class, Session_Table.createTime, false);
        if (sessions == null) {
            return new ArrayList<>();
        }
        Collections.sort(sessions);
        return sessions;
    }

    @Override
    public Session getSessionFromLocal(String accountId) {
        return mDbHelper.selectSingleNormal(Session.class, Session_Table.id.eq(accountId));
    }

    @Override
    public Observable<Session> getSession(String accountId) {
        return mDbHelper.selectSingle(Session.class, Session_Table.id.eq(accountId));
    }

    /**
     * An unread message counts in count when it notifies or mentions the user, else in weakNum.
     */
    @Override
    public boolean addUnReadCount(String accountId, boolean isAt, boolean isNotify, int count) {
        Session session = getSessionFromLocal(accountId);
        if (session == null) {
            return false;
        }
        if (isAt || isNotify) {
            session.count += count;
        } else {
            session.weakNum += count;
        }
        return mDbHelper.save(session);
    }

    @Override
    public boolean addUnReadCount(String accountId, boolean isAt, boolean isNotify) {
        return addUnReadCount(accountId, isAt, isNotify, 1);
    }

    @Override
    public boolean clearUnReadCount(String accountId) {
        Session session = getSessionFromLocal(accountId);
        if (session == null) {
            return false;
        }
        session.count = 0;
        session.weakNum = 0;
        session.atMsg = null;
        return mDbHelper.save(session);
    }

    @Override
    public Observable<Boolean> clearAllUnReadCount() {
        return Observable.just(mDbHelper.update(Session.class,
                new SQLOperator[]{Session_Table.count.eq(0), Session_Table.weakNum.eq(0)}));
    }

    @Override
    public void updateSessionMsgTime(String sessionId, String updateTime) {
        mDbHelper.update(Session.class, new SQLOperator[]{Session_Table.createTime.eq(updateTime)},
                Session_Table.id.eq(sessionId));
    }

    @Override
    public void updateTopInfo(String accountId, boolean isTop) {
        Session session = getSessionFromLocal(accountId);
        if (session == null) {
            return;
        }
        SessionMsgTopEntity topInfo = new SessionMsgTopEntity();
        topInfo.isTop = isTop;
        topInfo.time = isTop ? DateUtil.getStr(new Date(), TIME_FORMAT) : null;
        session.topInfo = topInfo;
        mDbHelper.save(session);
    }

    /**
     * Groups are muted by not pushing them; other sessions by their silent flag, as
     * Session.isSilent reads them.
     */
    @Override
    public void updateSessionSilent(String accountId, boolean muteNotification) {
        Session session = getSessionFromLocal(accountId);
        if (session == null) {
            return;
        }
        if (session.type == Session.Type.GROUP) {
            session.ispush = !muteNotification;
        } else {
            session.mIsSilent = muteNotification;
        }
        mDbHelper.save(session);
    }

    @Override
    public boolean deleteSession(String accountId) {
        return mDbHelper.delete(Session.class, Session_Table.id.eq(accountId));
    }

    @Override
    public Observable<Boolean> deleteMsg(SessionMsgEntity entity) {
        return Observable.just(mDbHelper.delete(SessionMsgEntity.class, SessionMsgEntity_Table.autoId.eq(entity.autoId)));
    }

    @Override
    public boolean updateDraft(String accountId, String draft) {
        return mDbHelper.update(Session.class, new SQLOperator[]{Session_Table.draft.eq(draft)},
                Session_Table.id.eq(accountId));
    }

    /**
     * A voice message's status turns 1 once it was played.
     */
    @Override
    public Observable<Boolean> setVoiceAsRead(String messageId) {
        return Observable.just(mDbHelper.update(SessionMsgEntity.class,
                new SQLOperator[]{SessionMsgEntity_Table.status.eq(1)}, SessionMsgEntity_Table.id.eq(messageId)));
    }

    /**
     * Unread messages of the sessions that notify.
     */
    @Override
    public Observable<Integer> getSessionNotifyCount() {
        int count = 0;
        for (Session session : sortedSessions()) {
            if (!session.isSilent()) {
                count += session.count;
            }
        }
        return Observable.just(count);
    }

    /**
     * Unread messages split into those that notify and those of muted sessions.
     */
    @Override
    public Observable<MessageCount> getNewSessionNotifyCount(boolean setUpdateTime) {
        MessageCount messageCount = new MessageCount();
        for (Session session : sortedSessions()) {
            if (session.isSilent()) {
                messageCount.mWeakCount += session.count + session.weakNum;
            } else {
                messageCount.mNormalCount += session.count;
                messageCount.mWeakCount += session.weakNum;
            }
        }
        return Observable.just(messageCount);
    }

    @Override
    public void saveUnreadMessage(List<SessionMsgEntity> data) {
        for (SessionMsgEntity entity : data) {
            saveOrUpdate(entity, true).subscribe();
        }
    }

    /**
     * Makes the message the session's latest one.
     */
    @Override
    public void updateSession(String accountId, SessionMsgEntity entity) {
        Session session = getSessionFromLocal(accountId);
        if (session == null) {
            return;
        }
        SessionInnerMsgEntity inner = new SessionInnerMsgEntity();
        inner.id = entity.id;
        inner.iswd = entity.iswd;
        inner.from = entity.from;
        inner.to = entity.to;
        inner.msg = entity.msg;
        inner.msgCard = entity.msgCard;
        inner.sendStatus = entity.sendStatus;
        inner.time = entity.time;
        inner.type = entity.type;
        inner.wdAdminid = entity.wdAdminid;
        session.msg = inner;
        session.createTime = entity.time;
        mDbHelper.save(session);
    }

    /**
     * A group message from the socket becomes the group session's latest message; the session is
     * created when the group has none yet.
     */
    @Override
    public void updateSession(SessionSocketGroupMessageEntity entity) {
        Session session = getSessionFromLocal(entity.to);
        if (session == null) {
            session = new Session();
            session.id = entity.to;
            session.type = Session.Type.GROUP;
            session.ispush = true;
        }
        session.name = entity.groupname;
        session.avatar = entity.avatar;
        SessionUser from = new SessionUser();
        from.id = entity.from;
        from.name = entity.uname;
        from.logo = entity.logo;
        SessionInnerMsgEntity inner = new SessionInnerMsgEntity();
        inner.id = entity.id;
        inner.iswd = entity.iswd;
        inner.from = from;
        if (entity.msg != null) {
            inner.msg = new MsgEntity();
            inner.msg.con = entity.msg.con;
        }
        inner.time = entity.time;
        inner.type = entity.type;
        session.msg = inner;
        session.createTime = entity.time;
        mDbHelper.save(session);
    }

    @Override
    public void insertSession(Session session) {
        mDbHelper.save(session);
    }

    @Override
    public Observable<Boolean> rename(String accountId, String name) {
        return Observable.just(mDbHelper.update(Session.class, new SQLOperator[]{Session_Table.name.eq(name)},
                Session_Table.id.eq(accountId)));
    }

    @Override
    public Observable<Boolean> noticeChange(String accountId, boolean notice) {
        return Observable.just(mDbHelper.update(Session.class, new SQLOperator[]{Session_Table.ispush.eq(notice)},
                Session_Table.id.eq(accountId)));
    }

    /**
     * The server's full list replaces the stored one; the draft and sync state, which only this
     * device keeps, carry over.
     */
    @Override
    public Observable<List<Session>> updateChatList(List<Session> sessionList) {
        List<Session> stored = sortedSessions();
        for (Session session : sessionList) {
            int index = stored.indexOf(session);
            if (index >= 0) {
                keepLocalState(stored.get(index), session);
            }
        }
        mDbHelper.delete(Session.class);
        mDbHelper.save(Session.class, sessionList);
        return Observable.just(sessionList);
    }

    /**
     * One page of the server's list: saved over the stored rows, the others stay.
     */
    @Override
    public Observable<List<Session>> updateOffsetChatList(List<Session> sessionList) {
        for (Session session : sessionList) {
            Session stored = getSessionFromLocal(session.id);
            if (stored != null) {
                keepLocalState(stored, session);
            }
        }
        mDbHelper.save(Session.class, sessionList);
        return Observable.just(sessionList);
    }

    private static void keepLocalState(Session stored, Session session) {
        session.draft = stored.draft;
        session.synchronizeTime = stored.synchronizeTime;
        session.synchronizeStatus = stored.synchronizeStatus;
    }

    @Override
    public Observable<Boolean> saveNewGroup(Session session) {
        return Observable.just(mDbHelper.save(session));
    }

    @Override
    public Observable<Boolean> saveOrUpdate(Session session) {
        return Observable.just(mDbHelper.save(session));
    }

    @Override
    public Observable<Boolean> updateIsForbiddenSpeak(String accountId, boolean isForbiddenSpeak) {
        Session session = getSessionFromLocal(accountId);
        if (session == null || session.group == null) {
            return Observable.just(false);
        }
        session.group.isForbiddenSpeak = isForbiddenSpeak;
        return Observable.just(mDbHelper.save(session.group));
    }

    /**
     * Marks the session as holding a mention (state AtMsgType.At) or a reply to the user.
     */
    @Override
    public Observable<Boolean> updateAtMsg(String accountId, String msgId, String content, int state) {
        Session session = getSessionFromLocal(accountId);
        if (session == null) {
            return Observable.just(false);
        }
        SessionAtMsgEntity atMsg = new SessionAtMsgEntity();
        atMsg.msgid = msgId;
        atMsg.type = state;
        atMsg.time = DateUtil.getStr(new Date(), TIME_FORMAT);
        session.atMsg = atMsg;
        return Observable.just(mDbHelper.save(session));
    }

    @Override
    public Observable<Boolean> setMsgAsWithDraw(String accountId, NewWithdrawUserMessageEntity newWithdrawUserMessageEntity) {
        return Observable.just(markWithdrawn(accountId, newWithdrawUserMessageEntity.id));
    }

    @Override
    public Observable<Boolean> setGroupMsgAsWithDraw(String accountId, NewWithDrawGroupMessageEntity newWithDrawGroupMessageEntity) {
        return Observable.just(markWithdrawn(accountId, newWithDrawGroupMessageEntity.id));
    }

    private boolean markWithdrawn(String sessionId, String msgId) {
        boolean updated = mDbHelper.update(SessionMsgEntity.class, new SQLOperator[]{SessionMsgEntity_Table.iswd.eq(true)},
                SessionMsgEntity_Table.sessionId.eq(sessionId), SessionMsgEntity_Table.id.eq(msgId));
        Session session = getSessionFromLocal(sessionId);
        if (session != null && session.msg != null && TextUtils.equals(session.msg.id, msgId)) {
            session.msg.iswd = true;
            mDbHelper.save(session);
        }
        return updated;
    }

    @Override
    public SessionMsgEntity getUserOrGroupMessage(String accountId, String msgId) {
        return mDbHelper.selectSingleNormal(SessionMsgEntity.class,
                SessionMsgEntity_Table.sessionId.eq(accountId), SessionMsgEntity_Table.id.eq(msgId));
    }

    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessage(String accountId) {
        return mDbHelper.orderBy(SessionMsgEntity.class, SessionMsgEntity_Table.time, false,
                SessionMsgEntity_Table.sessionId.eq(accountId));
    }

    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessage(String accountId, int msgType) {
        return mDbHelper.orderBy(SessionMsgEntity.class, SessionMsgEntity_Table.time, false,
                SessionMsgEntity_Table.sessionId.eq(accountId), SessionMsgEntity_Table.type.eq(msgType));
    }

    /**
     * The limit messages before chatTime, newest first; with no chatTime the newest ones.
     */
    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessage(String accountId, final String chatTime, final int limit) {
        return getUserOrGroupMessage(accountId).map(new Func1<List<SessionMsgEntity>, List<SessionMsgEntity>>() {
            @Override
            public List<SessionMsgEntity> call(List<SessionMsgEntity> messages) {
                List<SessionMsgEntity> result = TextUtils.isEmpty(chatTime) ? messages : filterByTime(messages, "<", chatTime);
                return result.size() > limit ? new ArrayList<>(result.subList(0, limit)) : result;
            }
        });
    }

    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupSuccessMessage(String accountId, int msgType) {
        return mDbHelper.orderBy(SessionMsgEntity.class, SessionMsgEntity_Table.time, false,
                SessionMsgEntity_Table.sessionId.eq(accountId), SessionMsgEntity_Table.type.eq(msgType),
                SessionMsgEntity_Table.sendStatus.eq(SessionMsgEntity.SendStatus.SUCCESS));
    }

    /**
     * The messages not sent successfully whose time stands in relation sign (">", ">=", "<", "<=")
     * to date.
     */
    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupUnSuccessMessage(String accountId, final String sign, final String date) {
        return mDbHelper.orderBy(SessionMsgEntity.class, SessionMsgEntity_Table.time, false,
                SessionMsgEntity_Table.sessionId.eq(accountId),
                SessionMsgEntity_Table.sendStatus.notEq(SessionMsgEntity.SendStatus.SUCCESS))
                .map(new Func1<List<SessionMsgEntity>, List<SessionMsgEntity>>() {
                    @Override
                    public List<SessionMsgEntity> call(List<SessionMsgEntity> messages) {
                        return filterByTime(messages, sign, date);
                    }
                });
    }

    @Override
    public boolean updateUserOrGroupMessage(String accountId, List<SessionMsgEntity> list) {
        for (SessionMsgEntity entity : list) {
            entity.sessionId = accountId;
        }
        return mDbHelper.save(SessionMsgEntity.class, list);
    }

    @Override
    public Observable<List<SessionMsgEntity>> getUserMessage(String accountId, final String sign, final String date) {
        return getUserOrGroupMessage(accountId).map(new Func1<List<SessionMsgEntity>, List<SessionMsgEntity>>() {
            @Override
            public List<SessionMsgEntity> call(List<SessionMsgEntity> messages) {
                return filterByTime(messages, sign, date);
            }
        });
    }

    /**
     * The messages whose time stands in relation sign (">", ">=", "<", "<=", else equal) to date;
     * times are compared as their fixed-width text.
     */
    private static List<SessionMsgEntity> filterByTime(List<SessionMsgEntity> messages, String sign, String date) {
        List<SessionMsgEntity> result = new ArrayList<>();
        if (messages == null) {
            return result;
        }
        for (SessionMsgEntity message : messages) {
            int compare = (message.time == null ? "" : message.time).compareTo(date == null ? "" : date);
            boolean match;
            if (">".equals(sign)) {
                match = compare > 0;
            } else if (">=".equals(sign)) {
                match = compare >= 0;
            } else if ("<".equals(sign)) {
                match = compare < 0;
            } else if ("<=".equals(sign)) {
                match = compare <= 0;
            } else {
                match = compare == 0;
            }
            if (match) {
                result.add(message);
            }
        }
        return result;
    }

    /**
     * One page of the messages, newest first.
     */
    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessage(String accountId, int offset, int limit) {
        return mDbHelper.orderBy(SessionMsgEntity.class, SessionMsgEntity_Table.time, false, limit, offset,
                SessionMsgEntity_Table.sessionId.eq(accountId));
    }

    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupUnSuccessMessageAfterDate(String accountId, String date) {
        return getUserOrGroupUnSuccessMessage(accountId, ">", date);
    }

    @Override
    public Observable<List<SessionMsgEntity>> updateSendingMessageFailed() {
        List<SessionMsgEntity> sending = mDbHelper.selectNormal(SessionMsgEntity.class, SessionMsgEntity_Table.time, false,
                SessionMsgEntity_Table.sendStatus.eq(SessionMsgEntity.SendStatus.SENDING));
        if (sending == null) {
            sending = new ArrayList<>();
        }
        for (SessionMsgEntity entity : sending) {
            entity.sendStatus = SessionMsgEntity.SendStatus.FAIL;
        }
        mDbHelper.save(SessionMsgEntity.class, sending);
        return Observable.just(sending);
    }

    @Override
    public void resetAllSendingMessageStatus() {
        mDbHelper.update(SessionMsgEntity.class, new SQLOperator[]{SessionMsgEntity_Table.sendStatus.eq(SessionMsgEntity.SendStatus.FAIL)},
                SessionMsgEntity_Table.sendStatus.eq(SessionMsgEntity.SendStatus.SENDING));
    }

    @Override
    public void updateWithdrawStatus(String sessionId, String msgContent, String msgId) {
        SessionMsgEntity entity = getUserOrGroupMessage(sessionId, msgId);
        if (entity == null) {
            return;
        }
        entity.iswd = true;
        if (entity.msg != null) {
            entity.msg.con = msgContent;
        }
        mDbHelper.save(entity);
    }

    /**
     * Stores the message and makes it its session's latest; with isChangeUnReadCount set the
     * session's unread count goes up by one.
     */
    @Override
    public Observable<Boolean> saveOrUpdate(SessionMsgEntity entity, boolean isChangeUnReadCount) {
        boolean saved = mDbHelper.save(entity);
        updateSession(entity.sessionId, entity);
        if (isChangeUnReadCount) {
            Session session = getSessionFromLocal(entity.sessionId);
            if (session != null) {
                addUnReadCount(entity.sessionId, false, !session.isSilent());
            }
        }
        return Observable.just(saved);
    }

    @Override
    public void setSessionSynchronizeStatus(String sessionId, int recordStatus) {
        mDbHelper.update(Session.class, new SQLOperator[]{Session_Table.synchronizeStatus.eq(recordStatus)},
                Session_Table.id.eq(sessionId));
    }

    @Override
    public <T extends BaseModel> void updateValue(Class<T> classz, SQLOperator[] operators, SQLOperator... whereClause) {
        mDbHelper.update(classz, operators, whereClause);
    }
}
