/*
 * A DBFlow ModelAdapter that maps AppLangDetailVersion onto the `AppLangDetailVersion` SQLite
 * table. The table has five columns and a composite primary key of curUserId plus id. The adapter
 * supplies the SQL for create, insert, update and delete, and binds model fields to the
 * statements' placeholders in the same column order as ALL_COLUMN_PROPERTIES. loadFromCursor reads
 * rows back into a model. The language detail list has no column, so it is neither stored nor
 * loaded here.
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

public final class AppLangDetailVersion_Table extends ModelAdapter<AppLangDetailVersion> {
  public static final Property<String> curUserId = new Property<String>(AppLangDetailVersion.class, "curUserId");

  public static final Property<String> id = new Property<String>(AppLangDetailVersion.class, "id");

  public static final Property<String> appId = new Property<String>(AppLangDetailVersion.class, "appId");

  public static final Property<String> appLangId = new Property<String>(AppLangDetailVersion.class, "appLangId");

  public static final Property<Long> version = new Property<Long>(AppLangDetailVersion.class, "version");

  /**
   * This order matches the INSERT column list and the order used by each bind method.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,id,appId,appLangId,version};

  public AppLangDetailVersion_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AppLangDetailVersion> getModelClass() {
    return AppLangDetailVersion.class;
  }

  @Override
  public final String getTableName() {
    return "`AppLangDetailVersion`";
  }

  @Override
  public final AppLangDetailVersion newInstance() {
    return new AppLangDetailVersion();
  }

  @Override
  public final Property getProperty(String name) {
    // Names are quoted before matching, so both "id" and "`id`" select the id property.
    final String n = QueryBuilder.quoteIfNeeded(name);
    switch (n) {
      case "`curUserId`":
        return curUserId;

      case "`id`":
        return id;

      case "`appId`":
        return appId;

      case "`appLangId`":
        return appLangId;

      case "`version`":
        return version;

      default:
        // Any name that is not one of the five columns fails here instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, AppLangDetailVersion model) {
    values.put("`curUserId`", model.curUserId);
    values.put("`id`", model.id);
    values.put("`appId`", model.getAppId());
    values.put("`appLangId`", model.getAppLangId());
    values.put("`version`", model.getVersion());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AppLangDetailVersion model,
      int start) {
      // Bindings are offset by start. For example, start 0 fills placeholders 1 through 5, in the
      // same order as the INSERT column list.
      statement.bindStringOrNull(start + 1, model.curUserId);
      statement.bindStringOrNull(start + 2, model.id);
      statement.bindStringOrNull(start + 3, model.getAppId());
      statement.bindStringOrNull(start + 4, model.getAppLangId());
      // The version is bound as a primitive long, so it is never null in the table.
      statement.bindLong(start + 5, model.getVersion());
    }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AppLangDetailVersion model) {
    // Placeholders 1 to 5 fill the SET list. Placeholders 6 and 7 fill the WHERE clause with the
    // model's current key, so the update targets the row whose key equals the values the model
    // holds now.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.id);
    statement.bindStringOrNull(3, model.getAppId());
    statement.bindStringOrNull(4, model.getAppLangId());
    statement.bindLong(5, model.getVersion());
    statement.bindStringOrNull(6, model.curUserId);
    statement.bindStringOrNull(7, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AppLangDetailVersion model) {
    // These fill the two key placeholders of the DELETE query, in the same curUserId-then-id
    // order.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AppLangDetailVersion model) {
    // A missing or NULL column yields the cursor's default value instead of throwing.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.id = cursor.getStringOrDefault("id");
    model.setAppId(cursor.getStringOrDefault("appId"));
    model.setAppLangId(cursor.getStringOrDefault("appLangId"));
    model.setVersion(cursor.getLongOrDefault("version"));
  }

  @Override
  public final boolean exists(AppLangDetailVersion model, DatabaseWrapper wrapper) {
    // This counts rows that match the composite key and reports whether at least one exists.
    return SQLite.selectCountOf()
    .from(AppLangDetailVersion.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AppLangDetailVersion model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Both key parts must match. A row with the same id under a different curUserId counts as a
    // different record.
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
    // IF NOT EXISTS lets this run repeatedly without error.
    return "CREATE TABLE IF NOT EXISTS `AppLangDetailVersion`(`curUserId` TEXT, `id` TEXT, `appId` TEXT, `appLangId` TEXT, `version` INTEGER, PRIMARY KEY(`curUserId`, `id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `AppLangDetailVersion`(`curUserId`,`id`,`appId`,`appLangId`,`version`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `AppLangDetailVersion` SET `curUserId`=?,`id`=?,`appId`=?,`appLangId`=?,`version`=? WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AppLangDetailVersion` WHERE `curUserId`=? AND `id`=?";
  }
}
