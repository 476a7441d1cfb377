// Stand-in for DBFlow 4's Property (not served): a column of a table that makes conditions and ORDER BY terms.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OrderBy;

public class Property<T> implements IProperty {

    private final Class<?> table;
    private final String name;
    private final String alias;

    public Property(Class<?> table, String columnName) {
        this(table, QueryBuilder.quoteIfNeeded(columnName), null, true);
    }

    protected Property(Class<?> table, String name, String alias, boolean raw) {
        this.table = table;
        this.name = name;
        this.alias = alias;
    }

    public Class<?> getTable() {
        return table;
    }

    protected String getName() {
        return name;
    }

    @Override
    public String getQuery() {
        return alias == null ? name : name + " AS " + QueryBuilder.quoteIfNeeded(alias);
    }

    protected Operator<T> getOperator() {
        return new Operator<>(name);
    }

    public Operator<T> eq(T value) {
        return getOperator().eq(value);
    }

    public Operator<T> notEq(T value) {
        return getOperator().notEq(value);
    }

    public Operator<T> isNot(T value) {
        return getOperator().isNot(value);
    }

    public Operator<T> isNotNull() {
        return getOperator().isNotNull();
    }

    public Operator<T> like(String value) {
        return getOperator().like(value);
    }

    public OrderBy asc() {
        return new OrderBy(name, true);
    }

    public OrderBy desc() {
        return new OrderBy(name, false);
    }

    public Property<T> as(String aliasName) {
        return new Property<>(table, name, aliasName, true);
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
