/*
 * Operations the chat list screen calls on its presenter: loading from the network or from local
 * storage, paging, draft, name and revoke updates, session removal, opening a chat and group push
 * settings. ChatListPresenter implements it.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import androidx.fragment.app.FragmentActivity;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.IPresenter;

import org.json.JSONObject;

public interface IChatListPresenter extends IPresenter {
    void initData();

    /**
     * With true, ChatListPresenter shows the view's loading indicator during the network call.
     */
    void refreshChatListFromNet(boolean loading);

    void refreshChatListFromLocal();

    void removeSession(Session session);

    void updateDraft(String sessionId, JSONObject jsonobject);

    void updateDraftWhenRevoke(String sessionId, String id);

    void updateName(String sessionId, String name);

    void deleteLocalSession(String sessionId);

    void updateRevokeFromOther(String sessionId, String id, String userId, String topicid, String isAtAdminSingle);

    /**
     * In ChatListPresenter, this widens the local query by 20 sessions per call.
     */
    void loadMreSession();

    void setSessionSynchronizeStatus(String sessionId, int status);

    void enterChatActivity(FragmentActivity activity, Session item);

    void resetSessionSynchronizeStatus();

    void editPush(String groupId, boolean push);
}
