// Stand-in for DBFlow 4's From (not served): "SELECT ... FROM <table>" or "DELETE FROM <table>".
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IndexProperty;

public class From<TModel> extends BaseTransformable<TModel> {

    private final Object queryBase;

    From(Object queryBase, Class<TModel> table) {
        super(table);
        this.queryBase = queryBase;
    }

    public IndexedBy<TModel> indexedBy(IndexProperty<TModel> indexProperty) {
        return new IndexedBy<>(indexProperty, this);
    }

    @Override
    protected boolean isSelect() {
        return queryBase instanceof Select;
    }

    @Override
    public QueryBuilder getQueryBuilder() {
        String base = queryBase instanceof Select ? ((Select) queryBase).getQuery() + " FROM " : "DELETE FROM ";
        return new QueryBuilder(base).append(FlowManager.getTableName(getTable()));
    }
}
