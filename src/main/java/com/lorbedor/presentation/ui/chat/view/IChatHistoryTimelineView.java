package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import java.util.List;

public interface IChatHistoryTimelineView extends IChatBaseView {

    void renderData(List<SessionMsgEntity> list);

    void addData(List<SessionMsgEntity> list, boolean insertHead);

    void scrollToReferMsg(int position);
}
