package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import java.util.List;

public interface IChatView extends IChatBaseView {

    void renderData(List<SessionMsgEntity> data, boolean scrollToBottom);

    void addData(List<SessionMsgEntity> data);

    void replaceData(SessionMsgEntity message);

    void updateTitle();

    void setGroupAdminStaus(boolean isGroupAdmin);

    void scrollForFloatingLabel();

    void scrollToReferMsg(int position);

    void showGetUnreadOrAtMsgError(Throwable e);

    void showGetMoreError();

    void onMsgDeleteSuccess(SessionMsgEntity msg);

    void onMsgDeleteFail(SessionMsgEntity msg);

    void inviteMemberSuccess();

    void getUserRootExist(boolean exist, Node node);

    void loadUnreadMessage(List<SessionMsgEntity> data, String messageId, boolean faultMsg);

    void loadFaultMessage(List<SessionMsgEntity> data, String startMessageId, String endMessageId);

    void showLoadFaultMessageError(int position, Throwable e);

    void renderAppSetting(AppSetting appSetting);
}
