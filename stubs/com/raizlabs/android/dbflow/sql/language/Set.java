// Stand-in for DBFlow 4's Set (not served): "UPDATE <table> SET a=?,b=?", continued with where(...).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class Set<TModel> extends BaseTransformable<TModel> {

    private final OperatorGroup operatorGroup = OperatorGroup.nonGroupingClause().setAllCommaSeparated(true);

    Set(Class<TModel> table, SQLOperator... conditions) {
        super(table);
        operatorGroup.andAll(conditions);
    }

    @Override
    protected boolean isSelect() {
        return false;
    }

    @Override
    public QueryBuilder getQueryBuilder() {
        QueryBuilder queryBuilder = new QueryBuilder("UPDATE ").append(FlowManager.getTableName(getTable())).append(" SET ");
        operatorGroup.appendConditionToQuery(queryBuilder);
        return queryBuilder;
    }
}
