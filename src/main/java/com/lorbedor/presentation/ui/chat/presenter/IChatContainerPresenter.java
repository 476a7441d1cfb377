package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.data.model.local.chat.Session;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IChatContainerPresenter extends IPresenter {

    void setCurrentSessionId(String sessionId);

    void clearUnRead(Session session);

    int getCachedColor(String accountId);

    void saveCachedColor(String accountId, int color);
}
