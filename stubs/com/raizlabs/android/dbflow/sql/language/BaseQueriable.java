// Stand-in for DBFlow 4's BaseQueriable (not served): runs a statement of the chain on the table's database, its values
// bound as parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.queriable.Queriable;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public abstract class BaseQueriable<TModel> implements Queriable {

    private final Class<TModel> table;

    protected BaseQueriable(Class<TModel> table) {
        this.table = table;
    }

    public Class<TModel> getTable() {
        return table;
    }

    /**
     * The SQL of this statement, with "?" for each value, and the values.
     */
    public abstract QueryBuilder getQueryBuilder();

    protected abstract boolean isSelect();

    public String getQuery() {
        return getQueryBuilder().getQuery();
    }

    protected DatabaseWrapper getDatabase() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }

    @Override
    public long count() {
        return count(getDatabase());
    }

    public long count(DatabaseWrapper databaseWrapper) {
        QueryBuilder queryBuilder = getQueryBuilder();
        return databaseWrapper.longForQuery(queryBuilder.getQuery(), queryBuilder.getArgs());
    }

    public boolean hasData(DatabaseWrapper databaseWrapper) {
        return count(databaseWrapper) > 0;
    }

    public FlowCursor query(DatabaseWrapper databaseWrapper) {
        QueryBuilder queryBuilder = getQueryBuilder();
        return databaseWrapper.rawQuery(queryBuilder.getQuery(), queryBuilder.getArgs());
    }

    public void execute() {
        execute(getDatabase());
    }

    public void execute(DatabaseWrapper databaseWrapper) {
        if (isSelect()) {
            query(databaseWrapper).close();
        } else {
            QueryBuilder queryBuilder = getQueryBuilder();
            databaseWrapper.executeUpdateDelete(queryBuilder.getQuery(), queryBuilder.getArgs());
        }
    }
}
