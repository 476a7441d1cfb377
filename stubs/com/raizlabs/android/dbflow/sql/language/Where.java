// Stand-in for DBFlow 4's Where (not served): WHERE, GROUP BY, HAVING, ORDER BY, LIMIT and OFFSET of a statement,
// written in SQL's order whatever the order of the calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

public class Where<TModel> extends BaseModelQueriable<TModel> {

    private static final int VALUE_UNSET = -1;

    private final BaseModelQueriable<TModel> whereBase;
    private final OperatorGroup operatorGroup = OperatorGroup.nonGroupingClause();
    private final OperatorGroup havingGroup = OperatorGroup.nonGroupingClause();
    private final List<String> groupByList = new ArrayList<>();
    private final List<OrderBy> orderByList = new ArrayList<>();
    private int limit = VALUE_UNSET;
    private int offset = VALUE_UNSET;

    Where(BaseModelQueriable<TModel> whereBase, SQLOperator... conditions) {
        super(whereBase.getTable());
        this.whereBase = whereBase;
        operatorGroup.andAll(conditions);
    }

    public Where<TModel> and(SQLOperator condition) {
        operatorGroup.and(condition);
        return this;
    }

    public Where<TModel> or(SQLOperator condition) {
        operatorGroup.or(condition);
        return this;
    }

    public Where<TModel> groupBy(IProperty... properties) {
        for (IProperty property : properties) {
            groupByList.add(property.getQuery());
        }
        return this;
    }

    public Where<TModel> having(SQLOperator... conditions) {
        havingGroup.andAll(conditions);
        return this;
    }

    public Where<TModel> orderBy(IProperty property, boolean ascending) {
        orderByList.add(new OrderBy(property.getQuery(), ascending));
        return this;
    }

    public Where<TModel> orderBy(OrderBy orderBy) {
        orderByList.add(orderBy);
        return this;
    }

    public Where<TModel> limit(int count) {
        limit = count;
        return this;
    }

    public Where<TModel> offset(int offset) {
        this.offset = offset;
        return this;
    }

    @Override
    public TModel querySingle() {
        limit(1);
        return super.querySingle();
    }

    @Override
    protected boolean isSelect() {
        return whereBase.isSelect();
    }

    @Override
    public QueryBuilder getQueryBuilder() {
        QueryBuilder queryBuilder = new QueryBuilder().appendQuery(whereBase.getQueryBuilder());
        QueryBuilder where = new QueryBuilder();
        operatorGroup.appendConditionToQuery(where);
        if (!where.isEmpty()) {
            queryBuilder.append(" WHERE ").appendQuery(where);
        }
        if (!groupByList.isEmpty()) {
            queryBuilder.append(" GROUP BY ").append(join(groupByList));
        }
        QueryBuilder having = new QueryBuilder();
        havingGroup.appendConditionToQuery(having);
        if (!having.isEmpty()) {
            queryBuilder.append(" HAVING ").appendQuery(having);
        }
        if (!orderByList.isEmpty()) {
            List<String> terms = new ArrayList<>();
            for (OrderBy orderBy : orderByList) {
                terms.add(orderBy.getQuery());
            }
            queryBuilder.append(" ORDER BY ").append(join(terms));
        }
        if (limit > VALUE_UNSET) {
            queryBuilder.append(" LIMIT ").append(limit);
        }
        if (offset > VALUE_UNSET) {
            queryBuilder.append(" OFFSET ").append(offset);
        }
        return queryBuilder;
    }

    private static String join(List<String> list) {
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(item);
        }
        return builder.toString();
    }
}
