package com.lorbedor.presentation.util.socket;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.chat.MsgCard;
import com.lorbedor.data.model.local.chat.MsgCardExtra;
import com.lorbedor.data.model.local.chat.MsgEntity;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.chat.MsgLocation;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.SessionUser;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.chat.event.EventChatConnectionChanged;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged;
import com.lorbedor.presentation.ui.chat.event.EventSessionRemoved;
import com.lorbedor.presentation.ui.chat.event.EventUpdateIsSilent;
import com.lorbedor.presentation.ui.chat.event.EventUpdateTopInfo;
import com.lorbedor.presentation.ui.chat.event.EventChatMessageUploadProgressUpdated;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import rx.Observable;
import rx.functions.Func1;

/**
 * The chat connection: one socket to the chat server (NetConstant.API_SOCKET) for the signed-in
 * user. Outgoing messages are stored at once as sending, uploaded (files) and sent by the job
 * queues, and marked sent when the server acknowledges them; incoming ones are stored and
 * announced on the event bus.
 */
public class SocketManagerImpl implements ISocketManager {

    /** What changed about a stored message, for its announcement. */
    public enum NotifyType {
        /** A message arrived or was created. */
        NEW,
        /** A message's sending state changed. */
        STATUS_CHANGED
    }

    /** Session type of a chat with one user; any other type is a group's. */
    static final int SESSION_TYPE_USER = 1;

    private static volatile SocketManagerImpl sInstance;

    private final Application mApplication;
    private final IChatDataSource mChatDataSource;
    private final GlobalEntity mGlobalEntity;
    private final INetworkManager mNetworkManager;
    private final Gson mGson = new Gson();

    /** Used by the upload job. */
    final IQiNiuUploadManager mQiNiuUploadManager;

    private Socket mSocket;
    private boolean mConnecting;
    private String mCurrentSessionId;

    private SocketManagerImpl(Application application, IChatDataSource chatDataSource, GlobalEntity globalEntity,
                              IQiNiuUploadManager qiNiuUploadManager, INetworkManager networkManager) {
        mApplication = application;
        mChatDataSource = chatDataSource;
        mGlobalEntity = globalEntity;
        mQiNiuUploadManager = qiNiuUploadManager;
        mNetworkManager = networkManager;
    }

    /**
     * The process' one manager; it is made with the collaborators of the first call.
     */
    public static SocketManagerImpl getInstance(Application application, IChatDataSource chatDataSource, GlobalEntity globalEntity,
                                                IDownloadInteractor downloadInteractor, IQiNiuUploadManager qiNiuUploadManager,
                                                INetworkManager networkManager, ApiServiceProxy proxy, IPreferenceManager preferenceManager,
                                                IResUtil resUtil, IAppParam param, IAppUrl url) {
        if (sInstance == null) {
            synchronized (SocketManagerImpl.class) {
                if (sInstance == null) {
                    sInstance = new SocketManagerImpl(application, chatDataSource, globalEntity, qiNiuUploadManager, networkManager);
                }
            }
        }
        return sInstance;
    }

    Context getContext() {
        return mApplication;
    }

    // ---- connection ----------------------------------------------------------------------------

    @Override
    public void init() {
        // Messages left sending by an earlier run can no longer be acknowledged.
        mChatDataSource.resetAllSendingMessageStatus();
    }

    @Override
    public void destroy() {
        disconnect();
    }

    @Override
    public synchronized void connect(boolean forceReconnect) {
        if (!mNetworkManager.isAvailable()) {
            MDEventBus.getBus().post(new EventChatConnectionChanged(false, mNetworkManager.exception()));
            return;
        }
        String token = mGlobalEntity.getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        if (mSocket != null) {
            if (!forceReconnect && (mSocket.connected() || mConnecting)) {
                return;
            }
            disconnect();
        }
        try {
            IO.Options options = new IO.Options();
            options.forceNew = true;
            options.reconnection = true;
            options.query = "token=" + token;
            mSocket = IO.socket(NetConstant.API_SOCKET, options);
        } catch (URISyntaxException e) {
            MDEventBus.getBus().post(new EventChatConnectionChanged(false, e));
            return;
        }
        listen(mSocket);
        mConnecting = true;
        mSocket.connect();
    }

    private void listen(Socket socket) {
        socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                mConnecting = false;
                MDEventBus.getBus().post(new EventChatConnectionChanged(true, null));
            }
        });
        socket.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                mConnecting = false;
                MDEventBus.getBus().post(new EventChatConnectionChanged(false, null));
            }
        });
        socket.on(Socket.EVENT_CONNECT_ERROR, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                mConnecting = false;
                Throwable error = args.length > 0 && args[0] instanceof Throwable
                        ? new SocketConnectException((Throwable) args[0], SocketConnectException.ErrorCode.SOCKET_CONNECT_ERROR)
                        : new SocketConnectException(SocketConnectException.ErrorCode.SOCKET_CONNECT_ERROR);
                MDEventBus.getBus().post(new EventChatConnectionChanged(false, error));
            }
        });
        socket.on(SocketReceiveKey.NEW_MESSAGE, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onMessage(args, false);
            }
        });
        socket.on(SocketReceiveKey.NEW_GROUP_MESSAGE, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onMessage(args, true);
            }
        });
        socket.on(SocketReceiveKey.SESSION_REMOVED, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                JSONObject data = firstJson(args);
                if (data != null) {
                    String id = data.optString("id");
                    mChatDataSource.deleteSession(id);
                    MDEventBus.getBus().post(new EventSessionRemoved(data.optInt("type"), id));
                }
            }
        });
    }

    /**
     * A message pushed by the server: stored (it counts as unread unless its session is open)
     * and announced.
     */
    private void onMessage(Object[] args, boolean isGroup) {
        JSONObject data = firstJson(args);
        if (data == null) {
            return;
        }
        SessionMsgEntity entity = mGson.fromJson(data.toString(), SessionMsgEntity.class);
        if (entity == null) {
            return;
        }
        entity.sendStatus = SessionMsgEntity.SendStatus.SUCCESS;
        boolean isOpen = TextUtils.equals(entity.sessionId, mCurrentSessionId);
        mChatDataSource.saveOrUpdate(entity, !isOpen).subscribe();
        if (isGroup) {
            EventGroupMessageReceived event = new EventGroupMessageReceived();
            event.entity = entity;
            MDEventBus.getBus().post(event);
        } else {
            EventMessageReceived event = new EventMessageReceived();
            event.entity = entity;
            MDEventBus.getBus().post(event);
        }
    }

    private static JSONObject firstJson(Object[] args) {
        if (args == null || args.length == 0) {
            return null;
        }
        if (args[0] instanceof JSONObject) {
            return (JSONObject) args[0];
        }
        try {
            return new JSONObject(String.valueOf(args[0]));
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public synchronized void disconnect() {
        if (mSocket != null) {
            mSocket.off();
            mSocket.disconnect();
            mSocket = null;
        }
        mConnecting = false;
    }

    @Override
    public boolean isConnected() {
        return mSocket != null && mSocket.connected();
    }

    @Override
    public boolean isConnecting() {
        return mConnecting;
    }

    @Override
    public String getSocketId() {
        return mSocket == null ? null : mSocket.id();
    }

    private void emit(String event, JSONObject data) {
        if (mSocket != null && mSocket.connected()) {
            mSocket.emit(event, data);
        }
    }

    private static JSONObject json(Object... keysAndValues) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                object.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object;
    }

    // ---- sessions and unread counts --------------------------------------------------------------

    @Override
    public void clearNotification(String targetId) {
        emit(SocketSendKey.CLEAR_NOTIFICATION, json("id", targetId));
    }

    @Override
    public void clearUnread(Session session) {
        if (session == null) {
            return;
        }
        mChatDataSource.clearUnReadCount(session.id);
        emit(SocketSendKey.CLEAR_UNREAD, json("id", session.id, "type", session.type));
    }

    @Override
    public void clearAllUnreadCache() {
        mChatDataSource.clearAllUnReadCount().subscribe();
        emit(SocketSendKey.CLEAR_ALL_UNREAD, new JSONObject());
    }

    @Override
    public void updateCacheUnread(String targetId, int count, int type) {
        if (count <= 0) {
            mChatDataSource.clearUnReadCount(targetId);
        } else {
            mChatDataSource.clearUnReadCount(targetId);
            mChatDataSource.addUnReadCount(targetId, false, true, count);
        }
    }

    @Override
    public void setCurrentSession(String targetId) {
        mCurrentSessionId = targetId;
        emit(SocketSendKey.CURRENT_CHAT, json("id", targetId == null ? "" : targetId));
    }

    @Override
    public String getCurrentSessionId() {
        return mCurrentSessionId;
    }

    @Override
    public void sendAtGroup(String targetId, String appType, String extensionId) {
        emit(SocketSendKey.SEND_GROUP_MESSAGE, json("toGroupId", targetId, "appType", appType, "extensionId", extensionId));
    }

    @Override
    public void pinOrUnpinToTop(int sessionType, String targetId, boolean isPinToTop) {
        mChatDataSource.updateTopInfo(targetId, isPinToTop);
        emit(SocketSendKey.STICKY_ON_TOP, json("type", sessionType, "id", targetId, "isTop", isPinToTop));
        MDEventBus.getBus().post(new EventUpdateTopInfo(targetId, true));
    }

    @Override
    public void setVoiceAsRead(String voiceId) {
        mChatDataSource.setVoiceAsRead(voiceId).subscribe();
        emit(SocketSendKey.VOICE_AS_READ, json("id", voiceId));
    }

    @Override
    public void withdrawUserMessage(SessionMsgEntity entity, String addUserAccountIds, String removeUserAccountIds, String subscribeUserAccountIds, int staticsCount) {
        entity.sendStatus = SessionMsgEntity.SendStatus.WITHDRAWING;
        saveAndNotify(entity, NotifyType.STATUS_CHANGED, false, false);
        emit(SocketSendKey.WITHDRAW_USER_MESSAGE, json("msgId", entity.id, "toAccountId", entity.sessionId,
                "addUserAccountIds", addUserAccountIds, "removeUserAccountIds", removeUserAccountIds,
                "subscribeUserAccountIds", subscribeUserAccountIds, "staticsCount", staticsCount));
    }

    @Override
    public void withdrawGroupMessage(SessionMsgEntity entity, String addGroupId, String removeGroupId, String subscribeGroupId, int staticsCount) {
        entity.sendStatus = SessionMsgEntity.SendStatus.WITHDRAWING;
        saveAndNotify(entity, NotifyType.STATUS_CHANGED, false, false);
        emit(SocketSendKey.WITHDRAW_GROUP_MESSAGE, json("msgId", entity.id, "toGroupId", entity.sessionId,
                "addGroupId", addGroupId, "removeGroupId", removeGroupId, "subscribeGroupId", subscribeGroupId,
                "staticsCount", staticsCount));
    }

    @Override
    public void withdrawGroupMessage(SessionMsgEntity entity, String msgId, String operatorAccountId, String groupId, String userId, int revokeType) {
        entity.sendStatus = SessionMsgEntity.SendStatus.WITHDRAWING;
        saveAndNotify(entity, NotifyType.STATUS_CHANGED, false, false);
        emit(SocketSendKey.WITHDRAW_GROUP_MESSAGE, json("msgId", msgId, "toGroupId", groupId,
                "operatorAccountId", operatorAccountId, "accountId", userId, "type", revokeType));
    }

    @Override
    public void silenceMessage(int sessionType, String targetId, boolean silence) {
        mChatDataSource.updateSessionSilent(targetId, silence);
        emit(SocketSendKey.SILENCE_MESSAGE, json("type", sessionType, "id", targetId, "silence", silence));
        MDEventBus.getBus().post(new EventUpdateIsSilent(targetId, true, silence));
    }

    @Override
    public Observable<Void> removeSession(final Session session) {
        return Observable.just(session).map(new Func1<Session, Void>() {
            @Override
            public Void call(Session s) {
                mChatDataSource.deleteSession(s.id);
                emit(SocketSendKey.REMOVE_SESSION, json("id", s.id, "type", s.type));
                MDEventBus.getBus().post(new EventSessionRemoved(s.type, s.id));
                return null;
            }
        });
    }

    @Override
    public void subscribeWorksheet(String worksheetId) {
        emit(SocketSendKey.SUBSCRIBE, json("type", "worksheet", "id", worksheetId));
    }

    @Override
    public void subscribeSubordinate(String subordinate, String worksheetId, String instanceIds) {
        emit(SocketSendKey.SUBSCRIBE, json("type", SocketSendKey.SUBSCRIBE_TYPE.SUBORDINATE, "id", subordinate,
                "worksheetId", worksheetId, "instanceIds", instanceIds));
    }

    @Override
    public void subscribeProject(String worksheetId, String recordIds) {
        emit(SocketSendKey.SUBSCRIBE, json("type", SocketSendKey.SUBSCRIBE_TYPE.FOLDER, "id", worksheetId, "recordIds", recordIds));
    }

    @Override
    public Session getSessionFromLocal(String targetId) {
        return mChatDataSource.getSessionFromLocal(targetId);
    }

    // ---- sending --------------------------------------------------------------------------------

    @Override
    public void sendMessage(SessionMsgEntity entity, boolean isAt, String atAccountIds) {
        List<SessionMsgEntity> entities = new ArrayList<>();
        entities.add(entity);
        sendMessage(entities, isAt, atAccountIds);
    }

    /**
     * Each message is stored as sending and shown; a file is uploaded first (upload queue), and
     * the message is then sent by the send queue.
     */
    @Override
    public void sendMessage(List<SessionMsgEntity> entities, boolean isAt, String atAccountIds) {
        for (SessionMsgEntity entity : entities) {
            entity.atUserIds = isAt ? atAccountIds : null;
            entity.sendStatus = SessionMsgEntity.SendStatus.SENDING;
            saveAndNotify(entity, NotifyType.NEW, false, true);
            boolean hasRefer = entity.refer != null;
            String referMsgId = hasRefer ? entity.refer.msgid : null;
            if (needsUpload(entity)) {
                LorbedorApp.getInstance().getUploadFileManager().addJobInBackground(new FileUploadJob(entity, this, hasRefer, referMsgId));
            } else {
                LorbedorApp.getInstance().getSendMessageManager().addJobInBackground(new SendMessageJob(entity, hasRefer, referMsgId, this));
            }
        }
    }

    private static boolean needsUpload(SessionMsgEntity entity) {
        return entity.msg != null && entity.msg.fileEntity != null && TextUtils.isEmpty(entity.msg.fileEntity.key)
                && !TextUtils.isEmpty(entity.msg.fileEntity.url) && new File(entity.msg.fileEntity.url).exists();
    }

    /**
     * Sends one message and waits for the server's acknowledgement. Throws while there is no
     * connection, so the send job tries again later.
     */
    void doSendMessage(final SessionMsgEntity entity, boolean hasRefer, String msgid) throws SocketConnectException {
        if (mSocket == null || !mSocket.connected()) {
            connect(false);
            throw new SocketConnectException(SocketConnectException.ErrorCode.SOCKET_DISCONNECT);
        }
        boolean toUser = entity.sessionType == SESSION_TYPE_USER;
        JSONObject data;
        try {
            data = new JSONObject(mGson.toJson(entity));
            data.put(toUser ? "toAccountId" : "toGroupId", entity.sessionId);
            if (hasRefer) {
                data.put("referMsgId", msgid);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        mSocket.emit(toUser ? SocketSendKey.SEND_MESSAGE : SocketSendKey.SEND_GROUP_MESSAGE, new Object[]{data}, new Ack() {
            @Override
            public void call(Object... args) {
                JSONObject result = firstJson(args);
                if (result != null && !TextUtils.isEmpty(result.optString("id"))) {
                    entity.id = result.optString("id");
                }
                entity.sendStatus = result != null && result.has("error")
                        ? SessionMsgEntity.SendStatus.FAIL : SessionMsgEntity.SendStatus.SUCCESS;
                entity.errorMsg = result == null ? null : result.optString("error", null);
                saveAndNotify(entity, NotifyType.STATUS_CHANGED, false, false);
            }
        });
    }

    /**
     * Stores the message and announces the change. {@code clearPre} drops the session's draft;
     * {@code sync} stores before returning.
     */
    void saveAndNotify(SessionMsgEntity entity, NotifyType notifyType, boolean clearPre, boolean sync) {
        if (clearPre) {
            mChatDataSource.updateDraft(entity.sessionId, "");
        }
        Observable<Boolean> save = mChatDataSource.saveOrUpdate(entity, false);
        if (sync) {
            save.toBlocking().firstOrDefault(false);
        } else {
            save.subscribe();
        }
        if (notifyType == NotifyType.STATUS_CHANGED) {
            MDEventBus.getBus().post(new EventMessageStatusChanged(entity));
        } else if (entity.sessionType == SESSION_TYPE_USER) {
            EventMessageReceived event = new EventMessageReceived();
            event.entity = entity;
            MDEventBus.getBus().post(event);
        } else {
            EventGroupMessageReceived event = new EventGroupMessageReceived();
            event.entity = entity;
            MDEventBus.getBus().post(event);
        }
    }

    /**
     * Stores a file message's upload progress and announces it.
     */
    void saveUploadProgress(SessionMsgEntity entity) {
        mChatDataSource.saveOrUpdate(entity, false).subscribe();
        MDEventBus.getBus().post(new EventChatMessageUploadProgressUpdated(entity));
    }

    // ---- messages -------------------------------------------------------------------------------

    /**
     * A new outgoing message of the user's to the session.
     */
    private SessionMsgEntity newMessage(Session session, int type) {
        SessionMsgEntity entity = new SessionMsgEntity();
        entity.sessionId = session.id;
        entity.sessionType = session.type;
        entity.type = type;
        entity.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        CurUser user = mGlobalEntity.getCurUser();
        SessionUser from = new SessionUser();
        from.id = user.contactId;
        from.name = user.fullName;
        from.avatar = user.avatar;
        entity.from = from;
        SessionUser to = new SessionUser();
        to.id = session.id;
        to.name = session.name;
        to.avatar = session.avatar;
        entity.to = to;
        entity.msg = new MsgEntity();
        entity.waitingId = entity.autoId;
        return entity;
    }

    private static MsgFileEntity localFile(String path) {
        MsgFileEntity file = new MsgFileEntity();
        File f = new File(path);
        file.url = path;
        file.name = f.getName();
        file.size = f.length();
        return file;
    }

    @Override
    public SessionMsgEntity generateTextMessage(Session session, String text) {
        SessionMsgEntity entity = newMessage(session, SessionMsgEntity.MsgType.TEXT);
        entity.msg.con = text;
        return entity;
    }

    @Override
    public SessionMsgEntity generateFileMessage(Session session, String path) {
        SessionMsgEntity entity = newMessage(session, SessionMsgEntity.MsgType.FILE);
        entity.msg.fileEntity = localFile(path);
        return entity;
    }

    @Override
    public SessionMsgEntity generatePicMessage(Session session, String path) {
        return generatePicMessage(session, path, false, false);
    }

    @Override
    public SessionMsgEntity generatePicMessage(Session session, String path, boolean isTakePhoto, boolean isOriginFile) {
        SessionMsgEntity entity = newMessage(session, SessionMsgEntity.MsgType.PIC);
        entity.msg.fileEntity = localFile(path);
        entity.msg.fileEntity.isTakePhoto = isTakePhoto;
        entity.msg.fileEntity.isOriginFile = isOriginFile;
        return entity;
    }

    @Override
    public SessionMsgEntity generateAddressMessage(Session session, Location location) {
        SessionMsgEntity entity = newMessage(session, SessionMsgEntity.MsgType.LOCATION);
        MsgLocation msgLocation = new MsgLocation();
        msgLocation.title = location.getTitle();
        msgLocation.address = location.getPosition();
        msgLocation.lat = String.valueOf(location.getLatitude());
        msgLocation.lng = String.valueOf(location.getLongitude());
        entity.msgLocation = msgLocation;
        entity.msg.con = location.getTitle();
        return entity;
    }

    @Override
    public SessionMsgEntity generateCardMessage(Session session, String accountId, String customFace, String fullName) {
        SessionMsgEntity entity = newMessage(session, SessionMsgEntity.MsgType.CARD);
        MsgCard card = new MsgCard();
        card.md = "user";
        card.entityid = accountId;
        card.pic = customFace;
        card.title = fullName;
        entity.msgCard = card;
        return entity;
    }

    @Override
    public SessionMsgEntity generateAudioMessage(Session session, String path, int seconds) {
        SessionMsgEntity entity = newMessage(session, SessionMsgEntity.MsgType.VOICE);
        entity.msg.fileEntity = localFile(path);
        entity.msg.fileEntity.len = seconds;
        entity.msg.fileEntity.read = true;
        return entity;
    }

    @Override
    public SessionMsgEntity generateVideoMessage(Session session, String path, int picWidth, int picHeight, long fileSize, boolean needDeleteFile) {
        SessionMsgEntity entity = newMessage(session, SessionMsgEntity.MsgType.VIDEO);
        entity.msg.fileEntity = localFile(path);
        entity.msg.fileEntity.videoWidth = picWidth;
        entity.msg.fileEntity.videoHeight = picHeight;
        entity.msg.fileEntity.size = fileSize;
        entity.needDeleteFile = needDeleteFile;
        return entity;
    }

    @Override
    public SessionMsgEntity generateWorksheetMessage(Session session, String rowId, String name, String des, String pre_url,
                                                     String worksheetId, String appId, String viewId, String type, boolean isTaskCharge) {
        SessionMsgEntity entity = newMessage(session, SessionMsgEntity.MsgType.CARD);
        MsgCard card = new MsgCard();
        card.md = type;
        card.entityid = rowId;
        card.title = name;
        card.text = des;
        card.url = pre_url;
        MsgCardExtra extra = new MsgCardExtra();
        extra.rowId = rowId;
        extra.worksheetId = worksheetId;
        extra.appId = appId;
        extra.viewId = viewId;
        card.extra = extra;
        entity.msgCard = card;
        return entity;
    }

    @Override
    public SessionMsgEntity generateBearMessage(Session session, String title, String des, String url) {
        SessionMsgEntity entity = newMessage(session, SessionMsgEntity.MsgType.PIC);
        MsgFileEntity file = new MsgFileEntity();
        file.isEmotion = true;
        file.name = title;
        file.url = url;
        file.key = des;
        entity.msg.fileEntity = file;
        return entity;
    }

    @Override
    public SessionMsgEntity generateMessageFromMsgFileEntity(Session session, MsgFileEntity fileEntity) {
        SessionMsgEntity entity = newMessage(session, SessionMsgEntity.MsgType.FILE);
        entity.msg.fileEntity = fileEntity;
        return entity;
    }

    @Override
    public SessionMsgEntity generateLinkCardMessage(Session session, String title, String des) {
        SessionMsgEntity entity = newMessage(session, SessionMsgEntity.MsgType.CARD);
        MsgCard card = new MsgCard();
        card.md = "link";
        card.title = title;
        card.url = des;
        entity.msgCard = card;
        return entity;
    }
}
