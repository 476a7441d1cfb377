package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.view.IMessageBaseView;

/**
 * Presenter for the schedule message list; loads pages of 20 and renders the first page fresh,
 * appending later ones.
 */
public class MessageSchedulePresenter<T extends IMessageBaseView<MessageSchedule>> extends MessageBasePresenter<T> implements IMessageSchedulePresenter {
    private int mLoadType = 17;

    public MessageSchedulePresenter(MessageViewData messageViewData, IChatDataSource chatDataSource) {
        super(messageViewData, chatDataSource, "calendar");
    }

    @Override
    protected void loadData() {
        loadPage(mMessageViewData.getInboxScheduleMessage(mLoadType, pageIndex, 20, false, mIsFavorite, null), 20);
    }

    @Override
    public void setLoadType(int loadType) {
        this.mLoadType = loadType;
    }
}
