// Stand-in for DBFlow 4's IndexProperty (not served): names an index of a table, for INDEXED BY.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class IndexProperty<T> {

    private final String indexName;

    public IndexProperty(String indexName, boolean unique, Class<T> table, IProperty... properties) {
        this.indexName = indexName;
    }

    public String getIndexName() {
        return QueryBuilder.quoteIfNeeded(indexName);
    }
}
