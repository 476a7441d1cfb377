/*
 * Forwards the current session and unread clearing to the socket manager, and caches an avatar
 * main color per account in preferences.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.view.IChatContainerView;

public class ChatContainerPresenter<T extends IChatContainerView> extends BasePresenter<T> implements IChatContainerPresenter {

    @Override
    public void setCurrentSessionId(String sessionId) {
        util().socketManager().setCurrentSession(sessionId);
    }

    @Override
    public void clearUnRead(Session session) {
        util().socketManager().clearUnread(session);
    }

    @Override
    public int getCachedColor(String accountId) {
        // The key is the fixed prefix plus the account id, so account 42 gives
        // session_avatar_main_color42; saveCachedColor builds the same key, and 0 is passed as the
        // fallback when nothing is stored.
        String key = "session_avatar_main_color" + accountId;
        return util().preferenceManager().get(key, 0);
    }

    @Override
    public void saveCachedColor(String accountId, int color) {
        String key = "session_avatar_main_color" + accountId;
        util().preferenceManager().put(key, color);
    }
}
