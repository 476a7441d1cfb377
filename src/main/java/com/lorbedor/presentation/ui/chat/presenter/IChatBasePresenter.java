package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import rx.Observable;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IChatBasePresenter extends IPresenter {

    void playAudio(SessionMsgEntity msgEntity);

    void setSession(Session session);

    Observable<Node> getNode(String entityid);
}
