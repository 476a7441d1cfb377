// Stand-in for DBFlow 4's SQLite (not served): entry points of the query chains.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {

    public static Select select(IProperty... properties) {
        return new Select(properties);
    }

    public static Select selectCountOf(IProperty... properties) {
        return new Select(Method.count(properties));
    }

    public static <TModel> Update<TModel> update(Class<TModel> table) {
        return new Update<>(table);
    }

    public static <TModel> From<TModel> delete(Class<TModel> table) {
        return new Delete().from(table);
    }
}
