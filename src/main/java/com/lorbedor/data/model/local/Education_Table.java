/*
 * DBFlow adapter that maps CurUser.Education objects to the Education table. It names the seven
 * columns, binds a model's fields into insert, update and delete statements, copies cursor rows
 * back into a model, and supplies the SQL text those statements run. Rows are identified by the
 * pair curUserId and autoId, so getPrimaryConditionClause, the update and delete WHERE clauses and
 * the PRIMARY KEY in getCreationQuery all use those two columns. CurUser.getEducations uses the
 * curUserId property to load one user's rows.
 */
package com.lorbedor.data.model.local;

import android.content.ContentValues;

import com.lorbedor.data.model.local.CurUser.Education;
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

/**
 * This is generated code. Please do not modify.<br/>
 * This
 * table is created as an internal class in the database.
 */
public final class Education_Table extends ModelAdapter<Education> {
    /**
     * Primary Key
     */
    public static final Property<String> curUserId = new Property(CurUser.Education.class, "curUserId");

    /**
     * Second part of the composite key; a model whose autoId was never set binds 0.
     */
    public static final Property<Integer> autoId = new Property(CurUser.Education.class, "autoId");

    public static final Property<String> lesson = new Property(CurUser.Education.class, "lesson");

    public static final Property<String> endDate = new Property(CurUser.Education.class, "endDate");

    public static final Property<String> schoolName = new Property(CurUser.Education.class, "schoolName");

    public static final Property<String> startDate = new Property(CurUser.Education.class, "startDate");

    public static final Property<String> education = new Property(CurUser.Education.class, "education");

    /**
     * Same column order as the INSERT and CREATE statements below.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId, autoId, lesson, endDate, schoolName, startDate, education};

    public Education_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Education> getModelClass() {
        return Education.class;
    }

    @Override
    public final Education newInstance() {
        return new Education();
    }

    @Override
    public final Property getProperty(String name) {
        // quoteIfNeeded wraps a bare name in backticks, so "lesson" and "`lesson`" reach the same
        // case; any other name throws.
        String $ = QueryBuilder.quoteIfNeeded(name);
        switch ($) {
            case "`curUserId`": {
                return curUserId;
            }
            case "`autoId`": {
                return autoId;
            }
            case "`lesson`": {
                return lesson;
            }
            case "`endDate`": {
                return endDate;
            }
            case "`schoolName`": {
                return schoolName;
            }
            case "`startDate`": {
                return startDate;
            }
            case "`education`": {
                return education;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Education model) {
        values.put("`curUserId`", model.curUserId);
        values.put("`autoId`", model.autoId);
        values.put("`lesson`", model.lesson);
        values.put("`endDate`", model.endDate);
        values.put("`schoolName`", model.schoolName);
        values.put("`startDate`", model.startDate);
        values.put("`education`", model.education);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Education model, int start) {
        // Positions run from start+1 to start+7 in the column order of getCompiledStatementQuery;
        // start lets the caller shift them past earlier parameters.
        statement.bindStringOrNull(1 + start, model.curUserId);
        statement.bindLong(2 + start, model.autoId);
        statement.bindStringOrNull(3 + start, model.lesson);
        statement.bindStringOrNull(4 + start, model.endDate);
        statement.bindStringOrNull(5 + start, model.schoolName);
        statement.bindStringOrNull(6 + start, model.startDate);
        statement.bindStringOrNull(7 + start, model.education);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Education model) {
        // Positions 1 to 7 fill the SET list and 8 to 9 fill the WHERE key, both from the model's
        // current values. The update therefore finds the row whose key equals the model's present
        // key and cannot move a row to a new key.
        statement.bindStringOrNull(1, model.curUserId);
        statement.bindLong(2, model.autoId);
        statement.bindStringOrNull(3, model.lesson);
        statement.bindStringOrNull(4, model.endDate);
        statement.bindStringOrNull(5, model.schoolName);
        statement.bindStringOrNull(6, model.startDate);
        statement.bindStringOrNull(7, model.education);
        statement.bindStringOrNull(8, model.curUserId);
        statement.bindLong(9, model.autoId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Education model) {
        // Binds the two key parts in the order of the WHERE clause in getDeleteStatementQuery.
        statement.bindStringOrNull(1, model.curUserId);
        statement.bindLong(2, model.autoId);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Education model) {
        // Each column is read by name, and the OrDefault getters return a default instead of
        // failing when a column is absent or null.
        model.curUserId = cursor.getStringOrDefault("curUserId");
        model.autoId = cursor.getIntOrDefault("autoId");
        model.lesson = cursor.getStringOrDefault("lesson");
        model.endDate = cursor.getStringOrDefault("endDate");
        model.schoolName = cursor.getStringOrDefault("schoolName");
        model.startDate = cursor.getStringOrDefault("startDate");
        model.education = cursor.getStringOrDefault("education");
    }

    @Override
    public final boolean exists(Education model, DatabaseWrapper wrapper) {
        // Counts rows that match both key columns and reports whether any exist.
        return SQLite.selectCountOf()
                .from(Education.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Education model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(curUserId.eq(model.curUserId));
        clause.and(autoId.eq(model.autoId));
        return clause;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getTableName() {
        return "`Education`";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Education`(`curUserId`,`autoId`,`lesson`,`endDate`,`schoolName`,`startDate`,`education`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Because of the composite PRIMARY KEY, two entries for the same user must differ in
        // autoId, or the second insert violates the key.
        return "CREATE TABLE IF NOT EXISTS `Education`(`curUserId` TEXT, `autoId` INTEGER, `lesson` TEXT, `endDate` TEXT, `schoolName` TEXT, `startDate` TEXT, `education` TEXT, PRIMARY KEY(`curUserId`, `autoId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Education` WHERE `curUserId`=? AND `autoId`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Education` SET `curUserId`=?,`autoId`=?,`lesson`=?,`endDate`=?,`schoolName`=?,`startDate`=?,`education`=? WHERE `curUserId`=? AND `autoId`=?";
    }
}
