package com.lorbedor.presentation.ui.message.presenter;

import android.content.Intent;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.event.EventClearUnRead;
import com.lorbedor.presentation.ui.message.view.IMessageBaseView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Common paging, favourite filter, starring and copying of one message inbox. mType is the id of
 * the inbox's system session, whose unread count is cleared once the newest page is shown.
 */
public abstract class MessageBasePresenter<T extends IMessageBaseView> extends BasePresenter<T> implements IMessageBasePresenter {

    protected MessageViewData mMessageViewData;
    protected IChatDataSource mChatDataSource;
    protected String mType;

    protected int pageIndex = 1;
    protected boolean mHasMoreData = true;
    protected boolean mIsFavorite;

    public MessageBasePresenter(MessageViewData messageViewData, IChatDataSource chatDataSource, String type) {
        mMessageViewData = messageViewData;
        mChatDataSource = chatDataSource;
        mType = type;
    }

    /**
     * Loads page pageIndex and renders it (page 1) or appends it.
     */
    protected abstract void loadData();

    /**
     * Shows page pageIndex, loaded by page: page 1 replaces the list (and clears the inbox's unread
     * count), later pages append. A page shorter than fullPage is the last.
     */
    protected <M extends MessageBase> void loadPage(Observable<List<M>> page, final int fullPage) {
        page.compose(RxUtil.<List<M>>common(this.mView))
                .compose(this.<List<M>>bindToDestroyEvent())
                .doOnNext(new Action1<List<M>>() {
                    @Override
                    public void call(List<M> messages) {
                        mHasMoreData = messages.size() >= fullPage;
                        if (pageIndex == 1 && messages.size() > 0) {
                            clearUnReadCount(messages.get(0).createTime);
                            UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                        }
                    }
                })
                .subscribe(new SimpleSubscriber<List<M>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        pageIndex++;
                    }

                    @Override
                    public void onNext(List<M> messages) {
                        if (1 == pageIndex) {
                            mView.renderData(messages);
                        } else {
                            mView.addData(messages);
                        }
                    }
                });
    }

    @Override
    public void initPage() {
        pageIndex = 1;
        mHasMoreData = true;
    }

    @Override
    public void getMoreData() {
        if (mHasMoreData) {
            loadData();
        }
    }

    @Override
    public void setFavorite(boolean isFavorite) {
        mIsFavorite = isFavorite;
    }

    @Override
    public void toggleStar(MessageBase message) {
        mMessageViewData.updateInboxMessageFavorite(message, !message.isFavorite)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void copyContent(MessageBase message, String content) {
        AppUtil.copy(content);
        mView.showMsg(R.string.copy_success);
    }

    /**
     * The newest message shown is createTime; everything up to it counts as read, so the inbox's
     * unread count goes to zero.
     */
    protected void clearUnReadCount(String createTime) {
        mChatDataSource.clearUnReadCount(mType);
        EventClearUnRead event = new EventClearUnRead();
        event.id = mType;
        MDEventBus.getBus().post(event);
    }
}
