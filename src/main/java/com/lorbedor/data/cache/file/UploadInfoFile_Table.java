/*
 * Reads and writes UploadInfoFile objects in the SQLite table UploadInfoFile, one row per
 * (curUserId, id) pair, with the JSON list text in content. The Property fields name columns for
 * building DBFlow queries. The bind methods fill, in column order, the placeholders of the SQL
 * strings returned at the bottom of the class, and loadFromCursor fills a model from a row.
 * getPrimaryConditionClause matches both key columns, and exists uses it to look a row up.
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

public final class UploadInfoFile_Table extends ModelAdapter<UploadInfoFile> {
  public static final Property<String> curUserId = new Property<String>(UploadInfoFile.class, "curUserId");

  public static final Property<Integer> id = new Property<Integer>(UploadInfoFile.class, "id");

  public static final Property<String> content = new Property<String>(UploadInfoFile.class, "content");

  /**
   * Same column order as the INSERT and CREATE statements, so array positions line up with the
   * bound parameter indexes.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,id,content};

  public UploadInfoFile_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UploadInfoFile> getModelClass() {
    return UploadInfoFile.class;
  }

  @Override
  public final UploadInfoFile newInstance() {
    return new UploadInfoFile();
  }

  @Override
  public final Property getProperty(String name) {
    // Names without backticks are quoted first, so "content" and "`content`" give the same
    // Property; unknown names throw IllegalArgumentException.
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
  public final void bindToInsertValues(ContentValues values, UploadInfoFile model) {
    values.put("`curUserId`", model.curUserId);
    values.put("`id`", model.id);
    values.put("`content`", model.content);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UploadInfoFile model, int start) {
    // Parameters are numbered from start + 1, so with start 0 curUserId, id and content take
    // indexes 1, 2 and 3. bindStringOrNull binds SQL NULL when a string is null.
    statement.bindStringOrNull(1 + start, model.curUserId);
    statement.bindLong(2 + start, model.id);
    statement.bindStringOrNull(3 + start, model.content);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UploadInfoFile model) {
    // The first three indexes are the SET values and the last two the WHERE key, all taken from
    // the model as it is now. The statement therefore updates the row whose key equals the model's
    // key.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.id);
    statement.bindStringOrNull(3, model.content);
    statement.bindStringOrNull(4, model.curUserId);
    statement.bindLong(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UploadInfoFile model) {
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UploadInfoFile model) {
    // An absent or NULL column leaves null in the strings and 0 in id.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.id = cursor.getIntOrDefault("id");
    model.content = cursor.getStringOrDefault("content");
  }

  @Override
  public final boolean exists(UploadInfoFile model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(UploadInfoFile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UploadInfoFile model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The two key parts are joined with AND, mirroring PRIMARY KEY(curUserId, id) and the WHERE of
    // the delete and update SQL.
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
    return "INSERT INTO `UploadInfoFile`(`curUserId`,`id`,`content`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The table is made only if absent; each curUserId can hold its own rows with id 0, 1 and so
    // on.
    return "CREATE TABLE IF NOT EXISTS `UploadInfoFile`(`curUserId` TEXT, `id` INTEGER, `content` TEXT, PRIMARY KEY(`curUserId`, `id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UploadInfoFile` WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`UploadInfoFile`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UploadInfoFile` SET `curUserId`=?,`id`=?,`content`=? WHERE `curUserId`=? AND `id`=?";
  }
}
