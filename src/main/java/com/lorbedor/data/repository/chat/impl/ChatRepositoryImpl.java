/*
 * Serves chat data by calling IWebchatService through ApiServiceProxy, with the current session
 * token from GlobalEntity as the first argument of every call. Two kinds of response are changed
 * in place before subscribers see them. Session lists get each session's display name and avatar
 * from its last message, and some message lists have each message's id copied into its nested
 * parts by setSessionMsgId. Several calls take a type and one id, and the id goes into one of two
 * slots: type 1 to the first, type 2 to the second, and any other type to neither.
 */
package com.lorbedor.data.repository.chat.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.chat.SessionMsgCount;
import com.lorbedor.data.model.net.chat.UnReadCount;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.webchat.IWebchatService;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.util.CrashReportUtil;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

@Singleton
public class ChatRepositoryImpl implements IChatRepository {
    private final ApiServiceProxy mApiServiceProxy;
    private final GlobalEntity mGlobalEntity;

    @Inject
    public ChatRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;

    }

    // 获取聊天server
    private IWebchatService getChatService() {
        // A proxy is requested on every call rather than cached in a field.
        return mApiServiceProxy.getProxy(IWebchatService.class);
    }

    @Override
    public Observable<List<Session>> getChatList() {
        // doOnNext changes the Session objects inside the emitted list, so subscribers receive the
        // same list with avatar, name and possibly id updated. Any exception thrown here reaches
        // subscribers through onError.
        return getChatService().getChatList(mGlobalEntity.getToken())
                .doOnNext(new Action1<List<Session>>() {
                    @Override
                    public void call(List<Session> sessions) {
                        int type;
                        for (Session session : sessions) {
                            type = session.type;
                            // Type 1 shows the other party of the last message. Example: with
                            // current contactId "u1", a message from "u1" to "u2" takes u2's logo
                            // and name from the to side, and a message from "u2" to "u1" takes
                            // u2's from the from side.
                            switch (type) {
                                case 1: {
                                    // A session without a last message is left as it is; otherwise
                                    // a current user and a sender are assumed present, and a null
                                    // there throws inside doOnNext and fails the whole stream.
                                    if (session.msg == null) {
                                        break;
                                    }
                                    String currentUserId = mGlobalEntity.getCurUser().contactId;
                                    String fromUserId = session.msg.from.id;
                                    if (currentUserId.equals(fromUserId)) {
                                        session.avatar = session.msg.to.logo;
                                        session.name = session.msg.to.name;
                                    } else {
                                        session.avatar = session.msg.from.logo;
                                        session.name = session.msg.from.name;
                                    }
                                    break;
                                }
                                // Type 2 always takes the recipient side of the last message,
                                // whoever sent it.
                                case 2: {
                                    if (session.msg == null) {
                                        break;
                                    }
                                    session.avatar = session.msg.to.logo;
                                    session.name = session.msg.to.name;
                                    break;
                                }
                                // Any other type writes the value returned by getId() back into
                                // the id field and leaves name and avatar as received.
                                default:
                                    session.id = session.getId();
                                    break;
                            }

                            // 消息id为空时生成一个随机id
                            if (session.msg != null && session.msg.msg != null
                                    && TextUtils.isEmpty(session.msg.msg.id)) {
                                session.msg.msg.id = UUID.randomUUID().toString();
                            }
                        }
                    }
                });
    }

    @Override
    public Observable<List<Session>> getChatListByPagination(String token, int pageIndex, int pageSize) {
        // Sends both the global session token and the caller's token. Sessions without a last
        // message are skipped outright, so unlike getChatList only types 1 and 2 are changed and
        // no missing message id is filled in. The type 1 branch needs a current user and a sender,
        // just as in getChatList.
        return getChatService().getChatFullList(mGlobalEntity.getToken(), token, pageIndex, pageSize)
                .doOnNext(new Action1<List<Session>>() {
                    @Override
                    public void call(List<Session> sessions) {
                        for (Session session : sessions) {
                            if (session.msg == null) {
                                continue;
                            }
                            switch (session.type) {
                                case 1: {
                                    String currentUserId = mGlobalEntity.getCurUser().contactId;
                                    String fromUserId = session.msg.from.id;
                                    if (currentUserId.equals(fromUserId)) {
                                        session.avatar = session.msg.to.logo;
                                        session.name = session.msg.to.name;
                                    } else {
                                        session.avatar = session.msg.from.logo;
                                        session.name = session.msg.from.name;
                                    }
                                    break;
                                }
                                case 2: {
                                    session.avatar = session.msg.to.logo;
                                    session.name = session.msg.to.name;
                                    break;
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public Observable<UnReadCount> getChatUnReadCount() {
        return getChatService().getChatUnReadCount(mGlobalEntity.getToken());
    }

    @Override
    public Observable<List<ChatFileEntity>> getGroupFiles(String messageGroupId, String filterContent, String noticeId, int pageIndex, int pageSize, int chatType) {
        return getChatService().getGroupFiles(mGlobalEntity.getToken(),
                messageGroupId,
                filterContent,
                noticeId,
                pageIndex,
                pageSize,
                chatType);
    }

    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessage(int type, String id, String filterContent, boolean forward, String msgId, int cellCount, int chatType) {
        // The single id goes to the first slot for type 1 and the second for type 2, with null
        // otherwise. For example, type 2 with id "g7" sends null, "g7". The map step then rewrites
        // nested ids in place and emits the same list.
        return getChatService().getUserOrGroupMessage(mGlobalEntity.getToken(),
                type, type == 1 ? id : null, type == 2 ? id : null, filterContent, forward, msgId, cellCount, chatType).map(new Func1<List<SessionMsgEntity>, List<SessionMsgEntity>>() {
            @Override
            public List<SessionMsgEntity> call(List<SessionMsgEntity> sessionMsgEntities) {
                setSessionMsgId(sessionMsgEntities);
                return sessionMsgEntities;
            }
        });
    }

    /**
     * Copies each entity's id into autoId and into the id of every nested part that is present:
     * msg, refer, msgCard, the file entity under msg, and msgLocation. With id "m9", all of them
     * read "m9" afterwards. The list is changed in place and nothing is returned.
     */
    private void setSessionMsgId(List<SessionMsgEntity> sessionMsgEntities){
        for (SessionMsgEntity sessionMsgEntity : sessionMsgEntities) {
            // The try is per item, so one malformed message is reported and skipped while the rest
            // are still processed. A null msg part is skipped and the other parts are still set.
            try {
                sessionMsgEntity.autoId = sessionMsgEntity.id;
                if (sessionMsgEntity.msg != null) {
                    sessionMsgEntity.msg.id = sessionMsgEntity.id;
                }
                if (sessionMsgEntity.refer != null) {
                    sessionMsgEntity.refer.id = sessionMsgEntity.id;
                }
                if (sessionMsgEntity.msgCard != null) {
                    sessionMsgEntity.msgCard.id = sessionMsgEntity.id;
                }
                if (sessionMsgEntity.msg != null && sessionMsgEntity.msg.fileEntity != null) {
                    sessionMsgEntity.msg.fileEntity._id = sessionMsgEntity.id;
                }
                if (sessionMsgEntity.msgLocation != null) {
                    sessionMsgEntity.msgLocation.id = sessionMsgEntity.id;
                }
            } catch (Exception e) {
                CrashReportUtil.postCatchedException(e);
            }
        }
    }

    @Override
    public Observable<SessionMsgCount> getUserOrGroupMessageCount(int type, String id) {
        // Routes the id by type the same way as getUserOrGroupMessage, and also sends the type as
        // its own argument.
        return getChatService().getUserOrGroupMessageCount(mGlobalEntity.getToken(),
                type,
                type == 1 ? id : null,
                type == 2 ? id : null);
    }

    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessageById(int type, String id, String msgId, int chatType) {
        // Results pass through without setSessionMsgId, so nested ids stay as the service returned
        // them.
        return getChatService()
                .getUserOrGroupMessageById(mGlobalEntity.getToken(),
                        type,
                        type == 1 ? id : null,
                        type == 2 ? id : null,
                        msgId, chatType);
    }

    @Override
    public Observable<Void> deleteChatHistoryItem(String id, String ownerId) {
        return getChatService().deleteChatHistoryItem(mGlobalEntity.getToken(), id, ownerId);
    }

    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessageInRange(int type, String id, String beginId, String endId) {
        // Here the type only chooses the id slot and is not itself sent. The results are bounded
        // by beginId and endId and get the same id copying as getUserOrGroupMessage.
        return getChatService().getUserOrGroupMessageInRange(mGlobalEntity.getToken(),
                type == 1 ? id : null,
                type == 2 ? id : null,
                beginId,
                endId).map(new Func1<List<SessionMsgEntity>, List<SessionMsgEntity>>() {
            @Override
            public List<SessionMsgEntity> call(List<SessionMsgEntity> sessionMsgEntities) {
                setSessionMsgId(sessionMsgEntities);
                return sessionMsgEntities;
            }
        });
    }

    @Override
    public Observable<DebugInfoData> getDebuginfo() {
        return getChatService().getDebuginfo(mGlobalEntity.getToken(),
                true);
    }

    @Override
    public Observable<Node> getUserExitRoot(String beginId) {
        return getChatService().getUserExitRoot(mGlobalEntity.getToken(), beginId);
    }

    @Override
    public Observable<Boolean> sendCheckPush(String id) {
        return getChatService().sendCheckPush(mGlobalEntity.getToken(), id);
    }
}
