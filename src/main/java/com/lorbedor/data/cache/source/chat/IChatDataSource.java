/*
 * Declares the local store contract for chat sessions and their messages. Most queries return
 * RxJava 1 Observables, so a caller receives nothing until it subscribes. Counters, drafts and
 * several updates instead return a boolean or nothing directly. Most methods address a session by
 * an accountId string. A generic updateValue accepts any DBFlow BaseModel class with SQLOperator
 * arrays rather than a fixed chat type.
 */
package com.lorbedor.data.cache.source.chat;

import com.lorbedor.data.model.local.chat.MessageCount;
import com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity;
import com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.SessionSocketGroupMessageEntity;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

import rx.Observable;

public interface IChatDataSource {

    Observable<List<Session>> getChatList(int perfectId);

    /**
     * Returns the session directly, unlike getSession below, which wraps the lookup for an
     * accountId in an Observable.
     */
    Session getSessionFromLocal(String accountId);

    Observable<Session> getSession(String accountId);

    /**
     * This form adds an explicit count, and the three-argument overload below omits it.
     */
    boolean addUnReadCount(String accountId, boolean isAt, boolean isNotify, int count);

    boolean addUnReadCount(String accountId, boolean isAt, boolean isNotify);

    boolean clearUnReadCount(String accountId);

    Observable<Boolean> clearAllUnReadCount();

    void updateSessionMsgTime(String sessionId, String updateTime);

    void updateTopInfo(String accountId, boolean isTop);

    void updateSessionSilent(String accountId, boolean muteNotification);

    boolean deleteSession(String accountId);

    Observable<Boolean> deleteMsg(SessionMsgEntity entity);

    boolean updateDraft(String accountId, String draft);

    Observable<Boolean> setVoiceAsRead(String messageId);

    Observable<Integer> getSessionNotifyCount();

    void saveUnreadMessage(List<SessionMsgEntity> data);

    void updateSession(String accountId, SessionMsgEntity entity);

    /**
     * This overload takes only a socket group message entity, with no separate accountId argument.
     */
    void updateSession(SessionSocketGroupMessageEntity entity);

    void insertSession(Session session);

    Observable<Boolean> rename(String accountId, String name);

    Observable<Boolean> noticeChange(String accountId, boolean notice);

    Observable<List<Session>> updateChatList(List<Session> sessionList);

    Observable<List<Session>> updateOffsetChatList(List<Session> sessionList);

    Observable<Boolean> saveNewGroup(Session session);

    /**
     * Shares its name with the SessionMsgEntity overload further down, and the argument types
     * decide which one is called.
     */
    Observable<Boolean> saveOrUpdate(Session session);

    Observable<Boolean> updateIsForbiddenSpeak(String accountId, boolean isForbiddenSpeak);

    Observable<Boolean> updateAtMsg(String accountId, String msgId, String content, int state);

    Observable<Boolean> setMsgAsWithDraw(String accountId, NewWithdrawUserMessageEntity newWithdrawUserMessageEntity);

    Observable<Boolean> setGroupMsgAsWithDraw(String accountId, NewWithDrawGroupMessageEntity newWithDrawGroupMessageEntity);

    /**
     * Unlike the other getUserOrGroupMessage overloads, this one returns a single entity
     * synchronously. With exactly two arguments, a String second argument selects this form, while
     * an int second argument selects the Observable msgType list overload instead.
     */
    SessionMsgEntity getUserOrGroupMessage(String accountId, String msgId);

    Observable<List<SessionMsgEntity>> getUserOrGroupMessage(String accountId);

    Observable<List<SessionMsgEntity>> getUserOrGroupMessage(String accountId, int msgType);

    Observable<List<SessionMsgEntity>> getUserOrGroupMessage(String accountId, String msgId, int msgType);

    Observable<List<SessionMsgEntity>> getUserOrGroupSuccessMessage(String accountId, int msgType);

    Observable<List<SessionMsgEntity>> getUserOrGroupUnSuccessMessage(String accountId, String sign, String date);

    boolean updateUserOrGroupMessage(String accountId, List<SessionMsgEntity> list);

    Observable<List<SessionMsgEntity>> getUserMessage(String accountId, String sign, String date);

    /**
     * Adds a pageIndex to the msgType overload. A call such as (accountId, 1, 2) resolves here,
     * not to the (String, String, int) form.
     */
    Observable<List<SessionMsgEntity>> getUserOrGroupMessage(String accountId, int msgType, int pageIndex);

    Observable<List<SessionMsgEntity>> getUserOrGroupUnSuccessMessageAfterDate(String accountId, String date);

    Observable<List<SessionMsgEntity>> updateSendingMessageFailed();

    void resetAllSendingMessageStatus();

    void updateWithdrawStatus(String sessionId, String msgContent, String msgId);

    Observable<Boolean> saveOrUpdate(SessionMsgEntity entity, boolean isChangeUnReadCount);

    void setSessionSynchronizeStatus(String sessionId, int recordStatus);

    <T extends BaseModel> void updateValue(Class<T> classz, SQLOperator[] operators, SQLOperator... whereClause);

    /**
     * Takes a flag that getSessionNotifyCount lacks and returns a MessageCount rather than an
     * Integer.
     */
    Observable<MessageCount> getNewSessionNotifyCount(boolean setUpdateTime);
}
