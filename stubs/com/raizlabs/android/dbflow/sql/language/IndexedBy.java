// Stand-in for DBFlow 4's IndexedBy (not served): "... FROM <table> INDEXED BY <index>".
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IndexProperty;

public class IndexedBy<TModel> extends BaseTransformable<TModel> {

    private final IndexProperty<TModel> indexProperty;
    private final From<TModel> from;

    IndexedBy(IndexProperty<TModel> indexProperty, From<TModel> from) {
        super(from.getTable());
        this.indexProperty = indexProperty;
        this.from = from;
    }

    @Override
    protected boolean isSelect() {
        return from.isSelect();
    }

    @Override
    public QueryBuilder getQueryBuilder() {
        return new QueryBuilder().appendQuery(from.getQueryBuilder()).append(" INDEXED BY ").append(indexProperty.getIndexName());
    }
}
