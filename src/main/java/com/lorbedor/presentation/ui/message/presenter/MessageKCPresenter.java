package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.message.view.IMessageKCView;
import com.lorbedor.presentation.ui.message.view.IMessageBaseView;
import com.lorbedor.presentation.util.rx.RxUtil;

/**
 * Presenter for the knowledge message list; loads pages of 20 and renders the first page fresh,
 * appending later ones.
 */
public class MessageKCPresenter<T extends IMessageBaseView<MessageSystem>> extends MessageBasePresenter<T> implements IMessageKCPresenter {
    private KnowledgeViewData mKnowledgeViewData;

    public MessageKCPresenter(MessageViewData messageViewData, IChatDataSource chatDataSource, KnowledgeViewData knowledgeViewData) {
        super(messageViewData, chatDataSource, "knowledge");
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    protected void loadData() {
        loadPage(mMessageViewData.getInboxSystemMessage(14, mIsFavorite, pageIndex, 20), 20);
    }

    @Override
    public void getShareFolderDetail(String rootId) {
        mKnowledgeViewData.getRootDetail(rootId)
                .compose(this.<RootDetail>bindToDestroyEvent())
                .compose(RxUtil.<RootDetail>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<RootDetail>() {
                    @Override
                    public void onNext(RootDetail rootDetail) {
                        ((IMessageKCView) mView).gotoShareFolder(rootDetail);
                    }
                });
    }
}
