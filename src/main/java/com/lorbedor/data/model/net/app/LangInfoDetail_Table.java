/*
 * Maps LangInfoDetail objects to the LangInfoDetail SQLite table for DBFlow. Static Property
 * fields name the columns for building queries, the bind methods copy model values into statements
 * by position, and loadFromCursor copies a row back into a model. Insert and update bind the same
 * nine columns in the same order, and update, delete and exists all find a row by the pair
 * curUserId and id. The translation map is the only column that passes through a type converter
 * and is stored as text.
 */
package com.lorbedor.data.model.net.app;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.HashMap;

public final class LangInfoDetail_Table extends ModelAdapter<LangInfoDetail> {
    public static final Property<String> curUserId = new Property<>(LangInfoDetail.class, "curUserId");

    public static final Property<String> id = new Property<>(LangInfoDetail.class, "id");

    public static final Property<String> correlationId = new Property<>(LangInfoDetail.class, "correlationId");

    public static final Property<Integer> type = new Property<>(LangInfoDetail.class, "type");

    public static final Property<String> parentId = new Property<>(LangInfoDetail.class, "parentId");

    /**
     * Each adapter owns one converter; the static mLangInfoDataMap property reaches it by looking
     * up this adapter through FlowManager, so that lookup for LangInfoDetail must return a
     * LangInfoDetail_Table or the cast fails.
     */
    private final HashMapConverter typeConverterHashMapConverter = new HashMapConverter();

    /**
     * The column holds a String while the model field is a HashMap; the getter below supplies the
     * converter that links the two.
     */
    public static final TypeConvertedProperty<String, HashMap<String, String>> mLangInfoDataMap = new TypeConvertedProperty<>((Class<?>) LangInfoDetail.class, "mLangInfoDataMap", true,
        new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((LangInfoDetail_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterHashMapConverter;
        }
    });

    public static final Property<String> appId = new Property<>(LangInfoDetail.class, "appId");

    public static final Property<String> appLangId = new Property<>(LangInfoDetail.class, "appLangId");

    public static final Property<Integer> lang = new Property<>(LangInfoDetail.class, "lang");

    public LangInfoDetail_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<LangInfoDetail> getModelClass() {
        return LangInfoDetail.class;
    }

    @Override
    public final LangInfoDetail newInstance() {
        return new LangInfoDetail();
    }

    @Override
    public final Property getProperty(String str) {
        // Backticks are added when absent, so "id" and "`id`" both match; any other name throws
        // IllegalArgumentException.
        str = QueryBuilder.quoteIfNeeded(str);
        switch (str) {
            case "`curUserId`": {
                return curUserId;
            }
            case "`id`": {
                return id;
            }
            case "`correlationId`": {
                return correlationId;
            }
            case "`type`": {
                return type;
            }
            case "`parentId`": {
                return parentId;
            }
            case "`mLangInfoDataMap`": {
                return mLangInfoDataMap;
            }
            case "`appId`": {
                return appId;
            }
            case "`appLangId`": {
                return appLangId;
            }
            case "`lang`": {
                return lang;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, LangInfoDetail model) {
        contentValues.put("`curUserId`", model.curUserId);
        contentValues.put("`id`", model.getId());
        contentValues.put("`correlationId`", model.getCorrelationId());
        contentValues.put("`type`", model.getType());
        contentValues.put("`parentId`", model.getParentId());
        // A null map is stored as NULL without calling the converter; otherwise the converter
        // turns it into the text kept in the column.
        contentValues.put("`mLangInfoDataMap`", model.mLangInfoDataMap != null ? typeConverterHashMapConverter.getDBValue(model.mLangInfoDataMap) : null);
        contentValues.put("`appId`", model.getAppId());
        contentValues.put("`appLangId`", model.getAppLangId());
        contentValues.put("`lang`", model.getLang());
    }

    /**
     * Indices 1 to 9 follow the column list in getCompiledStatementQuery; start shifts them when
     * the statement has earlier parameters. Type is boxed and may bind NULL, while the primitive
     * lang always binds a number.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, LangInfoDetail model, int start) {
        statement.bindStringOrNull(1 + start, model.curUserId);
        statement.bindStringOrNull(2 + start, model.getId());
        statement.bindStringOrNull(3 + start, model.getCorrelationId());
        statement.bindNumberOrNull(4 + start, model.getType());
        statement.bindStringOrNull(5 + start, model.getParentId());
        statement.bindStringOrNull(6 + start, model.mLangInfoDataMap != null ? typeConverterHashMapConverter.getDBValue(model.mLangInfoDataMap) : null);
        statement.bindStringOrNull(7 + start, model.getAppId());
        statement.bindStringOrNull(8 + start, model.getAppLangId());
        statement.bindLong(9 + start, model.getLang());
    }

    /**
     * Indices 1 to 9 fill the SET list in getUpdateStatementQuery and 10 to 11 fill its WHERE
     * clause; both use the model's current key values, so the update hits the row whose key
     * matches the object as it is now.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, LangInfoDetail model) {
        statement.bindStringOrNull(1, model.curUserId);
        statement.bindStringOrNull(2, model.getId());
        statement.bindStringOrNull(3, model.getCorrelationId());
        statement.bindNumberOrNull(4, model.getType());
        statement.bindStringOrNull(5, model.getParentId());
        statement.bindStringOrNull(6, model.mLangInfoDataMap != null ? typeConverterHashMapConverter.getDBValue(model.mLangInfoDataMap) : null);
        statement.bindStringOrNull(7, model.getAppId());
        statement.bindStringOrNull(8, model.getAppLangId());
        statement.bindLong(9, model.getLang());
        statement.bindStringOrNull(10, model.curUserId);
        statement.bindStringOrNull(11, model.getId());
    }

    /**
     * Binds the two key columns in the order of the WHERE clause in getDeleteStatementQuery.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, LangInfoDetail model) {
        statement.bindStringOrNull(1, model.curUserId);
        statement.bindStringOrNull(2, model.getId());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, LangInfoDetail model) {
        model.curUserId = cursor.getStringOrDefault("curUserId");
        model.setId(cursor.getStringOrDefault("id"));
        model.setCorrelationId(cursor.getStringOrDefault("correlationId"));
        // Read with a null default so that a NULL type stays null rather than becoming a number.
        model.setType(cursor.getIntOrDefault("type", null));
        model.setParentId(cursor.getStringOrDefault("parentId"));
        // A missing column gives index -1; both that case and a NULL value hand null to the
        // converter, and whatever it returns becomes the map.
        int index_mLangInfoDataMap = cursor.getColumnIndex("mLangInfoDataMap");
        if (index_mLangInfoDataMap != -1 && !cursor.isNull(index_mLangInfoDataMap)) {
            model.mLangInfoDataMap = typeConverterHashMapConverter.getModelValue(cursor.getString(index_mLangInfoDataMap));
        } else {
            model.mLangInfoDataMap = typeConverterHashMapConverter.getModelValue(null);
        }
        model.setAppId(cursor.getStringOrDefault("appId"));
        model.setAppLangId(cursor.getStringOrDefault("appLangId"));
        model.setLang(cursor.getIntOrDefault("lang"));
    }

    @Override
    public final boolean exists(LangInfoDetail model, DatabaseWrapper wrapper) {
        // Counts rows matching the primary key clause; true when at least one exists.
        return SQLite.selectCountOf().from(LangInfoDetail.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(LangInfoDetail model) {
        // Matches the table's composite primary key, the same pair bound for delete and for the
        // update's WHERE clause.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(curUserId.eq(model.curUserId));
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The column order here fixes the parameter positions used by bindToInsertStatement.
        return "INSERT INTO `LangInfoDetail`(`curUserId`,`id`,`correlationId`,`type`,`parentId`,`mLangInfoDataMap`,`appId`,`appLangId`,`lang`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The key is the pair curUserId and id, so the same id can be stored once for each user;
        // the other columns carry no constraints.
        return "CREATE TABLE IF NOT EXISTS `LangInfoDetail`(`curUserId` TEXT, `id` TEXT, `correlationId` TEXT, `type` INTEGER, `parentId` TEXT, `mLangInfoDataMap` TEXT, `appId` TEXT, `appLangId` TEXT, `lang` INTEGER, PRIMARY KEY(`curUserId`, `id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `LangInfoDetail` WHERE `curUserId`=? AND `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`LangInfoDetail`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `LangInfoDetail` SET `curUserId`=?,`id`=?,`correlationId`=?,`type`=?,`parentId`=?,`mLangInfoDataMap`=?,`appId`=?,`appLangId`=?,`lang`=? WHERE `curUserId`=? AND `id`=?";
    }

    /**
     * Same order as the table's columns.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId, id, correlationId, type, parentId, mLangInfoDataMap, appId, appLangId, lang};
}
