// Stand-in for DBFlow 4's StringQuery (not served): given SQL, its rows loaded into models of the table.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;

public class StringQuery<TModel> extends BaseModelQueriable<TModel> {

    private final String query;

    public StringQuery(Class<TModel> table, String sql) {
        super(table);
        query = sql;
    }

    @Override
    public QueryBuilder getQueryBuilder() {
        return new QueryBuilder(query);
    }

    @Override
    protected boolean isSelect() {
        return true;
    }
}
