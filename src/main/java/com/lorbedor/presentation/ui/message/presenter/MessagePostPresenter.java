package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.view.IMessageBaseView;

/**
 * Presenter for the post message list; loads pages of 20 and renders the first page fresh,
 * appending later ones.
 */
public class MessagePostPresenter<T extends IMessageBaseView<MessagePost>> extends MessageBasePresenter<T> implements IMessagePostPresenter {
    private int mLoadType;

    public MessagePostPresenter(MessageViewData messageViewData, IChatDataSource chatDataSource) {
        super(messageViewData, chatDataSource, "post");
        resetLoadType();
    }

    @Override
    protected void loadData() {
        loadPage(mMessageViewData.getInboxPostMessage(mLoadType, mIsFavorite, pageIndex, 20), 20);
    }

    @Override
    public void resetLoadType() {
        this.mLoadType = 2;
    }

    @Override
    public void setLoadType(int loadType) {
        this.mLoadType = loadType;
    }
}
