/*
 * Maps DownloadedInfoFile objects to and from the SQLite table DownloadedInfoFile, whose rows hold
 * a user id, an integer id and a text content under the composite primary key (curUserId, id). The
 * static Property fields name the columns for DBFlow query building. The bind methods fill the ?
 * placeholders of the fixed SQL strings at the end of the class, and loadFromCursor copies a
 * result row back into a model. getPrimaryConditionClause builds the same two-column match that
 * the delete and update WHERE clauses spell out in SQL, and exists counts rows with it.
 */
package com.lorbedor.data.cache.file;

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

public final class DownloadedInfoFile_Table extends ModelAdapter<DownloadedInfoFile> {
  public static final Property<String> curUserId = new Property<String>(DownloadedInfoFile.class, "curUserId");

  public static final Property<Integer> id = new Property<Integer>(DownloadedInfoFile.class, "id");

  public static final Property<String> content = new Property<String>(DownloadedInfoFile.class, "content");

  /**
   * The order here matches the column order of the insert and creation SQL: curUserId, id,
   * content.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,id,content};

  public DownloadedInfoFile_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DownloadedInfoFile> getModelClass() {
    return DownloadedInfoFile.class;
  }

  @Override
  public final DownloadedInfoFile newInstance() {
    return new DownloadedInfoFile();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so "id" and "`id`" both reach the same case;
    // any other name throws rather than returning null.
    name = QueryBuilder.quoteIfNeeded(name);
    switch(name) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`id`": {
        return id;
      }
      case "`content`": {
        return content;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DownloadedInfoFile model) {
    values.put("`curUserId`", model.curUserId);
    values.put("`id`", model.id);
    values.put("`content`", model.content);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DownloadedInfoFile model, int start) {
    // start shifts every index: with start 0 the values fill parameters 1 to 3 of
    // getCompiledStatementQuery, and with start 3 they fill 4 to 6. The int id is widened to long
    // for binding.
    statement.bindStringOrNull(1 + start, model.curUserId);
    statement.bindLong(2 + start, model.id);
    statement.bindStringOrNull(3 + start, model.content);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DownloadedInfoFile model) {
    // Indexes 1 to 3 fill the SET list and 4 to 5 fill the WHERE key of getUpdateStatementQuery.
    // Because both come from the model's current fields, the row is found by its present key and
    // its key columns are rewritten with the same values.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.id);
    statement.bindStringOrNull(3, model.content);
    statement.bindStringOrNull(4, model.curUserId);
    statement.bindLong(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DownloadedInfoFile model) {
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DownloadedInfoFile model) {
    // A column missing from the cursor or holding NULL leaves the type default: null for the
    // strings, 0 for id.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.id = cursor.getIntOrDefault("id");
    model.content = cursor.getStringOrDefault("content");
  }

  @Override
  public final boolean exists(DownloadedInfoFile model, DatabaseWrapper wrapper) {
    // True when at least one row has both this curUserId and this id.
    return SQLite.selectCountOf()
    .from(DownloadedInfoFile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DownloadedInfoFile model) {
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
    return "INSERT INTO `DownloadedInfoFile`(`curUserId`,`id`,`content`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes running this again harmless; the composite key lets the same id exist
    // once for each curUserId.
    return "CREATE TABLE IF NOT EXISTS `DownloadedInfoFile`(`curUserId` TEXT, `id` INTEGER, `content` TEXT, PRIMARY KEY(`curUserId`, `id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DownloadedInfoFile` WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`DownloadedInfoFile`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DownloadedInfoFile` SET `curUserId`=?,`id`=?,`content`=? WHERE `curUserId`=? AND `id`=?";
  }
}
