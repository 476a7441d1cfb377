/*
 * Maps MsgEntity to the SQLite table MsgEntity for DBFlow, with columns id (primary key), con,
 * files and source. The files column holds the attached MsgFileEntity's _id as a foreign key into
 * that entity's table. Saving therefore writes the attachment first through saveForeignKeys, and
 * loading runs a second query to fetch it by that key. Insert, update and delete bind values by
 * position into the fixed SQL strings returned below, so the bind order must match those column
 * lists.
 */
package com.lorbedor.data.model.local.chat;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class MsgEntity_Table extends ModelAdapter<MsgEntity> {
  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<String>(MsgEntity.class, "id");

  public static final Property<String> con = new Property<String>(MsgEntity.class, "con");

  public static final Property<String> files = new Property<String>(MsgEntity.class, "files");

  public static final Property<Integer> source = new Property<Integer>(MsgEntity.class, "source");

  /**
   * The order here matches the column order of the insert and update statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,con,files,source};

  public MsgEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MsgEntity> getModelClass() {
    return MsgEntity.class;
  }

  @Override
  public final MsgEntity newInstance() {
    return new MsgEntity();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Column names are back-quoted first, so both "con" and "`con`" resolve to the con property,
    // and any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":
        return id;
      case "`con`":
        return con;
      case "`files`":
        return files;
      case "`source`":
        return source;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void saveForeignKeys(MsgEntity model, DatabaseWrapper wrapper) {
    // The attachment row must exist before this row refers to its _id. A null attachment saves
    // nothing.
    if (model.fileEntity != null) {
      model.fileEntity.save(wrapper);
    }

  }

  @Override
  public final void bindToInsertValues(ContentValues values, MsgEntity model) {
    values.put("`id`", model.id);
    values.put("`con`", model.con);
    // Only the attachment's _id is stored, and a missing attachment leaves files as SQL NULL.
    if (model.fileEntity != null) {
      values.put("`files`", model.fileEntity._id);
    } else {
      values.putNull("`files`");
    }
    values.put("`source`", model.source);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MsgEntity model,
                                    int start) {
    // Placeholders are 1-based from start. With start 0, id goes to 1, con to 2, files to 3 and
    // source to 4, matching getCompiledStatementQuery.
    statement.bindStringOrNull(start + 1, model.id);
    statement.bindStringOrNull(start + 2, model.con);
    if (model.fileEntity != null) {
      statement.bindStringOrNull(start + 3, model.fileEntity._id);
    } else {
      statement.bindNull(start + 3);
    }
    // source is bound as a long, and the int widens without loss.
    statement.bindLong(start + 4, model.source);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MsgEntity model) {
    statement.bindStringOrNull(1, model.id);
    statement.bindStringOrNull(2, model.con);
    if (model.fileEntity != null) {
      statement.bindStringOrNull(3, model.fileEntity._id);
    } else {
      statement.bindNull(3);
    }
    statement.bindLong(4, model.source);
    // The fifth placeholder is the WHERE `id`=? of the update query, so the row is located by the
    // model's current id.
    statement.bindStringOrNull(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MsgEntity model) {
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final String getCreationQuery() {
    // The foreign key uses NO ACTION, so no cascade removes or rewrites messages when their
    // attachment row changes.
    return "CREATE TABLE IF NOT EXISTS `MsgEntity`(`id` TEXT, `con` TEXT, `files` TEXT, `source` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`files`) REFERENCES " + FlowManager.getTableName(MsgFileEntity.class) + "(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MsgEntity model) {
    model.id = cursor.getStringOrDefault("id");
    model.con = cursor.getStringOrDefault("con");
    int index_fileEntity_id = cursor.getColumnIndex("files");
    // A missing files column and a NULL value both leave fileEntity null. Otherwise one extra
    // query per loaded row fetches the MsgFileEntity whose _id matches, and querySingle yields
    // null when none is found.
    if(index_fileEntity_id != -1 && !cursor.isNull(index_fileEntity_id)) {
      model.fileEntity = SQLite.select()
      .from(MsgFileEntity.class)
      .where(MsgFileEntity_Table._id.eq(cursor.getString(index_fileEntity_id)))
      .querySingle();
    } else {
      model.fileEntity = null;
    }
    // getIntOrDefault falls back to the default int when the source column is absent or null.
    model.source = cursor.getIntOrDefault("source");
  }

  @Override
  public final boolean exists(MsgEntity model, DatabaseWrapper wrapper) {
    // True when at least one row has the model's id, using the same primary-key clause as update
    // and delete.
    return SQLite.selectCountOf()
    .from(MsgEntity.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MsgEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `MsgEntity`(`id`,`con`,`files`,`source`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MsgEntity` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`MsgEntity`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `MsgEntity` SET `id`=?,`con`=?,`files`=?,`source`=? WHERE `id`=?";
  }
}
