package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.GroupSelectResultEvent;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import java.util.ArrayList;
import java.util.List;

public interface IChatSelectView extends IBaseLoadMoreView {

    void switchToMultiChoice();

    void selectSingleSession(Session session);

    void selectMultiSession(ArrayList<Session> sessions);

    void onContactSelectResultEvent(ContactSelectResultEvent event);

    void onGroupSelectResultEvent(GroupSelectResultEvent event);

    void onFileDispatchEvent(EventFileDispatch event);

    void sendSelectSuccessEvent(ArrayList<Session> selectSessions);

    void shareSuccess(ArrayList<Session> mSelectSession);

    List<Session> getSelectedSessions();
}
