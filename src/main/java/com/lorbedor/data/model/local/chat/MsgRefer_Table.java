/*
 * Persists MsgRefer objects in the `MsgRefer` table through DBFlow's ModelAdapter, keyed by the
 * text id, with a `user` column that stores only the accountId of a nested MsgReferUserEntity. On
 * save, saveForeignKeys first saves the nested user, so the `user` value written here points at a
 * stored user row. The bind methods then fill the INSERT, UPDATE and DELETE strings near the end,
 * in column order. Reading runs the other way: loadFromCursor copies the plain columns, turns iswd
 * back into a boolean and runs a second query on MsgReferUserEntity to rebuild the user object.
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

public final class MsgRefer_Table extends ModelAdapter<MsgRefer> {
  /**
   * The primary key of the object
   */
  public static final Property<String> id = new Property<>(MsgRefer.class, "id");

  public static final Property<String> msgid = new Property<>(MsgRefer.class, "msgid");

  public static final Property<String> msg = new Property<>(MsgRefer.class, "msg");

  public static final Property<String> time = new Property<>(MsgRefer.class, "time");

  /**
   * Stored as INTEGER 1 or 0; see bindToInsertValues and loadFromCursor for both directions.
   */
  public static final Property<Boolean> iswd = new Property<>(MsgRefer.class, "iswd");

  /**
   * In SQL this column holds only the referenced user's accountId, while the model field holds a
   * whole MsgReferUserEntity.
   */
  public static final Property<String> user = new Property<>(MsgRefer.class, "user");

  /**
   * Order matches the INSERT column list and bind positions 1 to 6.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,msgid,msg,time,iswd,user};

  public MsgRefer_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MsgRefer> getModelClass() {
    return MsgRefer.class;
  }

  @Override
  public final MsgRefer newInstance() {
    return new MsgRefer();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Bare names are quoted before matching; unknown names throw instead of returning null.
    String quoted = QueryBuilder.quoteIfNeeded(columnName);
    switch (quoted) {
      case "`msgid`": {
        return msgid;
      }
      case "`iswd`": {
        return iswd;
      }
      case "`time`": {
        return time;
      }
      case "`user`": {
        return user;
      }
      case "`id`": {
        return id;
      }
      case "`msg`": {
        return msg;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void saveForeignKeys(MsgRefer model, DatabaseWrapper wrapper) {
    // The nested user row is saved before this row is written, so the stored accountId refers to a
    // user that exists; a null user skips this, and the column is later bound as NULL.
    if (model.user != null) {
      model.user.save(wrapper);
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MsgRefer model) {
    values.put("`id`", model.id != null ? model.id : null);
    values.put("`msgid`", model.msgid != null ? model.msgid : null);
    values.put("`msg`", model.msg != null ? model.msg : null);
    values.put("`time`", model.time != null ? model.time : null);
    // true becomes 1 and false becomes 0, the reverse of cursor.getBoolean in loadFromCursor.
    values.put("`iswd`", model.iswd ? 1 : 0);
    if (model.user != null) {
      // Only the accountId is written here; fullName and avatar are stored in the
      // MsgReferUserEntity table by saveForeignKeys.
      values.put("`user`", model.user.accountId != null ? model.user.accountId : null);
    } else {
      values.putNull("`user`");
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, MsgRefer model,
      int id) {
    // Positions are shifted by id so this block can follow other bound values; with id = 0 the six
    // values fill placeholders 1 to 6 of getCompiledStatementQuery.
    databaseStatement.bindStringOrNull(1 + id, model.id != null ? model.id : null);
    databaseStatement.bindStringOrNull(2 + id, model.msgid != null ? model.msgid : null);
    databaseStatement.bindStringOrNull(3 + id, model.msg != null ? model.msg : null);
    databaseStatement.bindStringOrNull(4 + id, model.time != null ? model.time : null);
    databaseStatement.bindLong(5 + id, model.iswd ? 1L : 0L);
    if (model.user != null) {
      databaseStatement.bindStringOrNull(6 + id, model.user.accountId != null ? model.user.accountId : null);
    } else {
      // With no user the foreign-key column is NULL, which the schema allows.
      databaseStatement.bindNull(6 + id);
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, MsgRefer model) {
    // Positions 1 to 6 fill the SET list and position 7 fills WHERE `id`=?, so the row is found by
    // the id currently on the model.
    databaseStatement.bindStringOrNull(1, model.id != null ? model.id : null);
    databaseStatement.bindStringOrNull(2, model.msgid != null ? model.msgid : null);
    databaseStatement.bindStringOrNull(3, model.msg != null ? model.msg : null);
    databaseStatement.bindStringOrNull(4, model.time != null ? model.time : null);
    databaseStatement.bindLong(5, model.iswd ? 1L : 0L);
    if (model.user != null) {
      databaseStatement.bindStringOrNull(6, model.user.accountId != null ? model.user.accountId : null);
    } else {
      databaseStatement.bindNull(6);
    }
    databaseStatement.bindStringOrNull(7, model.id != null ? model.id : null);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, MsgRefer model) {
    databaseStatement.bindStringOrNull(1, model.id != null ? model.id : null);
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table name comes from FlowManager, so it matches MsgReferUserEntity's
    // adapter; NO ACTION on update and delete means changes to a user row are not carried over to
    // rows here.
    return "CREATE TABLE IF NOT EXISTS `MsgRefer`(`id` TEXT, `msgid` TEXT, `msg` TEXT, `time` TEXT, `iswd` INTEGER, `user` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`user`) REFERENCES "
        + FlowManager.getTableName(MsgReferUserEntity.class) + "(`accountId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MsgRefer model) {
    model.id = cursor.getStringOrDefault("id");
    model.msgid = cursor.getStringOrDefault("msgid");
    model.msg = cursor.getStringOrDefault("msg");
    model.time = cursor.getStringOrDefault("time");
    // getColumnIndex gives -1 when the cursor lacks the column, so both a missing column and a
    // NULL value read as false.
    int index_iswd = cursor.getColumnIndex("iswd");
    if(index_iswd != -1 && !cursor.isNull(index_iswd)) {
      model.iswd = cursor.getBoolean(index_iswd);
    } else {
      model.iswd = false;
    }
    int index_user = cursor.getColumnIndex("user");
    // A non-null key costs one extra SELECT per row; if no user row has that accountId,
    // querySingle gives null, so model.user can be null even when the column holds a value.
    if(index_user != -1 && !cursor.isNull(index_user)) {
      model.user = SQLite.select()
      .from(MsgReferUserEntity.class)
      .where()
      .and(MsgReferUserEntity_Table.accountId.eq(cursor.getString(index_user)))
      .querySingle();
    } else {
      model.user = null;
    }
  }

  @Override
  public final boolean exists(MsgRefer model, DatabaseWrapper databaseWrapper) {
    // True when a row with the model's id is present in the table.
    return SQLite.selectCountOf()
    .from(MsgRefer.class).where(getPrimaryConditionClause(model)).hasData(databaseWrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MsgRefer model) {
    OperatorGroup clause = OperatorGroup.clause();
    // id is the only key column; the user reference takes no part in row identity.
    clause.and(id.eq(model.id != null ? model.id : null));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `MsgRefer`(`id`,`msgid`,`msg`,`time`,`iswd`,`user`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The key column id is rewritten too, with the same value that is bound to the WHERE clause.
    return "UPDATE `MsgRefer` SET `id`=?,`msgid`=?,`msg`=?,`time`=?,`iswd`=?,`user`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Deletes by id alone; the referenced user row is left in place.
    return "DELETE FROM `MsgRefer` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`MsgRefer`";
  }
}
