package com.lorbedor.presentation.ui.message.presenter;

import android.content.Intent;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.message.view.IMessageBaseView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.functions.Action1;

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
        mMessageViewData.getInboxTaskMessage(mLoadType, mIsFavorite, pageIndex, 20, null)
                .compose(RxUtil.<List<MessageTask>>common(this.mView))
                .compose(this.<List<MessageTask>>bindToDestroyEvent())
                .doOnNext(new Action1<List<MessageTask>>() {
                    @Override
                    public void call(List<MessageTask> messages) {
                        mHasMoreData = messages.size() >= 20;
                        if (MessageTaskPresenter.this.pageIndex == 1 && messages.size() > 0) {
                            clearUnReadCount(messages.get(0).createTime);
                            UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                        }
                    }
                })
                .subscribe(new SimpleSubscriber<List<MessageTask>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        MessageTaskPresenter.this.pageIndex++;
                    }

                    @Override
                    public void onNext(List<MessageTask> messages) {
                        if (1 == MessageTaskPresenter.this.pageIndex) {
                            mView.renderData(messages);
                        } else {
                            mView.addData(messages);
                        }
                    }
                });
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
