/*
 * Searches a session's message history for keywords, 20 results per request, continuing from a
 * since-time. search stores new keywords, cancels the request in flight and restarts from the
 * beginning. getMoreData with an empty since-time replaces the view's list; otherwise it appends.
 * mIsLoading drops overlapping requests, and mHasMoreData records whether the last batch was full.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.chat.view.IChatHistorySearchView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class ChatHistorySearchPresenter<T extends IChatHistorySearchView> extends ChatBasePresenter<T> implements IChatHistorySearchPresenter {

    private String mKeywords;
    private boolean mIsLoading;
    private boolean mHasMoreData;
    private Subscription mSubscription;

    public ChatHistorySearchPresenter(ChatViewData chatViewData, KnowledgeViewData knowledgeViewData) {
        super(chatViewData, knowledgeViewData);
    }

    @Override
    public void refreshData() {
        getMoreData(null);
    }

    @Override
    public void getMoreData(final String sinceTime) {
        // Nothing is requested until search has set non-empty keywords.
        if (TextUtils.isEmpty(mKeywords)) {
            return;
        }

        if (mIsLoading) {
            return;
        }

        if (TextUtils.isEmpty(sinceTime)) {
            // A fresh search assumes more results until a batch says otherwise.
            mHasMoreData = true;
        }

        // The loading flag is set on subscribe and cleared on unsubscribe, which also happens when
        // search cancels mSubscription, so the restarted request isn't blocked by the guard.
        mSubscription = mChatViewData.getUserOrGroupMessageHistory(mSession.type, mSession.id, sinceTime, false, mKeywords, 20)
                .doOnNext(new Action1<List<SessionMsgEntity>>() {
                    @Override
                    public void call(List<SessionMsgEntity> sessionMsgEntities) {
                        // A full batch of 20 means there may be more; a batch of 7 sets it false.
                        mHasMoreData = sessionMsgEntities.size() >= 20 ? true : false;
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
                .subscribe(new Subscriber<List<SessionMsgEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<SessionMsgEntity> data) {
                        if (TextUtils.isEmpty(sinceTime)) {
                            mView.renderData(data);
                        } else {
                            mView.addData(data);
                        }
                    }
                });
    }

    @Override
    public void search(String keywords) {
        // Equal keywords, including null against null, are ignored, so repeating a search doesn't
        // reload.
        if (TextUtils.equals(mKeywords, keywords)) {
            return;
        }
        mKeywords = keywords;
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        refreshData();
    }

    @Override
    public boolean hasMoreData() {
        return mHasMoreData;
    }
}
