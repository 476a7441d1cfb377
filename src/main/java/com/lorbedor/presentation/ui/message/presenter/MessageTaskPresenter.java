package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.view.IMessageBaseView;

/**
 * Presenter for the task message list; loads pages of 20 and renders the first page fresh,
 * appending later ones.
 */
public class MessageTaskPresenter<T extends IMessageBaseView<MessageTask>> extends MessageBasePresenter<T> implements IMessageTaskPresenter {
    private int mLoadType;

    public MessageTaskPresenter(MessageViewData messageViewData, IChatDataSource chatDataSource) {
        super(messageViewData, chatDataSource, "task");
        resetLoadType();
    }

    @Override
    protected void loadData() {
        loadPage(mMessageViewData.getInboxTaskMessage(mLoadType, mIsFavorite, pageIndex, 20, null), 20);
    }

    @Override
    public void resetLoadType() {
        this.mLoadType = 6;
    }

    @Override
    public void setLoadType(int loadType) {
        this.mLoadType = loadType;
    }
}
