/*
 * Maps SessionUser objects to the SessionUser SQLite table through DBFlow's ModelAdapter: four
 * columns id, name, logo and status, with id as the only primary key. The insert, update and
 * delete SQL strings set the placeholder order, and each bind method fills those placeholders in
 * that same order. loadFromCursor copies a row back into a model, while exists and
 * getPrimaryConditionClause find rows by id alone.
 */
package com.lorbedor.data.model.local.chat;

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

/**
 * This is generated code. Please do not modify
 */
public final class SessionUser_Table extends ModelAdapter<SessionUser> {
  public static final Property<String> id = new Property<String>(SessionUser.class, "id");

  public static final Property<String> name = new Property<String>(SessionUser.class, "name");

  public static final Property<String> logo = new Property<String>(SessionUser.class, "logo");

  public static final Property<Integer> status = new Property<Integer>(SessionUser.class, "status");

  /**
   * Order matches the insert column list and the bind positions: id, name, logo, status.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,logo,status};

  public SessionUser_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SessionUser> getModelClass() {
    return SessionUser.class;
  }

  @Override
  public final String getTableName() {
    return "`SessionUser`";
  }

  @Override
  public final SessionUser newInstance() {
    return new SessionUser();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either id or `id`; any other name throws instead of
    // returning null.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":{
        return id;
      }
      case "`name`":{
        return name;
      }
      case "`logo`":{
        return logo;
      }
      case "`status`":{
        return status;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SessionUser model) {
    values.put("`id`", model.id);
    values.put("`name`", model.name);
    values.put("`logo`", model.logo);
    values.put("`status`", model.status);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SessionUser model,
      int start) {
    // start shifts all four positions so this model can be bound after earlier parameters; with
    // start 0 it fills placeholders 1 to 4.
    statement.bindStringOrNull(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.name);
    statement.bindStringOrNull(3 + start, model.logo);
    // The int status is bound as a long, since the statement has no separate int binder.
    statement.bindLong(4 + start, model.status);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SessionUser model) {
    statement.bindStringOrNull(1, model.id);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.logo);
    statement.bindLong(4, model.status);
    // Position 5 is the WHERE placeholder of the update query, so the row is matched by the
    // model's id; position 1 sets id to that same value, so an update never moves a row to another
    // key.
    statement.bindStringOrNull(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SessionUser model) {
    // Only the primary key is bound, matching the single placeholder in the delete query.
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SessionUser model) {
    // The OrDefault getters fall back to a default when the column is absent or null: null for the
    // text fields and 0 for status.
    model.id = cursor.getStringOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    model.logo = cursor.getStringOrDefault("logo");
    model.status = cursor.getIntOrDefault("status");
  }

  @Override
  public final boolean exists(SessionUser model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals the model's id and reports whether that count is nonzero.
    return SQLite.selectCountOf()
    .from(SessionUser.class)
    .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SessionUser model) {
    OperatorGroup clause = OperatorGroup.clause();
    // id is the only primary key column, so the clause needs just this one equality.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes creation do nothing when the table already exists.
    return "CREATE TABLE IF NOT EXISTS `SessionUser`(`id` TEXT, `name` TEXT, `logo` TEXT, `status` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SessionUser`(`id`,`name`,`logo`,`status`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // All four columns are rewritten on update, so fields left null in the model overwrite stored
    // values with NULL.
    return "UPDATE `SessionUser` SET `id`=?,`name`=?,`logo`=?,`status`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SessionUser` WHERE `id`=?";
  }
}
