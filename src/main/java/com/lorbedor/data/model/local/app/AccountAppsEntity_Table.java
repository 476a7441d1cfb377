/*
 * DBFlow adapter that maps AccountAppsEntity onto the AccountAppsEntity table with columns
 * curUserId, id and json. The primary key is the pair (curUserId, id), and the insert, update,
 * delete and exists paths all bind or match that pair. Index positions in the bind methods must
 * line up with the ? placeholders in the matching query strings.
 */
package com.lorbedor.data.model.local.app;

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

public final class AccountAppsEntity_Table extends ModelAdapter<AccountAppsEntity> {
  /**
   * curUserId is not declared in AccountAppsEntity itself; the adapter reads and writes it as a
   * field the entity inherits.
   */
  public static final Property<String> curUserId = new Property<String>(AccountAppsEntity.class, "curUserId");

  public static final Property<Integer> id = new Property<Integer>(AccountAppsEntity.class, "id");

  public static final Property<String> json = new Property<String>(AccountAppsEntity.class, "json");

  /**
   * Same order as the column list in the insert query and the creation query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,id,json};

  public AccountAppsEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AccountAppsEntity> getModelClass() {
    return AccountAppsEntity.class;
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so "id" and "`id`" both reach the "`id`" case.
    String $name = QueryBuilder.quoteIfNeeded(name);
    switch ($name) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`id`": {
        return id;
      }
      case "`json`": {
        return json;
      }
      default: {
        // Any name that is not one of the three columns fails at once.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, AccountAppsEntity model) {
    values.put("`curUserId`", model.curUserId);
    values.put("`id`", model.id);
    values.put("`json`", model.json);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AccountAppsEntity model,
      int start) {
    // start shifts every index so a caller can bind this row after other values; positions 1 to 3
    // follow the column order of the INSERT query.
    statement.bindStringOrNull(1 + start, model.curUserId);
    statement.bindLong(2 + start, model.id);
    statement.bindStringOrNull(3 + start, model.json);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AccountAppsEntity model) {
    // Indexes 1 to 3 fill the SET list and 4 to 5 fill the WHERE key. Because both use the model's
    // current key, the row whose key equals the model's key is updated, and the key itself is
    // rewritten to the same values.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.id);
    statement.bindStringOrNull(3, model.json);
    statement.bindStringOrNull(4, model.curUserId);
    statement.bindLong(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AccountAppsEntity model) {
    // Binds only the two key columns, matching the two placeholders in the DELETE query.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AccountAppsEntity model) {
    // Each getter falls back to a default when the column is absent or null, so a partial cursor
    // still yields a model.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.id = cursor.getIntOrDefault("id");
    model.json = cursor.getStringOrDefault("json");
  }

  @Override
  public final boolean exists(AccountAppsEntity model, DatabaseWrapper wrapper) {
    // A row exists when at least one record matches both parts of the primary key.
    return SQLite.selectCountOf()
    .from(AccountAppsEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AccountAppsEntity model) {
    // Both key parts are joined with AND, so a row with the same id under another curUserId does
    // not match.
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
    return "INSERT INTO `AccountAppsEntity`(`curUserId`,`id`,`json`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `AccountAppsEntity` SET `curUserId`=?,`id`=?,`json`=? WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AccountAppsEntity` WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`AccountAppsEntity`";
  }

  @Override
  public final String getCreationQuery() {
    // The composite key allows one row per id for each curUserId; because the entity's id defaults
    // to 1, each user has one row unless the caller sets a different id.
    return "CREATE TABLE IF NOT EXISTS `AccountAppsEntity`(`curUserId` TEXT, `id` INTEGER, `json` TEXT, PRIMARY KEY(`curUserId`, `id`))";
  }

  @Override
  public final AccountAppsEntity newInstance() {
    // The new instance starts with id 1, and loadFromCursor then overwrites every column.
    return new AccountAppsEntity();
  }
}
