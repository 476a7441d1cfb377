// Stand-in for rxbinding-appcompat-v7 1.0.1's RxToolbar, taking AndroidX's Toolbar: emits on each click of the
// navigation button.
package com.jakewharton.rxbinding.support.v7.widget;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public final class RxToolbar {

    public static Observable<Void> navigationClicks(final Toolbar view) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(final Subscriber<? super Void> subscriber) {
                MainThreadSubscription.verifyMainThread();
                view.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(null);
                        }
                    }
                });
                subscriber.add(new MainThreadSubscription() {
                    @Override
                    protected void onUnsubscribe() {
                        view.setNavigationOnClickListener(null);
                    }
                });
            }
        });
    }

    private RxToolbar() {
    }
}
