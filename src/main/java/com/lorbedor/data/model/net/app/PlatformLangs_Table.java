/*
 * Maps PlatformLangs objects to the PlatformLangs SQLite table for DBFlow: static Property fields
 * name the five columns for queries, the bind methods fill statement parameters by position, and
 * loadFromCursor fills a model from a row. Rows are identified by the triple curUserId, key and
 * lang, which getPrimaryConditionClause, the delete statement and the update's WHERE clause all
 * share. The column order in getCompiledStatementQuery fixes the parameter positions used by the
 * insert and update binders.
 */
package com.lorbedor.data.model.net.app;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class PlatformLangs_Table extends ModelAdapter<PlatformLangs> {
    public static final Property<String> curUserId = new Property<>(PlatformLangs.class, "curUserId");

    public static final Property<String> key = new Property<>(PlatformLangs.class, "key");

    public static final Property<String> value = new Property<>(PlatformLangs.class, "value");

    public static final Property<String> projectId = new Property<>(PlatformLangs.class, "projectId");

    public static final Property<Integer> lang = new Property<>(PlatformLangs.class, "lang");

    public PlatformLangs_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<PlatformLangs> getModelClass() {
        return PlatformLangs.class;
    }

    @Override
    public final PlatformLangs newInstance() {
        return new PlatformLangs();
    }

    @Override
    public final Property getProperty(String str) {
        // Backticks are added if missing, so "key" and "`key`" both resolve; any other name throws
        // IllegalArgumentException.
        str = QueryBuilder.quoteIfNeeded(str);
        switch (str) {
            case "`curUserId`": {
                return curUserId;
            }
            case "`key`": {
                return key;
            }
            case "`value`": {
                return value;
            }
            case "`projectId`": {
                return projectId;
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
    public final void bindToInsertValues(ContentValues contentValues, PlatformLangs model) {
        contentValues.put("`curUserId`", model.curUserId);
        contentValues.put("`key`", model.getKey());
        contentValues.put("`value`", model.getValue());
        contentValues.put("`projectId`", model.getProjectId());
        contentValues.put("`lang`", model.getLang());
    }

    /**
     * Positions 1 to 5 follow the insert column list; start shifts them when earlier parameters
     * precede this row.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, PlatformLangs model, int start) {
        statement.bindStringOrNull(1 + start, model.curUserId);
        statement.bindStringOrNull(2 + start, model.getKey());
        statement.bindStringOrNull(3 + start, model.getValue());
        statement.bindStringOrNull(4 + start, model.getProjectId());
        statement.bindLong(5 + start, model.getLang());
    }

    /**
     * Positions 1 to 5 fill the SET list and 6 to 8 the WHERE triple, in the order curUserId, key,
     * lang, taken from the model's current values.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, PlatformLangs model) {
        statement.bindStringOrNull(1, model.curUserId);
        statement.bindStringOrNull(2, model.getKey());
        statement.bindStringOrNull(3, model.getValue());
        statement.bindStringOrNull(4, model.getProjectId());
        statement.bindLong(5, model.getLang());
        statement.bindStringOrNull(6, model.curUserId);
        statement.bindStringOrNull(7, model.getKey());
        statement.bindLong(8, model.getLang());
    }

    /**
     * Binds the key triple in the order of getDeleteStatementQuery: curUserId, key, lang.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, PlatformLangs model) {
        statement.bindStringOrNull(1, model.curUserId);
        statement.bindStringOrNull(2, model.getKey());
        statement.bindLong(3, model.getLang());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, PlatformLangs model) {
        model.curUserId = cursor.getStringOrDefault("curUserId");
        model.setKey(cursor.getStringOrDefault("key"));
        model.setValue(cursor.getStringOrDefault("value"));
        model.setProjectId(cursor.getStringOrDefault("projectId"));
        model.setLang(cursor.getIntOrDefault("lang"));
    }

    @Override
    public final boolean exists(PlatformLangs model, DatabaseWrapper wrapper) {
        // Counts rows matching the key triple; true if any exist.
        return SQLite.selectCountOf().from(PlatformLangs.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(PlatformLangs model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(curUserId.eq(model.curUserId));
        clause.and(key.eq(model.getKey()));
        clause.and(lang.eq(model.getLang()));
        return clause;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PlatformLangs`(`curUserId`,`key`,`value`,`projectId`,`lang`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Because the key includes lang, saving the same user and key under a new language adds a
        // row instead of replacing one.
        return "CREATE TABLE IF NOT EXISTS `PlatformLangs`(`curUserId` TEXT, `key` TEXT, `value` TEXT, `projectId` TEXT, `lang` INTEGER, PRIMARY KEY(`curUserId`, `key`, `lang`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PlatformLangs` WHERE `curUserId`=? AND `key`=? AND `lang`=?";
    }

    @Override
    public final String getTableName() {
        return "`PlatformLangs`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `PlatformLangs` SET `curUserId`=?,`key`=?,`value`=?,`projectId`=?,`lang`=? WHERE `curUserId`=? AND `key`=? AND `lang`=?";
    }

    /**
     * Same order as the table's columns.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId, key, value, projectId, lang};
}
