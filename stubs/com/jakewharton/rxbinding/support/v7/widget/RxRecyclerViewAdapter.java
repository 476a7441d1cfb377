// Stand-in for rxbinding-recyclerview-v7 1.0.1's RxRecyclerViewAdapter, taking AndroidX's RecyclerView.Adapter:
// emits the adapter at once and after each change of its data.
package com.jakewharton.rxbinding.support.v7.widget;

import androidx.recyclerview.widget.RecyclerView;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public final class RxRecyclerViewAdapter {

    public static <T extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> Observable<T> dataChanges(final T adapter) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(final Subscriber<? super T> subscriber) {
                MainThreadSubscription.verifyMainThread();
                final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(adapter);
                        }
                    }
                };
                adapter.registerAdapterDataObserver(observer);
                subscriber.add(new MainThreadSubscription() {
                    @Override
                    protected void onUnsubscribe() {
                        adapter.unregisterAdapterDataObserver(observer);
                    }
                });
                subscriber.onNext(adapter);
            }
        });
    }

    private RxRecyclerViewAdapter() {
    }
}
