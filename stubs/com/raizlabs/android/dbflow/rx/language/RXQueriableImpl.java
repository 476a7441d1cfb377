// Stand-in for DBFlow 4's dbflow-rx RXQueriableImpl (RxJava 1; not served): runs a query when the Single is subscribed.
package com.raizlabs.android.dbflow.rx.language;

import com.raizlabs.android.dbflow.sql.queriable.Queriable;

import java.util.concurrent.Callable;

import rx.Single;

public class RXQueriableImpl {

    private final Queriable queriable;

    RXQueriableImpl(Queriable queriable) {
        this.queriable = queriable;
    }

    public Single<Long> count() {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                return queriable.count();
            }
        });
    }
}
