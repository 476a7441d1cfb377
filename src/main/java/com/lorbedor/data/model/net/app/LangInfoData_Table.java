/*
 * Maps LangInfoData to the SQLite table `LangInfoData`, whose composite primary key is curUserId
 * plus id. curUserId and id are read and written directly as fields. The other columns go through
 * the model's getters and setters, since those fields are private. The bind methods fill
 * parameters by position, so their order must match the column lists in the insert and update
 * queries. lang has no column and is neither stored nor loaded.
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

public final class LangInfoData_Table extends ModelAdapter<LangInfoData> {
  /**
   * Column for the curUserId field, which LangInfoData inherits from BaseDbModel.
   */
  public static final Property<String> curUserId = new Property<String>(LangInfoData.class, "curUserId");

  public static final Property<String> name = new Property<String>(LangInfoData.class, "name");

  public static final Property<String> id = new Property<String>(LangInfoData.class, "id");

  public static final Property<String> description = new Property<String>(LangInfoData.class, "description");

  public static final Property<String> recordName = new Property<String>(LangInfoData.class, "recordName");

  public static final Property<String> hintText = new Property<String>(LangInfoData.class, "hintText");

  public static final Property<String> appId = new Property<String>(LangInfoData.class, "appId");

  public static final Property<String> appLangId = new Property<String>(LangInfoData.class, "appLangId");

  /**
   * Column order matches the creation and insert queries. lang is absent.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,name,id,description,recordName,hintText,appId,appLangId};

  public LangInfoData_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<LangInfoData> getModelClass() {
    return LangInfoData.class;
  }

  @Override
  public final LangInfoData newInstance() {
    return new LangInfoData();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded backticks a bare name, so "appId" becomes "`appId`" and matches the case
    // below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`name`": {
        return name;
      }
      case "`id`": {
        return id;
      }
      case "`description`": {
        return description;
      }
      case "`recordName`": {
        return recordName;
      }
      case "`hintText`": {
        return hintText;
      }
      case "`appId`": {
        return appId;
      }
      case "`appLangId`": {
        return appLangId;
      }
      default:
      break;
    }
    // Thrown for any name that is not one of the eight columns, including lang.
    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
  }

  @Override
  public final void bindToInsertValues(ContentValues values, LangInfoData model) {
    // A null field becomes an SQL NULL value. The ternary passes every value through unchanged.
    values.put("`curUserId`", model.curUserId != null ? model.curUserId : null);
    // name, description, recordName, hintText, appId and appLangId are private in the model, so
    // they are read through getters.
    values.put("`name`", model.getName() != null ? model.getName() : null);
    values.put("`id`", model.id != null ? model.id : null);
    values.put("`description`", model.getDescription() != null ? model.getDescription() : null);
    values.put("`recordName`", model.getRecordName() != null ? model.getRecordName() : null);
    values.put("`hintText`", model.getHintText() != null ? model.getHintText() : null);
    values.put("`appId`", model.getAppId() != null ? model.getAppId() : null);
    values.put("`appLangId`", model.getAppLangId() != null ? model.getAppLangId() : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, LangInfoData model,
      int start) {
    // start shifts each position so these eight can follow earlier parameters. With start 0 they
    // fill VALUES positions 1 to 8.
    statement.bindStringOrNull(1 + start, model.curUserId != null ? model.curUserId : null);
    statement.bindStringOrNull(2 + start, model.getName() != null ? model.getName() : null);
    statement.bindStringOrNull(3 + start, model.id != null ? model.id : null);
    statement.bindStringOrNull(4 + start, model.getDescription() != null ? model.getDescription() : null);
    statement.bindStringOrNull(5 + start, model.getRecordName() != null ? model.getRecordName() : null);
    statement.bindStringOrNull(6 + start, model.getHintText() != null ? model.getHintText() : null);
    statement.bindStringOrNull(7 + start, model.getAppId() != null ? model.getAppId() : null);
    statement.bindStringOrNull(8 + start, model.getAppLangId() != null ? model.getAppLangId() : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, LangInfoData model) {
    statement.bindStringOrNull(1, model.curUserId != null ? model.curUserId : null);
    statement.bindStringOrNull(2, model.getName() != null ? model.getName() : null);
    statement.bindStringOrNull(3, model.id != null ? model.id : null);
    statement.bindStringOrNull(4, model.getDescription() != null ? model.getDescription() : null);
    statement.bindStringOrNull(5, model.getRecordName() != null ? model.getRecordName() : null);
    statement.bindStringOrNull(6, model.getHintText() != null ? model.getHintText() : null);
    statement.bindStringOrNull(7, model.getAppId() != null ? model.getAppId() : null);
    statement.bindStringOrNull(8, model.getAppLangId() != null ? model.getAppLangId() : null);
    // Positions 9 and 10 fill WHERE `curUserId`=? AND `id`=? from the model's current values.
    statement.bindStringOrNull(9, model.curUserId != null ? model.curUserId : null);
    statement.bindStringOrNull(10, model.id != null ? model.id : null);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, LangInfoData model) {
    // Binds curUserId, then id, in the order of the delete query's WHERE clause.
    statement.bindStringOrNull(1, model.curUserId != null ? model.curUserId : null);
    statement.bindStringOrNull(2, model.id != null ? model.id : null);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, LangInfoData model) {
    // getStringOrDefault gives null for a column that is absent or NULL, so partial selects leave
    // those fields null.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    // Private fields are set through setters. lang is not loaded and keeps its current value.
    model.setName(cursor.getStringOrDefault("name"));
    model.id = cursor.getStringOrDefault("id");
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setRecordName(cursor.getStringOrDefault("recordName"));
    model.setHintText(cursor.getStringOrDefault("hintText"));
    model.setAppId(cursor.getStringOrDefault("appId"));
    model.setAppLangId(cursor.getStringOrDefault("appLangId"));
  }

  @Override
  public final boolean exists(LangInfoData model, DatabaseWrapper wrapper) {
    // True when a row with this model's curUserId and id is found.
    return SQLite.selectCountOf()
    .from(LangInfoData.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(LangInfoData model) {
    // Both key columns are ANDed together. With a null curUserId the eq condition compares against
    // NULL.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `LangInfoData`(`curUserId`,`name`,`id`,`description`,`recordName`,`hintText`,`appId`,`appLangId`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The composite key lets the same id appear once for each curUserId. For example, ("u1", "a")
    // and ("u2", "a") are separate rows.
    return "CREATE TABLE IF NOT EXISTS `LangInfoData`(`curUserId` TEXT, `name` TEXT, `id` TEXT, `description` TEXT, `recordName` TEXT, `hintText` TEXT, `appId` TEXT, `appLangId` TEXT, PRIMARY KEY(`curUserId`, `id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `LangInfoData` WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`LangInfoData`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The SET list also rewrites both key columns, with the same values that the WHERE clause
    // matches on.
    return "UPDATE `LangInfoData` SET `curUserId`=?,`name`=?,`id`=?,`description`=?,`recordName`=?,`hintText`=?,`appId`=?,`appLangId`=? WHERE `curUserId`=? AND `id`=?";
  }
}
