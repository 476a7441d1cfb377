package com.lorbedor.presentation.ui.message.presenter;

import android.content.Intent;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.message.view.IMessageBaseView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.functions.Action1;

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
        mMessageViewData.getInboxExamineMessage(mLoadType, mIsFavorite, pageIndex, 20)
                .compose(RxUtil.<List<MessageExamine>>common(this.mView))
                .compose(this.<List<MessageExamine>>bindToDestroyEvent())
                .doOnNext(new Action1<List<MessageExamine>>() {
                    @Override
                    public void call(List<MessageExamine> messages) {
                        mHasMoreData = messages.size() >= 20;
                        if (MessageExaminePresenter.this.pageIndex == 1 && messages.size() > 0) {
                            clearUnReadCount(messages.get(0).createTime);
                            UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                        }
                    }
                })
                .subscribe(new SimpleSubscriber<List<MessageExamine>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        MessageExaminePresenter.this.pageIndex++;
                    }

                    @Override
                    public void onNext(List<MessageExamine> messages) {
                        if (1 == MessageExaminePresenter.this.pageIndex) {
                            mView.renderData(messages);
                        } else {
                            mView.addData(messages);
                        }
                    }
                });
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
