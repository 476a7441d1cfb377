package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity;
import com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.addressbook.event.EventChatConvertToGroup;
import com.lorbedor.presentation.ui.chat.event.EventBanSpeak;
import com.lorbedor.presentation.ui.chat.event.EventChatConnectionChanged;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.chat.event.EventClearAllUnRead;
import com.lorbedor.presentation.ui.chat.event.EventClearUnRead;
import com.lorbedor.presentation.ui.chat.event.EventGroupAdminAdded;
import com.lorbedor.presentation.ui.chat.event.EventGroupAdminRemoved;
import com.lorbedor.presentation.ui.chat.event.EventGroupMemberRemoved;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventGroupNoticeChanged;
import com.lorbedor.presentation.ui.chat.event.EventGroupRenamed;
import com.lorbedor.presentation.ui.chat.event.EventGroupShake;
import com.lorbedor.presentation.ui.chat.event.EventMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged;
import com.lorbedor.presentation.ui.chat.event.EventMessageUpdated;
import com.lorbedor.presentation.ui.chat.event.EventMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventNewGroup;
import com.lorbedor.presentation.ui.chat.event.EventNewNotify;
import com.lorbedor.presentation.ui.chat.event.EventNewSession;
import com.lorbedor.presentation.ui.chat.event.EventNotificationClear;
import com.lorbedor.presentation.ui.chat.event.EventPermitSpeak;
import com.lorbedor.presentation.ui.chat.event.EventRemovedFromGroup;
import com.lorbedor.presentation.ui.chat.event.EventSendClearUnRead;
import com.lorbedor.presentation.ui.chat.event.EventSessionDraftChanged;
import com.lorbedor.presentation.ui.chat.event.EventSessionRemoved;
import java.util.List;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IChatListView extends IBaseView {

    void renderChatList(List<Session> sessionList, boolean hasMoreData);

    void showSessionRemoveProgressDialog();

    void hideSessionRemoveProgressDialog();

    void onEventChatConnectionChanged(EventChatConnectionChanged event);

    void onEventChatMessageStatusChanged(EventMessageStatusChanged event);

    void onEventClearUnRead(EventClearUnRead event);

    void onEventClearAllUnRead(EventClearAllUnRead event);

    void onEventGroupNoticeChanged(EventGroupNoticeChanged event);

    void onEventGroupRenamed(EventGroupRenamed event);

    void onEventMessageReceived(EventMessageReceived event);

    void onEventGroupMessageReceived(EventGroupMessageReceived event);

    void onEventNewGroup(EventNewGroup event);

    void onEventNotificationClear(EventNotificationClear event);

    void onEventRemovedFromGroup(EventRemovedFromGroup event);

    void onEventSessionRemoved(EventSessionRemoved event);

    void onEventSendClearUnRead(EventSendClearUnRead event);

    void onEventSessionDraftChanged(EventSessionDraftChanged event);

    void onEventChatListReload(EventChatListReload event);

    void onEventNewNotify(EventNewNotify event);

    void onEventChatConvertToGroup(EventChatConvertToGroup event);

    void onEventGroupAdminRemoved(EventGroupAdminRemoved event);

    void onEventGroupAdminAdded(EventGroupAdminAdded event);

    void onEventGroupMemberRemoved(EventGroupMemberRemoved event);

    void onEventMessageUpdated(EventMessageUpdated event);

    void onEventGroupShake(EventGroupShake event);

    void onEventNewSession(EventNewSession event);

    void onEventBanSpeak(EventBanSpeak event);

    void onEventPermitSpeak(EventPermitSpeak event);

    void onEventMessageWithdraw(EventMessageWithdraw event);

    void onEventGroupMessageWithdraw(EventGroupMessageWithdraw event);

    void onEventNewMessageWithdraw(NewWithdrawUserMessageEntity entity);

    void onEventNewGroupMessageWithdraw(NewWithDrawGroupMessageEntity entity);
}
