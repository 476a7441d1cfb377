/*
 * Adapts DownloadRecord to the DbFlow ORM. It maps its three columns, curUserId, mKey and
 * mFilePath, to SQL. Together, curUserId and mKey form the primary key. The library calls the bind
 * methods to fill the placeholders of the fixed INSERT, UPDATE and DELETE strings below, and
 * loadFromCursor to fill a model from a query row. Each binding's parameter order must match its
 * query string.
 */
package com.lorbedor.data.model.local.preview;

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

public final class DownloadRecord_Table extends ModelAdapter<DownloadRecord> {
  /**
   * Primary Key
   */
  public static final Property<String> curUserId = new Property<String>(DownloadRecord.class, "curUserId");

  /**
   * Primary Key
   */
  public static final Property<String> mKey = new Property<String>(DownloadRecord.class, "mKey");

  public static final Property<String> mFilePath = new Property<String>(DownloadRecord.class, "mFilePath");

  /**
   * This array follows the same column order as the INSERT statement and the insert bindings.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,mKey,mFilePath};

  public DownloadRecord_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DownloadRecord> getModelClass() {
    return DownloadRecord.class;
  }

  @Override
  public final DownloadRecord newInstance() {
    return new DownloadRecord();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks when they are missing, so "mKey" and "`mKey`" both resolve. Any
    // other name throws.
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch(columnName) {
      case "`mKey`": {
        return mKey;
      }
      case "`curUserId`": {
        return curUserId;
      }
      case "`mFilePath`": {
        return mFilePath;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DownloadRecord model) {
    // The ContentValues keys are backtick-quoted to match the table's column spelling.
    values.put("`curUserId`", model.curUserId);
    values.put("`mKey`", model.mKey);
    values.put("`mFilePath`", model.mFilePath);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DownloadRecord model, int start) {
    // The start value lets the library shift the parameter indexes. With start 0, curUserId binds
    // to 1, mKey to 2 and mFilePath to 3.
    statement.bindStringOrNull(1 + start, model.curUserId);
    statement.bindStringOrNull(1 + start + 1, model.mKey);
    statement.bindStringOrNull(1 + start + 2, model.mFilePath);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DownloadRecord model) {
    // Indexes 1 to 3 fill the SET list and 4 to 5 fill the WHERE clause. The WHERE uses the
    // model's current key values, so changing curUserId or mKey before an update targets the row
    // with the new key.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.mKey);
    statement.bindStringOrNull(3, model.mFilePath);
    statement.bindStringOrNull(4, model.curUserId);
    statement.bindStringOrNull(5, model.mKey);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DownloadRecord model) {
    // These bind the two WHERE placeholders of the delete query, curUserId first.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.mKey);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DownloadRecord model) {
    // Columns are read by name, so their order in the cursor does not matter.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.mKey = cursor.getStringOrDefault("mKey");
    model.mFilePath = cursor.getStringOrDefault("mFilePath");
  }

  @Override
  public final boolean exists(DownloadRecord model, DatabaseWrapper wrapper) {
    // Counts the rows that match the composite key. Any count above zero means the record exists.
    return SQLite.selectCountOf()
    .from(DownloadRecord.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DownloadRecord model) {
    // Both key columns are ANDed together, so a row only matches when the user and the key both
    // match.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(mKey.eq(model.mKey));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DownloadRecord`(`curUserId`,`mKey`,`mFilePath`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Because the primary key spans both columns, the same mKey can appear once for each user.
    return "CREATE TABLE IF NOT EXISTS `DownloadRecord`(`curUserId` TEXT, `mKey` TEXT, `mFilePath` TEXT, PRIMARY KEY(`curUserId`, `mKey`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DownloadRecord` WHERE `curUserId`=? AND `mKey`=?";
  }

  @Override
  public final String getTableName() {
    return "`DownloadRecord`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The SET list and the WHERE clause here match the five bindings in bindToUpdateStatement.
    return "UPDATE `DownloadRecord` SET `curUserId`=?,`mKey`=?,`mFilePath`=? WHERE `curUserId`=? AND `mKey`=?";
  }
}
