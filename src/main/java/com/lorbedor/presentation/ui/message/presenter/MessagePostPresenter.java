package com.lorbedor.presentation.ui.message.presenter;

import android.content.Intent;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.message.view.IMessageBaseView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.functions.Action1;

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
        mMessageViewData.getInboxPostMessage(mLoadType, mIsFavorite, pageIndex, 20)
                .compose(RxUtil.<List<MessagePost>>common(this.mView))
                .compose(this.<List<MessagePost>>bindToDestroyEvent())
                .doOnNext(new Action1<List<MessagePost>>() {
                    @Override
                    public void call(List<MessagePost> messages) {
                        mHasMoreData = messages.size() >= 20;
                        if (MessagePostPresenter.this.pageIndex == 1 && messages.size() > 0) {
                            clearUnReadCount(messages.get(0).createTime);
                            UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                        }
                    }
                })
                .subscribe(new SimpleSubscriber<List<MessagePost>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        MessagePostPresenter.this.pageIndex++;
                    }

                    @Override
                    public void onNext(List<MessagePost> messages) {
                        if (1 == MessagePostPresenter.this.pageIndex) {
                            mView.renderData(messages);
                        } else {
                            mView.addData(messages);
                        }
                    }
                });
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
