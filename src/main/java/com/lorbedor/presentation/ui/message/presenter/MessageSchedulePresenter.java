package com.lorbedor.presentation.ui.message.presenter;

import android.content.Intent;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.message.view.IMessageBaseView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.functions.Action1;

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
        mMessageViewData.getInboxScheduleMessage(mLoadType, pageIndex, 20, false, mIsFavorite, null)
                .compose(RxUtil.<List<MessageSchedule>>common(this.mView))
                .compose(this.<List<MessageSchedule>>bindToDestroyEvent())
                .doOnNext(new Action1<List<MessageSchedule>>() {
                    @Override
                    public void call(List<MessageSchedule> messages) {
                        mHasMoreData = messages.size() >= 20;
                        if (MessageSchedulePresenter.this.pageIndex == 1 && messages.size() > 0) {
                            clearUnReadCount(messages.get(0).createTime);
                            UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                        }
                    }
                })
                .subscribe(new SimpleSubscriber<List<MessageSchedule>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        MessageSchedulePresenter.this.pageIndex++;
                    }

                    @Override
                    public void onNext(List<MessageSchedule> messages) {
                        if (1 == MessageSchedulePresenter.this.pageIndex) {
                            mView.renderData(messages);
                        } else {
                            mView.addData(messages);
                        }
                    }
                });
    }

    @Override
    public void setLoadType(int loadType) {
        this.mLoadType = loadType;
    }
}
