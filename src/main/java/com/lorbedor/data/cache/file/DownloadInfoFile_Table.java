/*
 * DBFlow ModelAdapter that maps DownloadInfoFile to its table, whose columns curUserId, id and
 * content form rows keyed by the pair curUserId and id. The column Properties feed type-safe
 * queries, the bind methods fill the fixed SQL strings below by position, and loadFromCursor
 * copies a row back into a model. Every statement and binder lists the columns in the same order,
 * so adding a column means changing all of them together.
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

public final class DownloadInfoFile_Table extends ModelAdapter<DownloadInfoFile> {

  /**
   * Type-safe / compile-time vectorForm of {@link DownloadInfoFile#curUserId}.
   */
  public static final Property<String> curUserId = new Property<String>(DownloadInfoFile.class, "curUserId");

  /**
   * Type-safe / compile-time vectorForm of {@link DownloadInfoFile#id}.
   */
  public static final Property<Integer> id = new Property<Integer>(DownloadInfoFile.class, "id");

  /**
   * Type-safe / compile-time vectorForm of {@link DownloadInfoFile#content}.
   */
  public static final Property<String> content = new Property<String>(DownloadInfoFile.class, "content");

  /**
   * Same order as the INSERT and CREATE statements use.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,id,content};

  public DownloadInfoFile_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DownloadInfoFile> getModelClass() {
    return DownloadInfoFile.class;
  }

  @Override
  public final DownloadInfoFile newInstance() {
    return new DownloadInfoFile();
  }

  @Override
  public final Property getProperty(String name) {
    // Names are quoted before matching, so both id and `id` resolve to the id Property; any other
    // name throws.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`id`": {
        return id;
      }
      case "`content`": {
        return content;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DownloadInfoFile model) {
    values.put("`curUserId`", model.curUserId);
    values.put("`id`", model.id);
    values.put("`content`", model.content);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DownloadInfoFile model,
      int start) {
    // Positions are offset by start so these three values can follow other bound values; with
    // start 0 they fill slots 1 to 3 of the INSERT.
    statement.bindStringOrNull(start + 1, model.curUserId);
    statement.bindLong(start + 2, model.id);
    statement.bindStringOrNull(start + 3, model.content);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DownloadInfoFile model) {
    // Slots 1 to 3 are the SET values and slots 4 and 5 the WHERE key, all taken from the same
    // model, so the row that gets updated is the one already holding this curUserId and id.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.id);
    statement.bindStringOrNull(3, model.content);
    statement.bindStringOrNull(4, model.curUserId);
    statement.bindLong(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DownloadInfoFile model) {
    // Binds the two key parts in the order of the DELETE WHERE clause.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DownloadInfoFile model) {
    // The OrDefault getters fall back to defaults, null for text and 0 for id, when a column is
    // absent or NULL.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.id = cursor.getIntOrDefault("id");
    model.content = cursor.getStringOrDefault("content");
  }

  @Override
  public final boolean exists(DownloadInfoFile model, DatabaseWrapper wrapper) {
    // A row exists when a count query filtered by the composite key finds data.
    return SQLite.selectCountOf()
    .from(DownloadInfoFile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DownloadInfoFile model) {
    // Both key parts are ANDed, so a match needs the same curUserId and the same id; id 0 under
    // two users gives two distinct rows.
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
    return "INSERT INTO `DownloadInfoFile`(`curUserId`,`id`,`content`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes creation repeatable, and the composite key lets each curUserId hold its
    // own set of ids.
    return "CREATE TABLE IF NOT EXISTS `DownloadInfoFile`(`curUserId` TEXT, `id` INTEGER, `content` TEXT, PRIMARY KEY(`curUserId`, `id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DownloadInfoFile` WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`DownloadInfoFile`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DownloadInfoFile` SET `curUserId`=?,`id`=?,`content`=? WHERE `curUserId`=? AND `id`=?";
  }
}
