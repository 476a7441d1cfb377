// Stand-in for DBFlow 4's Operator (not served): "column op value", the value bound as a parameter (converted by the
// column's TypeConverter where it has one).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class Operator<T> implements SQLOperator {

    private final String columnName;
    private final TypeConverter typeConverter;
    private final boolean convertToDB;
    private String operation = "";
    private Object value;
    private boolean isValueSet;

    public Operator(String columnName) {
        this(columnName, null, false);
    }

    public Operator(String columnName, TypeConverter typeConverter, boolean convertToDB) {
        this.columnName = columnName;
        this.typeConverter = typeConverter;
        this.convertToDB = convertToDB;
    }

    public Operator<T> is(T value) {
        operation = "=";
        return value(value);
    }

    public Operator<T> eq(T value) {
        return is(value);
    }

    public Operator<T> isNot(T value) {
        operation = "!=";
        return value(value);
    }

    public Operator<T> notEq(T value) {
        return isNot(value);
    }

    public Operator<T> like(String value) {
        operation = " LIKE ";
        return value(value);
    }

    public Operator<T> isNotNull() {
        operation = " IS NOT NULL ";
        return this;
    }

    private Operator<T> value(Object value) {
        this.value = value;
        isValueSet = true;
        return this;
    }

    @SuppressWarnings("unchecked")
    private Object databaseValue() {
        Object converted = value;
        if (converted == null) {
            return null;
        }
        if (typeConverter != null) {
            if (convertToDB) {
                try {
                    converted = typeConverter.getDBValue(converted);
                } catch (ClassCastException e) {
                    // not a model value of this column (e.g. a LIKE pattern): used as it is
                }
            }
        } else {
            TypeConverter global = FlowManager.getTypeConverterForClass(converted.getClass());
            if (global != null) {
                converted = global.getDBValue(converted);
            }
        }
        return converted;
    }

    @Override
    public void appendConditionToQuery(QueryBuilder queryBuilder) {
        queryBuilder.append(columnName).append(operation);
        if (isValueSet) {
            queryBuilder.appendArg(databaseValue());
        }
    }
}
