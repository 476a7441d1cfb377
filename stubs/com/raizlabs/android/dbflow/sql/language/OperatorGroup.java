// Stand-in for DBFlow 4's OperatorGroup (not served): conditions joined by AND/OR, in parentheses when nested.
// Null conditions are left out, and so is a nested group without conditions.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SQLOperator {

    private final List<SQLOperator> conditions = new ArrayList<>();
    private final List<String> separators = new ArrayList<>();
    private boolean useParenthesis = true;
    private boolean allCommaSeparated;

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public static OperatorGroup nonGroupingClause() {
        OperatorGroup group = new OperatorGroup();
        group.useParenthesis = false;
        return group;
    }

    public OperatorGroup setAllCommaSeparated(boolean allCommaSeparated) {
        this.allCommaSeparated = allCommaSeparated;
        return this;
    }

    public OperatorGroup and(SQLOperator sqlOperator) {
        return operator("AND", sqlOperator);
    }

    public OperatorGroup or(SQLOperator sqlOperator) {
        return operator("OR", sqlOperator);
    }

    public OperatorGroup andAll(SQLOperator... sqlOperators) {
        for (SQLOperator sqlOperator : sqlOperators) {
            and(sqlOperator);
        }
        return this;
    }

    private OperatorGroup operator(String separator, SQLOperator sqlOperator) {
        if (sqlOperator != null) {
            conditions.add(sqlOperator);
            separators.add(separator);
        }
        return this;
    }

    public int size() {
        return conditions.size();
    }

    @Override
    public void appendConditionToQuery(QueryBuilder queryBuilder) {
        QueryBuilder inner = new QueryBuilder();
        for (int i = 0; i < conditions.size(); i++) {
            QueryBuilder condition = new QueryBuilder();
            conditions.get(i).appendConditionToQuery(condition);
            if (condition.isEmpty()) {
                continue;
            }
            if (!inner.isEmpty()) {
                inner.append(allCommaSeparated ? "," : " " + separators.get(i) + " ");
            }
            inner.appendQuery(condition);
        }
        if (inner.isEmpty()) {
            return;
        }
        if (useParenthesis) {
            queryBuilder.append("(").appendQuery(inner).append(")");
        } else {
            queryBuilder.appendQuery(inner);
        }
    }
}
