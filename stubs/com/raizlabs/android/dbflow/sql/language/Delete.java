// Stand-in for DBFlow 4's Delete (not served): "DELETE FROM <table> [WHERE ...]".
package com.raizlabs.android.dbflow.sql.language;

public class Delete {

    public static <TModel> void table(Class<TModel> table, SQLOperator... conditions) {
        new Delete().from(table).where(conditions).execute();
    }

    public <TModel> From<TModel> from(Class<TModel> table) {
        return new From<>(this, table);
    }
}
