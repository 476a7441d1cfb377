/*
 * Shows a session's history around one message and extends it in both directions. initData loads
 * 20 messages by the anchor's id and then marks both directions as having more. getMoreData
 * fetches 20 from a since-time in the given direction, records whether that side may hold more,
 * and hands the batch to the view with the direction. getReferMsgPosition scrolls to a referenced
 * message, first looking in the loaded list and otherwise loading the range up to it plus 10
 * further messages from the network. setSession must come first, since every query reads mSession.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.chat.view.IChatHistoryTimelineView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ChatHistoryTimelinePresenter<T extends IChatHistoryTimelineView> extends ChatBasePresenter<T> implements IChatHistoryTimelinePresenter {

    /**
     * Set while a getMoreData request is subscribed; a call made meanwhile is dropped, whichever
     * direction it asks for.
     */
    private boolean mIsLoading;
    private boolean mHasMoreDataBefore;
    private boolean mHasMoreDataAfter;

    public ChatHistoryTimelinePresenter(ChatViewData chatViewData, KnowledgeViewData knowledgeViewData) {
        super(chatViewData, knowledgeViewData);
    }

    @Override
    public void initData(SessionMsgEntity msgEntity) {
        mChatViewData.getUserOrGroupMessageById(mSession.type, mSession.id, msgEntity.id, 20)
                .compose(this.<List<SessionMsgEntity>>bindToDestroyEvent())
                .compose(RxUtil.<List<SessionMsgEntity>>common(mView))
                .subscribe(new Subscriber<List<SessionMsgEntity>>() {
                    @Override
                    public void onCompleted() {
                        // Both flags are set only after the initial load completes, so before
                        // that, or after an error, hasMoreDataBefore and hasMoreDataAfter report
                        // false.
                        mHasMoreDataBefore = true;
                        mHasMoreDataAfter = true;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<SessionMsgEntity> data) {
                        mView.renderData(data);
                    }
                });
    }

    @Override
    public void getMoreData(final String sinceTime, final boolean direction) {
        if (mIsLoading) {
            return;
        }

        mChatViewData.getUserOrGroupMessageHistory(mSession.type, mSession.id, sinceTime, direction, null, 20)
                .doOnNext(new Action1<List<SessionMsgEntity>>() {
                    @Override
                    public void call(List<SessionMsgEntity> data) {
                        // Direction true updates the before flag and false the after flag; a batch
                        // of fewer than 20 ends that side.
                        if (direction) {
                            mHasMoreDataBefore = data.size() >= 20 ? true : false;
                        } else {
                            mHasMoreDataAfter = data.size() >= 20 ? true : false;
                        }
                    }
                })
                .compose(this.<List<SessionMsgEntity>>bindToDestroyEvent())
                .compose(RxUtil.<List<SessionMsgEntity>>common(mView))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mIsLoading = true;
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        mIsLoading = false;
                    }
                })
                .map(new Func1<List<SessionMsgEntity>, List<SessionMsgEntity>>() {
                    @Override
                    public List<SessionMsgEntity> call(List<SessionMsgEntity> sessionMsgEntities) {
                        // Batches fetched with direction true are reversed before reaching the
                        // view; the size check above doesn't depend on order.
                        if (direction) {
                            Collections.reverse(sessionMsgEntities);
                        }
                        return sessionMsgEntities;
                    }
                })
                .subscribe(new Subscriber<List<SessionMsgEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<SessionMsgEntity> data) {
                        mView.addData(data, direction);
                    }
                });
    }

    @Override
    public void getReferMsgPosition(final String msgId, final ArrayList<SessionMsgEntity> referMsg) {
        // When the referenced message is already loaded, the method scrolls straight to its index
        // without a request.
        Iterator<SessionMsgEntity> iterator = referMsg.iterator();
        while (iterator.hasNext()) {
            SessionMsgEntity msg = iterator.next();
            if (TextUtils.equals(msgId, msg.id)) {
                mView.scrollToReferMsg(referMsg.indexOf(msg));
                return;
            }
        }

        mView.showLoadingDialog();
        // referMsg must be non-empty. The range runs from the referenced id to the last loaded
        // message's id, and size is captured now because new items are placed after the existing
        // ones.
        final String lastMsgId = referMsg.get(referMsg.size() - 1).id;
        final int size = referMsg.size();
        // This chain doesn't use the shared transformer, so it sets the io scheduler itself and
        // switches to the main thread before touching the view.
        mChatViewData.getUserOrGroupMessageInRange(mSession.type, mSession.id, msgId, lastMsgId, mView.context())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .flatMap(new Func1<List<SessionMsgEntity>, Observable<List<SessionMsgEntity>>>() {
                    @Override
                    public Observable<List<SessionMsgEntity>> call(final List<SessionMsgEntity> sessionMsgEntities) {
                        // Continues from the time of the last message in the range, which must be
                        // non-empty. It fetches 10 more from the network with direction false and
                        // an empty keyword, appends them to the range list, and returns that list.
                        return mChatViewData.getUserOrGroupMessageFromNet(mSession.type, mSession.id, sessionMsgEntities.get(sessionMsgEntities.size() - 1).time, false, "", 10, mView.context())
                                .map(new Func1<List<SessionMsgEntity>, List<SessionMsgEntity>>() {
                                    @Override
                                    public List<SessionMsgEntity> call(List<SessionMsgEntity> data) {
                                        sessionMsgEntities.addAll(data);
                                        return sessionMsgEntities;
                                    }
                                });
                    }
                })
                .compose(this.<List<SessionMsgEntity>>bindToDestroyEvent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failures hide the loading dialog after the base handling.
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNext(List<SessionMsgEntity> data) {
                        // New messages go after the existing ones, so the target's position is
                        // size plus its position in the batch: with 30 loaded and the target at 4
                        // in data, it scrolls to 34.
                        mView.addData(data, false);
                        for (SessionMsgEntity msg : data) {
                            if (TextUtils.equals(msgId, msg.id)) {
                                int index = size + data.indexOf(msg);
                                mView.scrollToReferMsg(index);
                                return;
                            }
                        }
                        // Reached only when the batch doesn't contain the target; the dialog is
                        // hidden and no scroll happens.
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public boolean hasMoreDataAfter() {
        return mHasMoreDataAfter;
    }

    @Override
    public boolean hasMoreDataBefore() {
        return mHasMoreDataBefore;
    }
}
