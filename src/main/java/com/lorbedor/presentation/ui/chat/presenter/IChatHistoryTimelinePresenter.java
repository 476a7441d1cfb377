package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import java.util.ArrayList;

public interface IChatHistoryTimelinePresenter extends IChatBasePresenter {

    void initData(SessionMsgEntity msgEntity);

    void getMoreData(String sinceTime, boolean direction);

    void getReferMsgPosition(String msgId, ArrayList<SessionMsgEntity> referMsg);

    boolean hasMoreDataAfter();

    boolean hasMoreDataBefore();
}
