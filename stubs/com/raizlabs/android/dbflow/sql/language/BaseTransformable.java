// Stand-in for DBFlow 4's BaseTransformable (not served): the part of a statement that a WHERE clause can follow.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public abstract class BaseTransformable<TModel> extends BaseModelQueriable<TModel> {

    protected BaseTransformable(Class<TModel> table) {
        super(table);
    }

    public Where<TModel> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    public Where<TModel> groupBy(IProperty... properties) {
        return where().groupBy(properties);
    }
}
