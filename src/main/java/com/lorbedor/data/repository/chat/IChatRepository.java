package com.lorbedor.data.repository.chat;

import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.chat.SessionMsgCount;
import com.lorbedor.data.model.net.chat.UnReadCount;
import com.lorbedor.data.model.net.knowledge.Node;

import java.util.List;

import rx.Observable;

public interface IChatRepository {

    Observable<List<Session>> getChatList();

    Observable<List<Session>> getChatListByPagination(String token, int pageIndex, int pageSize);

    Observable<UnReadCount> getChatUnReadCount();

    Observable<List<ChatFileEntity>> getGroupFiles(String messageGroupId, String filterContent, String noticeId, int pageIndex, int pageSize, int chatType);

    Observable<List<SessionMsgEntity>> getUserOrGroupMessage(int type, String id, String filterContent, boolean forward, String msgId, int cellCount, int chatType);

    Observable<SessionMsgCount> getUserOrGroupMessageCount(int type, String id);

    Observable<List<SessionMsgEntity>> getUserOrGroupMessageById(int type, String id, String msgId, int chatType);

    Observable<Void> deleteChatHistoryItem(String id, String ownerId);

    Observable<List<SessionMsgEntity>> getUserOrGroupMessageInRange(int type, String id, String beginId, String endId);

    Observable<DebugInfoData> getDebuginfo();

    Observable<Node> getUserExitRoot(String beginId);

    Observable<Boolean> sendCheckPush(String id);
}
