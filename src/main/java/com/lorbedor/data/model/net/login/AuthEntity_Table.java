/*
 * Maps AuthEntity objects to and from the SQLite table AuthEntity for DBFlow. The static Property
 * fields name each column. getPrimaryConditionClause builds the condition on curUserId and id that
 * exists uses. The SQL strings and the bind methods must agree on one column order: curUserId, id,
 * access_token, expires_in, refresh_token, sessionID. loadFromCursor reads a row back into a model
 * by column name.
 */
package com.lorbedor.data.model.net.login;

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

public final class AuthEntity_Table extends ModelAdapter<AuthEntity> {
  public static final Property<String> curUserId = new Property<String>(AuthEntity.class, "curUserId");

  public static final Property<Integer> id = new Property<Integer>(AuthEntity.class, "id");

  public static final Property<String> access_token = new Property<String>(AuthEntity.class, "access_token");

  public static final Property<String> expires_in = new Property<String>(AuthEntity.class, "expires_in");

  public static final Property<String> refresh_token = new Property<String>(AuthEntity.class, "refresh_token");

  public static final Property<String> sessionID = new Property<String>(AuthEntity.class, "sessionID");

  /**
   * Lists the columns in the same order as the SQL strings below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,id,access_token,expires_in,refresh_token,sessionID};

  public AuthEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AuthEntity> getModelClass() {
    return AuthEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`AuthEntity`";
  }

  @Override
  public final AuthEntity newInstance() {
    return new AuthEntity();
  }

  @Override
  public final Property getProperty(String columnName) {
    // The name is quoted with backticks first, so both "id" and "`id`" match the cases below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`id`": {
        return id;
      }
      case "`access_token`": {
        return access_token;
      }
      case "`expires_in`": {
        return expires_in;
      }
      case "`refresh_token`": {
        return refresh_token;
      }
      case "`sessionID`": {
        return sessionID;
      }
      // Any name that is not one of this table's six columns fails here instead of returning a
      // wrong property.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, AuthEntity model) {
    values.put("`curUserId`", model.curUserId);
    values.put("`id`", model.id);
    values.put("`access_token`", model.access_token);
    values.put("`expires_in`", model.expires_in);
    values.put("`refresh_token`", model.refresh_token);
    values.put("`sessionID`", model.sessionID);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AuthEntity model, int start) {
    statement.bindStringOrNull(1 + start, model.curUserId);
    statement.bindLong(2 + start, model.id);
    statement.bindStringOrNull(3 + start, model.access_token);
    statement.bindStringOrNull(4 + start, model.expires_in);
    statement.bindStringOrNull(5 + start, model.refresh_token);
    statement.bindStringOrNull(6 + start, model.sessionID);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AuthEntity model) {
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.id);
    statement.bindStringOrNull(3, model.access_token);
    statement.bindStringOrNull(4, model.expires_in);
    statement.bindStringOrNull(5, model.refresh_token);
    statement.bindStringOrNull(6, model.sessionID);
    statement.bindStringOrNull(7, model.curUserId);
    statement.bindLong(8, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AuthEntity model) {
    // Binds the two key columns in the order of the DELETE statement's WHERE clause.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AuthEntity model) {
    // Values are read by column name, so the cursor's column order does not matter. A missing or
    // null column falls back to a default instead of throwing.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.id = cursor.getIntOrDefault("id");
    model.access_token = cursor.getStringOrDefault("access_token");
    model.expires_in = cursor.getStringOrDefault("expires_in");
    model.refresh_token = cursor.getStringOrDefault("refresh_token");
    model.sessionID = cursor.getStringOrDefault("sessionID");
  }

  @Override
  public final boolean exists(AuthEntity model, DatabaseWrapper wrapper) {
    // Returns true when a count query with the same key condition finds at least one row.
    return SQLite.selectCountOf()
    .from(AuthEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AuthEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Both parts of the composite key are ANDed, matching PRIMARY KEY(curUserId, id).
    clause.and(curUserId.eq(model.curUserId));
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this statement run on every open without failing when the table already
    // exists.
    return "CREATE TABLE IF NOT EXISTS `AuthEntity`(`curUserId` TEXT, `id` INTEGER, `access_token` TEXT, `expires_in` TEXT, `refresh_token` TEXT, `sessionID` TEXT, PRIMARY KEY(`curUserId`, `id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `AuthEntity`(`curUserId`,`id`,`access_token`,`expires_in`,`refresh_token`,`sessionID`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `AuthEntity` SET `curUserId`=?,`id`=?,`access_token`=?,`expires_in`=?,`refresh_token`=?,`sessionID`=? WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AuthEntity` WHERE `curUserId`=? AND `id`=?";
  }
}
