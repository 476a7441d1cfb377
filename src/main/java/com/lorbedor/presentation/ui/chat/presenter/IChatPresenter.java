/*
 * Operations a chat conversation screen calls on its presenter: it pages message history, sends,
 * deletes and withdraws messages, updates drafts, reloads after a socket reconnect, and manages
 * group members. It extends IChatBasePresenter, so these methods come in addition to the ones
 * declared there.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.text.Editable;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;

import java.util.ArrayList;
import java.util.List;

public interface IChatPresenter extends IChatBasePresenter {
    void initData();

    boolean hasMoreData();

    void getMoreData(String msgId);

    /**
     * Takes the session id plus the message entities to load around, as opposed to
     * loadUnReadMsgData, which takes only the session id.
     */
    void loadAtMsgData(String sessionId, List<SessionMsgEntity> msgIdList);

    void loadUnReadMsgData(String sessionId);

    void updateDraft(Editable editable, boolean groupAt, String text, String url, String bgColor, boolean link);

    void getSetting();

    void getReferMsg(String from, ArrayList<SessionMsgEntity> msg);

    void setCurrentSessionId(String sessionId);

    void updateRevokeMessage(String msgId);

    /**
     * The group and admin withdraw variants take the same group arguments; withdrawUserMessage
     * takes the other party's id instead of a group id.
     */
    void withdrawGroupMessage(SessionMsgEntity msg, String sessionId, String groupId, int type);

    void withdrawGroupMessageFromAdmin(SessionMsgEntity msg, String sessionId, String groupId, int type);

    void getLatestSuccessMessage(String sessionId, String fromId);

    void loadMessageWhenSocketReConnect(String sessionId, String fromId, SessionMsgEntity nextTopicSessionMsgEntity);

    void getIsInAppJump(SessionMsgEntity msg);

    void initGroupDetail(boolean isNeedUpdateUnReadCount);

    void getUserRootExist(SessionMsgEntity msg);

    void sendLocalVideo(SessionMsgEntity sessionMsgEntity, String filePath);

    void getPreviewUrl(SessionMsgEntity msg);

    void withdrawUserMessage(SessionMsgEntity msg, String otherId, int type);

    /**
     * The two sendMessage overloads differ only in the explicit at-list of user ids; both take the
     * hasAll flag and an id string.
     */
    void sendMessage(SessionMsgEntity sessionMsgEntity, List<String> atList, boolean hasAll, String idString);

    void sendMessage(SessionMsgEntity sessionMsgEntity, boolean hasAll, String idString);

    void deleteMessage(SessionMsgEntity sessionMsgEntity);

    void cancelRequest();

    void getFaultMessage(int page, String sessionId, String fromId);

    void addMembers(List<Contact> mContactList);

    void addMemberFromInvitation(Contact contact);

    /**
     * Synchronous getters, unlike the other methods here, which return nothing.
     */
    int getGroupMemberCount();

    int getMaxImageSelectCount();
}
