// Stand-in for DBFlow 4's ModelQueriable (not served): a query that loads rows into models.
package com.raizlabs.android.dbflow.sql.queriable;

import java.util.List;

public interface ModelQueriable<TModel> extends Queriable {

    List<TModel> queryList();

    TModel querySingle();
}
