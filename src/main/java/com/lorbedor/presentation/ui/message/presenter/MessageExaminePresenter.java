package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.view.IMessageBaseView;

/**
 * Presenter for the approval and attendance message list; loads pages of 20 and renders the first page fresh,
 * appending later ones.
 */
public class MessageExaminePresenter<T extends IMessageBaseView<MessageExamine>> extends MessageBasePresenter<T> implements IMessageExaminePresenter {
    private int mLoadType;

    public MessageExaminePresenter(MessageViewData messageViewData, IChatDataSource chatDataSource) {
        super(messageViewData, chatDataSource, "hr");
        resetLoadType();
    }

    @Override
    protected void loadData() {
        loadPage(mMessageViewData.getInboxExamineMessage(mLoadType, mIsFavorite, pageIndex, 20), 20);
    }

    @Override
    public void resetLoadType() {
        this.mLoadType = 21;
    }

    @Override
    public void setLoadType(int loadType) {
        this.mLoadType = loadType;
    }
}
