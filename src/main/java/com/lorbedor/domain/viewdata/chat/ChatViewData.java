/*
 * Serves as the app-facing entry for chat data: most methods hand straight off to the chat
 * repository, the local chat data source or the group repository, and a few chain them. Message
 * lists fetched from the repository are stamped with the session they were requested for, type-3
 * messages start background downloads into the app's audio folder, and pages are written to the
 * local store through saveSessionMsg. refreshChatList takes the repository's session list, adjusts
 * push and unread fields, stores it and emits it sorted. The draft and revoke helpers edit a
 * stored draft's JSON and quoted-message rows in place.
 */
package com.lorbedor.domain.viewdata.chat;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.model.local.chat.MessageCount;
import com.lorbedor.data.model.local.chat.MsgRefer;
import com.lorbedor.data.model.local.chat.MsgRefer_Table;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.chat.SessionMsgCount;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.util.rx.IgnoredSubscriber;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ChatViewData {

    private final IChatRepository mChatRepository;

    private final IGroupRepository mGroupRepository;

    private final IChatDataSource mChatDataSource;

    private final IDownloadInteractor mDownloadInteractor;

    @Inject
    public ChatViewData(IChatRepository chatRepository,
                        IGroupRepository groupRepository,
                        IChatDataSource chatDataSource,
                        IDownloadInteractor downloadInteractor) {
        mChatRepository = chatRepository;
        mGroupRepository = groupRepository;
        mChatDataSource = chatDataSource;
        mDownloadInteractor = downloadInteractor;
    }

    /**
     * Emits the list that updateChatList returns, sorted by Session's natural ordering, so the
     * sort works on the stored result rather than on the raw repository list.
     */
    public Observable<List<Session>> refreshChatList(String currentSessionId){
        return mChatRepository.getChatList()
        .flatMap(new Func1<List<Session>, Observable<List<Session>>>() {
            @Override
            public Observable<List<Session>> call(List<Session> sessionEntities) {//这里单独处理count和ispush信息
                for (Session sessionEntity : sessionEntities) {
                    // Push is forced on for every session whose type is not 2, and a type-2
                    // session keeps its own flag: type 1 with ispush false becomes true, type 2
                    // with false stays false.
                    sessionEntity.ispush = (sessionEntity.type != 2 || sessionEntity.ispush);
                    // The session whose id equals currentSessionId gets an unread count of 0 and
                    // all others keep theirs; TextUtils.equals also treats two nulls as equal, so
                    // a null currentSessionId clears sessions with a null id.
                    sessionEntity.count = TextUtils.equals(sessionEntity.id, currentSessionId) ? 0 : sessionEntity.count;
                }
                return mChatDataSource.updateChatList(sessionEntities);
            }
        })
        .flatMap(new Func1<List<Session>, Observable<Session>>() {
            @Override
            public Observable<Session> call(List<Session> sessionEntities) {
                // Flattened back to single sessions so that toSortedList can gather them into one
                // ordered list.
                return Observable.from(sessionEntities);
            }
        })
        .toSortedList();
    }

    public Observable<List<Session>> getChatListByPagination(String searchType, int pageIndex, int pageSize) {
        return mChatRepository.getChatListByPagination(searchType, pageIndex, pageSize);
    }

    public Observable<List<Session>> getChatListFromLocal(int isActive){
        return mChatDataSource.getChatList(isActive);
    }

    public Observable<List<SessionMsgEntity>> getUserOrGroupMessageFromLocal(String sessionId) {
        return mChatDataSource.getUserOrGroupMessage(sessionId);
    }

    public Observable<List<SessionMsgEntity>> getUserMessageFromLocal(String groupId, String entityId, String chatid) {
        return mChatDataSource.getUserMessage(groupId, entityId, chatid);
    }

    public Observable<List<SessionMsgEntity>> getUserOrGroupMessageFromLocal(String sessionId, int offset, int limit) {
        return mChatDataSource.getUserOrGroupMessage(sessionId, offset, limit);
    }

    public Observable<List<SessionMsgEntity>> getUserOrGroupLocalUnSuccessMessage(String sessionId, String type, String key) {
        return mChatDataSource.getUserOrGroupUnSuccessMessage(sessionId, type, key);
    }

    /**
     * Fetches page 1 and goes on only if that page holds something the local store lacks; a
     * passing page is stamped, its audio downloads are started and it is then saved.
     */
    public Observable<List<SessionMsgEntity>> getLatestSuccessMessage(int sessionType, final String sessionId, final String chatTime, boolean up, String key, int limit, Context context) {
        return mChatRepository.getUserOrGroupMessage(sessionType, sessionId, chatTime, up, key, 1, limit)
                .filter(new Func1<List<SessionMsgEntity>, Boolean>() {
                    @Override
                    public Boolean call(List<SessionMsgEntity> sessionMsgEntityList) {
                        // An empty page also passes the filter, but saveSessionMsg then does
                        // nothing with it.
                        boolean isNeedHistory = true;
                        if (!sessionMsgEntityList.isEmpty()) {
                            // Only the first message of the page is looked up: if its id is
                            // already stored for this session, the whole page is dropped and
                            // nothing is emitted.
                            SessionMsgEntity latestMessage = mChatDataSource.getUserOrGroupMessage(sessionId, sessionMsgEntityList.get(0).id);
                            isNeedHistory = latestMessage == null;
                        }
                        return isNeedHistory;
                    }
                })
                .doOnNext(new SessionMsgEntityExecuteAction(sessionType, sessionId, context))
                .doOnNext(new Action1<List<SessionMsgEntity>>() {
                    @Override
                    public void call(List<SessionMsgEntity> sessionMsgEntityList) {
                        saveSessionMsg(sessionMsgEntityList, chatTime, sessionId);
                    }
                });
    }

    /**
     * Unlike getLatestSuccessMessage, this always saves the fetched page and then answers with a
     * local query, not with the fetched list.
     */
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessageFromNet(int sessionType, final String sessionId, final String chatTime, boolean up, String key, int limit, Context context) {
        return mChatRepository.getUserOrGroupMessage(sessionType, sessionId, chatTime, up, key, 1, limit)
                .doOnNext(new SessionMsgEntityExecuteAction(sessionType, sessionId, context))
                .doOnNext(new Action1<List<SessionMsgEntity>>() {
                    @Override
                    public void call(List<SessionMsgEntity> sessionMsgEntityList) {
                        saveSessionMsg(sessionMsgEntityList, chatTime, sessionId);
                    }
                })
                .flatMap(new Func1<List<SessionMsgEntity>, Observable<List<SessionMsgEntity>>>() {
                    @Override
                    public Observable<List<SessionMsgEntity>> call(List<SessionMsgEntity> sessionMsgEntityList) {
                        // The fetched list is discarded here, and the emission is whatever the
                        // local store returns for sessionId, chatTime and limit.
                        return mChatDataSource.getUserOrGroupMessage(sessionId, chatTime, limit);
                    }
                });
    }

    /**
     * Does nothing on an empty list. Both branches store the whole list, and when chatTime is null
     * or empty the first element is also saved or updated on its own.
     */
    private void saveSessionMsg(List<SessionMsgEntity> sessionMsgEntityList, String chatTime, final String sessionId) {
        if(!sessionMsgEntityList.isEmpty()){
            if(TextUtils.isEmpty(chatTime)){
                mChatDataSource.updateUserOrGroupMessage(sessionId, sessionMsgEntityList);
                // The bare subscribe() is what starts this save; its result is not used.
                mChatDataSource.saveOrUpdate(sessionMsgEntityList.get(0), false).subscribe();
            }else {
                mChatDataSource.updateUserOrGroupMessage(sessionId, sessionMsgEntityList);
            }
        }
    }

    /**
     * Fire-and-forget: the write starts because of the bare subscribe(), and no result reaches the
     * caller.
     */
    public void saveOneSessionMsg(SessionMsgEntity sessionMsgEntity){
        mChatDataSource.saveOrUpdate(sessionMsgEntity, false).subscribe();
    }

    /**
     * Only stamps each message with the requested session id and type; nothing is saved locally
     * and no audio is downloaded.
     */
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessageHistory(final int sessionType, final String sessionId, final String chatTime, boolean up, String key, int limit){
        return mChatRepository.getUserOrGroupMessage(sessionType, sessionId, chatTime, up, key, 1, limit)
                .doOnNext(new Action1<List<SessionMsgEntity>>() {
                    @Override
                    public void call(List<SessionMsgEntity> sessionMsgEntityList) {
                        for (SessionMsgEntity sessionMsgEntity : sessionMsgEntityList) {
                            sessionMsgEntity.sessionId = sessionId;
                            sessionMsgEntity.sessionType = sessionType;
                        }
                    }
                });
    }

    /**
     * Same as getUserOrGroupMessageHistory, but with the caller's pageIndex in place of page 1.
     */
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessageHistoryByPage(final int sessionType, final String sessionId, final String chatTime, boolean up, String key, int pageIndex, int limit){
        return mChatRepository.getUserOrGroupMessage(sessionType, sessionId, chatTime, up, key, pageIndex, limit)
                .doOnNext(new Action1<List<SessionMsgEntity>>() {
                    @Override
                    public void call(List<SessionMsgEntity> sessionMsgEntityList) {
                        for (SessionMsgEntity sessionMsgEntity : sessionMsgEntityList) {
                            sessionMsgEntity.sessionId = sessionId;
                            sessionMsgEntity.sessionType = sessionType;
                        }
                    }
                });
    }

    public boolean updateDraft(String sessionId, String draft) {
        return mChatDataSource.updateDraft(sessionId, draft);
    }

    public Observable<GroupDetail> createGroupForChat(List<String> accountList) {
        return mGroupRepository.createDiscussionGroup(accountList);
    }

    public Observable<SessionMsgCount> getUserOrGroupMessageCount(int type, String chatId) {
        return mChatRepository.getUserOrGroupMessageCount(type, chatId);
    }

    /**
     * Messages are stamped with chatId as sessionId and type as sessionType, but are neither saved
     * nor downloaded.
     */
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessageById(int type, String chatId, String msgId, int limit) {
        return mChatRepository.getUserOrGroupMessageById(type, chatId, msgId, limit)
                .doOnNext(new Action1<List<SessionMsgEntity>>() {
                    @Override
                    public void call(List<SessionMsgEntity> sessionMsgEntities) {
                        for (SessionMsgEntity msgEntity : sessionMsgEntities) {
                            msgEntity.sessionId = chatId;
                            msgEntity.sessionType = type;
                        }
                    }
                });
    }

    public Observable<List<ChatFileEntity>> getGroupFiles(String groupID, String folderId, String orderContent, int pageIndex, int pageSize, int i) {
        return mChatRepository.getGroupFiles(groupID, folderId, orderContent, pageIndex, pageSize, i);
    }

    /**
     * The literal "null" is a non-empty chatTime, so saveSessionMsg takes its else branch: the
     * list is stored, but the first message is not saved on its own.
     */
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessageInRange(final int chatType, final String chatId, final String fromTime, final String toTime, Context context) {
        return mChatRepository.getUserOrGroupMessageInRange(chatType, chatId, fromTime, toTime)
                .doOnNext(new SessionMsgEntityExecuteAction(chatType, chatId, context))
                .doOnNext(new SessionMsgEntityExecuteAction(chatType, chatId, context))
                .doOnNext(new Action1<List<SessionMsgEntity>>() {
                    @Override
                    public void call(List<SessionMsgEntity> sessionMsgEntities) {
                        saveSessionMsg(sessionMsgEntities, "null", chatId);
                    }
                });
    }

    public Observable<Boolean> deleteMessage(SessionMsgEntity sessionMsgEntity) {
        return mChatDataSource.deleteMsg(sessionMsgEntity);
    }

    public Observable<DebugInfoData> getDebuginfo() {
        return mChatRepository.getDebuginfo();
    }

    public Observable<Boolean> sendCheckPush(String type) {
        return mChatRepository.sendCheckPush(type);
    }

    public void setSessionSynchronizeStatus(String sessionId, final int status) {
        mChatDataSource.setSessionSynchronizeStatus(sessionId, status);
    }

    /**
     * Forwards a DBFlow update: sets form the SET part and condition the WHERE part, applied to
     * the table of entity.
     */
    public <T extends BaseModel> void updateValue(Class<T> entity, SQLOperator[] sets, SQLOperator... condition) {
        mChatDataSource.updateValue(entity, sets, condition);
    }

    public Observable<List<SessionMsgEntity>> getMessageAfterDateFromLocalSuccess(String sessionId, String dateTime) {
        return mChatDataSource.getUserOrGroupUnSuccessMessageAfterDate(sessionId, dateTime);
    }

    public void resetAllSendingMessageStatus() {
        mChatDataSource.resetAllSendingMessageStatus();
    }

    public boolean deleteSession(String sessionId) {
        return mChatDataSource.deleteSession(sessionId);
    }

    public Observable<Integer> getSessionNotifyCount() {
        return mChatDataSource.getSessionNotifyCount();
    }

    public Observable<MessageCount> getNewSessionNotifyCount(boolean includeFavorites) {
        return mChatDataSource.getNewSessionNotifyCount(includeFavorites);
    }

    /**
     * If the session's draft quotes msgid, this marks that quote as revoked. The draft is JSON
     * whose "refer" object holds "referMsgId"; on a match "referIsRevoke" is set to true and the
     * rewritten JSON is stored as the draft. The work runs when the subscribe below is called.
     */
    public void updateDraftWhenRevoke(final String sessionId, final String msgid) {
        mChatDataSource.getSession(sessionId)
        .doOnNext(new Action1<Session>() {
            @Override
            public void call(Session session) {
                // A session with no draft is left as it is.
                if(!TextUtils.isEmpty(session.draft)){
                    JsonObject jsonObject = new JsonParser().parse(session.draft).getAsJsonObject();
                    // A missing or non-object "refer", or a missing "referMsgId", throws inside
                    // this block and is only logged, leaving the draft unchanged.
                    try {
                        JsonObject refer = jsonObject.get("refer").getAsJsonObject();
                        if(!refer.isJsonNull()){
                            String referMsgId = refer.get("referMsgId").getAsString();
                            if(TextUtils.equals(referMsgId, msgid)){
                                refer.addProperty("referIsRevoke", true);
                                // add under an existing key replaces that member, so the draft
                                // still holds a single refer.
                                jsonObject.add("refer", refer);
                                mChatDataSource.updateDraft(sessionId, jsonObject.toString());
                            }
                        }
                    } catch (Exception e) {
                        L.e(e);
                    }
                }
            }
        })
        .subscribe(new SimpleSubscriber<Session>(){
            // Nothing to do per item, because the work is done in doOnNext above and subscribing
            // is what starts it.
            @Override
            public void onNext(Session chatBean) {
            }
        });
    }

    public Observable<Session> getSession(String sessionId) {
        return mChatDataSource.getSession(sessionId);
    }

    /**
     * True when the data source holds a stored session under this id.
     */
    public boolean hasLocalSession(String groupId) {
        return mChatDataSource.getSessionFromLocal(groupId) != null;
    }

    public void insertSession(Session session) {
        mChatDataSource.insertSession(session);
    }

    /**
     * Every MsgRefer row whose msgid equals msgId gets msg as its text and iswd set to true, in a
     * single update call.
     */
    public void updateRevokeMessage(String msgId, String msg) {
        SQLOperator[] sets = new SQLOperator[]{MsgRefer_Table.msg.eq(msg), MsgRefer_Table.iswd.eq(true)};
        SQLOperator condition = MsgRefer_Table.msgid.eq(msgId);
        mChatDataSource.updateValue(MsgRefer.class, sets, condition);
    }

    /**
     * Compares canonical paths, so ".", ".." and symbolic links are resolved before the check. The
     * separator is appended so that a sibling with the same prefix fails: with dir /data/audio,
     * /data/audio2/x fails and /data/audio/x passes. getCanonicalPath can throw IOException, which
     * callers must handle.
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return filePath.startsWith(prefix);
    }

    /**
     * Per-list step used by the fetches that store messages: it stamps each message with the
     * session it belongs to and, for type-3 messages, starts a download of the attached file into
     * the app's audio folder.
     */
    private class SessionMsgEntityExecuteAction implements Action1<List<SessionMsgEntity>> {

        private int type;
        private String sessionId;
        private final Context context;

        SessionMsgEntityExecuteAction(int type, String sessionId, Context context) {
            this.type = type;
            this.sessionId = sessionId;
            this.context = context;
        }

        @Override
        public void call(List<SessionMsgEntity> sessionMsgEntities) {

            // Stamping comes before the type check, so every message gets sessionId and
            // sessionType even when its download is skipped or fails.
            for (SessionMsgEntity sessionMsgEntity : sessionMsgEntities) {
                sessionMsgEntity.sessionId = sessionId;
                sessionMsgEntity.sessionType = type;

                if (sessionMsgEntity.type == 3) {
                    // Any exception here, such as a null msg or fileEntity or an IOException from
                    // the path check, drops only this message's download, and the loop goes on.
                    try {
                        String audioPath = FileUtil.getAudioPath(context);
                        // The name comes from the message and can hold path parts such as "..", so
                        // the joined path is checked against the folder before use.
                        String fileSavePath = audioPath + File.separator + sessionMsgEntity.msg.fileEntity.name;
                        if (!isInsideDirectory(new File(audioPath + File.separator), new File(fileSavePath))) {
                            // A file that would land outside the audio folder is not downloaded,
                            // though its session fields are already set.
                            continue;
                        }
                        long fileSize = sessionMsgEntity.msg.fileEntity.size;
                        String downloadUrl = sessionMsgEntity.msg.fileEntity.url;
                        DownloadTaskModel task = new DownloadTaskModel.Builder()
                                .filePath(fileSavePath)
                                .url(downloadUrl)
                                .fileSize(fileSize)
                                .build();
                        // Subscribed on the IO scheduler with IgnoredSubscriber, so the loop does
                        // not wait for the download and its outcome is not reported back.
                        mDownloadInteractor.download(task)
                                .subscribeOn(Schedulers.io())
                                .subscribe(new IgnoredSubscriber());
                    } catch (Exception ignore) {

                    }
                }
            }
        }
    }
}
