/*
 * Converts between UploadedInfoFile objects and rows of the SQLite table UploadedInfoFile, which
 * holds curUserId, id and content keyed jointly by curUserId and id. The column Property fields
 * serve DBFlow query building. The bind methods place model values into the ? slots of the fixed
 * INSERT, UPDATE and DELETE strings, in the order those strings list their columns, and
 * loadFromCursor does the reverse for a result row. exists and the delete statement both identify
 * a row by the same two key columns.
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

public final class UploadedInfoFile_Table extends ModelAdapter<UploadedInfoFile> {
  public static final Property<String> curUserId = new Property<String>(UploadedInfoFile.class, "curUserId");

  public static final Property<Integer> id = new Property<Integer>(UploadedInfoFile.class, "id");

  public static final Property<String> content = new Property<String>(UploadedInfoFile.class, "content");

  /**
   * Kept in table column order: curUserId, id, content, the same order the INSERT and CREATE
   * strings use.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,id,content};

  public UploadedInfoFile_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UploadedInfoFile> getModelClass() {
    return UploadedInfoFile.class;
  }

  @Override
  public final UploadedInfoFile newInstance() {
    return new UploadedInfoFile();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first means callers may pass a column name with or without backticks; a name outside
    // the three columns throws instead of returning null.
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
  public final void bindToInsertValues(ContentValues values, UploadedInfoFile model) {
    values.put("`curUserId`", model.curUserId);
    values.put("`id`", model.id);
    values.put("`content`", model.content);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UploadedInfoFile model, int start) {
    // Adding start to each index lets these three values follow earlier parameters: start 2 puts
    // curUserId at 3, id at 4 and content at 5. The int id is bound as a long.
    statement.bindStringOrNull(1 + start, model.curUserId);
    statement.bindLong(2 + start, model.id);
    statement.bindStringOrNull(3 + start, model.content);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UploadedInfoFile model) {
    // Slots 1 to 3 are the SET columns and slots 4 to 5 the WHERE key. Both use the model's
    // present curUserId and id, so the matched row keeps its key and only content changes in
    // effect.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.id);
    statement.bindStringOrNull(3, model.content);
    statement.bindStringOrNull(4, model.curUserId);
    statement.bindLong(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UploadedInfoFile model) {
    // The two values match the WHERE of getDeleteStatementQuery in order: curUserId, then id.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UploadedInfoFile model) {
    // When a column is missing or NULL, the model gets the default: null for curUserId and
    // content, 0 for id.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.id = cursor.getIntOrDefault("id");
    model.content = cursor.getStringOrDefault("content");
  }

  @Override
  public final boolean exists(UploadedInfoFile model, DatabaseWrapper wrapper) {
    // Counts rows matching both curUserId and id; hasData is true when that count finds any row.
    return SQLite.selectCountOf()
    .from(UploadedInfoFile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UploadedInfoFile model) {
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
    return "INSERT INTO `UploadedInfoFile`(`curUserId`,`id`,`content`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Created only if the table does not already exist; the key pair lets each curUserId hold its
    // own set of ids.
    return "CREATE TABLE IF NOT EXISTS `UploadedInfoFile`(`curUserId` TEXT, `id` INTEGER, `content` TEXT, PRIMARY KEY(`curUserId`, `id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UploadedInfoFile` WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`UploadedInfoFile`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UploadedInfoFile` SET `curUserId`=?,`id`=?,`content`=? WHERE `curUserId`=? AND `id`=?";
  }
}
