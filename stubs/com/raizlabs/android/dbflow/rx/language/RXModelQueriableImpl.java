// Stand-in for DBFlow 4's dbflow-rx RXModelQueriableImpl (RxJava 1; not served): loads models when the Single is
// subscribed; querySingle() emits null when no row matches.
package com.raizlabs.android.dbflow.rx.language;

import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Single;

public class RXModelQueriableImpl<TModel> extends RXQueriableImpl {

    private final ModelQueriable<TModel> modelQueriable;

    RXModelQueriableImpl(ModelQueriable<TModel> modelQueriable) {
        super(modelQueriable);
        this.modelQueriable = modelQueriable;
    }

    public Single<List<TModel>> queryList() {
        return Single.fromCallable(new Callable<List<TModel>>() {
            @Override
            public List<TModel> call() {
                return modelQueriable.queryList();
            }
        });
    }

    public Single<TModel> querySingle() {
        return Single.fromCallable(new Callable<TModel>() {
            @Override
            public TModel call() {
                return modelQueriable.querySingle();
            }
        });
    }
}
