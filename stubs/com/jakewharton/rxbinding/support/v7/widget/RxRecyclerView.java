// Stand-in for rxbinding-recyclerview-v7 1.0.1's RxRecyclerView, taking AndroidX's RecyclerView: emits each new
// scroll state.
package com.jakewharton.rxbinding.support.v7.widget;

import androidx.recyclerview.widget.RecyclerView;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public final class RxRecyclerView {

    public static Observable<Integer> scrollStateChanges(final RecyclerView view) {
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(final Subscriber<? super Integer> subscriber) {
                MainThreadSubscription.verifyMainThread();
                final RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(newState);
                        }
                    }
                };
                view.addOnScrollListener(listener);
                subscriber.add(new MainThreadSubscription() {
                    @Override
                    protected void onUnsubscribe() {
                        view.removeOnScrollListener(listener);
                    }
                });
            }
        });
    }

    private RxRecyclerView() {
    }
}
