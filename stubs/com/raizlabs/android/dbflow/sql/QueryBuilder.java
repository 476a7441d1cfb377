// Stand-in for DBFlow 4's QueryBuilder (not served). Besides the SQL text it collects the values of the query's
// conditions, which the stand-in binds as parameters ("?") instead of writing them into the SQL.
package com.raizlabs.android.dbflow.sql;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder {

    private final StringBuilder query = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    public QueryBuilder() {
    }

    public QueryBuilder(Object object) {
        append(object);
    }

    public QueryBuilder append(Object object) {
        query.append(object);
        return this;
    }

    public QueryBuilder appendSpace() {
        query.append(' ');
        return this;
    }

    /**
     * Writes a parameter placeholder and keeps its value for binding.
     */
    public QueryBuilder appendArg(Object value) {
        query.append('?');
        args.add(value);
        return this;
    }

    /**
     * Appends another query with its parameter values.
     */
    public QueryBuilder appendQuery(QueryBuilder other) {
        query.append(other.query);
        args.addAll(other.args);
        return this;
    }

    public boolean isEmpty() {
        return query.length() == 0;
    }

    public String getQuery() {
        return query.toString();
    }

    public Object[] getArgs() {
        return args.toArray();
    }

    @Override
    public String toString() {
        return getQuery();
    }

    public static boolean isQuoted(String name) {
        return name.length() > 1 && name.startsWith("`") && name.endsWith("`");
    }

    public static String quoteIfNeeded(String name) {
        if (name != null && !isQuoted(name)) {
            return "`" + name.replace(".", "`.`") + "`";
        }
        return name;
    }

    public static String stripQuotes(String name) {
        if (name != null && isQuoted(name)) {
            return name.substring(1, name.length() - 1);
        }
        return name;
    }
}
