// Stand-in for DBFlow 4's OrderBy (not served): one ORDER BY term.
package com.raizlabs.android.dbflow.sql.language;

public class OrderBy {

    private final String column;
    private final boolean isAscending;

    public OrderBy(String column, boolean isAscending) {
        this.column = column;
        this.isAscending = isAscending;
    }

    public String getQuery() {
        return column + (isAscending ? " ASC" : " DESC");
    }
}
