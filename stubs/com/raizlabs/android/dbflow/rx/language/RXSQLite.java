// Stand-in for DBFlow 4's dbflow-rx RXSQLite (RxJava 1; not served).
package com.raizlabs.android.dbflow.rx.language;

import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;

public class RXSQLite {

    public static <TModel> RXModelQueriableImpl<TModel> rx(ModelQueriable<TModel> modelQueriable) {
        return new RXModelQueriableImpl<>(modelQueriable);
    }
}
