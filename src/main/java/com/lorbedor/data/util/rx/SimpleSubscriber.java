package com.lorbedor.data.util.rx;

import rx.Subscriber;

/**
 * Subscriber with empty completion and an error handler that only prints the error; subclasses
 * override the callbacks they need.
 */
public class SimpleSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(T t) {
    }
}
