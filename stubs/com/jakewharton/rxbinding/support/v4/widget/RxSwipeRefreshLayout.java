// Stand-in for rxbinding-support-v4 1.0.1's RxSwipeRefreshLayout, taking AndroidX's SwipeRefreshLayout (the served
// artifact takes android.support's): emits on each pull-to-refresh.
package com.jakewharton.rxbinding.support.v4.widget;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public final class RxSwipeRefreshLayout {

    public static Observable<Void> refreshes(final SwipeRefreshLayout view) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(final Subscriber<? super Void> subscriber) {
                MainThreadSubscription.verifyMainThread();
                view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(null);
                        }
                    }
                });
                subscriber.add(new MainThreadSubscription() {
                    @Override
                    protected void onUnsubscribe() {
                        view.setOnRefreshListener(null);
                    }
                });
            }
        });
    }

    private RxSwipeRefreshLayout() {
    }
}
