// Stand-in for DBFlow 4's Update (not served): "UPDATE <table>", continued with set(...).
package com.raizlabs.android.dbflow.sql.language;

public class Update<TModel> {

    private final Class<TModel> table;

    public Update(Class<TModel> table) {
        this.table = table;
    }

    public Set<TModel> set(SQLOperator... conditions) {
        return new Set<>(table, conditions);
    }
}
